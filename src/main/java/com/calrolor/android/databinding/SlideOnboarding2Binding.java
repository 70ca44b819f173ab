/*
 * Binds the slide_onboarding2 layout to an image, two text views and a fragment container. Its
 * root is a NestedScrollView rather than a ConstraintLayout. inflate builds the tree and hands its
 * root to bind. bind checks image, t1, t2 and togglesFragment in that order and throws with the
 * resource name of the first one absent.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;

public final class SlideOnboarding2Binding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns a scrolling container, and bind needs the
   * inflated root to be of that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView t1;

  @NonNull
  public final AppCompatTextView t2;

  /**
   * Container view found by ID. The binding holds only the view, not any fragment placed inside
   * it.
   */
  @NonNull
  public final FragmentContainerView togglesFragment;

  private SlideOnboarding2Binding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView t1,
      @NonNull AppCompatTextView t2, @NonNull FragmentContainerView togglesFragment) {
    this.rootView = rootView;
    this.image = image;
    this.t1 = t1;
    this.t2 = t2;
    this.togglesFragment = togglesFragment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideOnboarding2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideOnboarding2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slide_onboarding2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideOnboarding2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.t1;
      AppCompatTextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      AppCompatTextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.togglesFragment;
      FragmentContainerView togglesFragment = ViewBindings.findChildViewById(rootView, id);
      if (togglesFragment == null) {
        break missingId;
      }

      // The cast runs only after all four children are found. A root of another type therefore
      // fails with ClassCastException rather than with the missing-ID message.
      return new SlideOnboarding2Binding((NestedScrollView) rootView, image, t1, t2,
          togglesFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Concatenating onto the fixed prefix yields the prefix followed by the full resource name,
    // for example that of togglesFragment when only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
