/*
 * Binds the slide_onboarding1 layout to three text views, t1 through t3, under a ConstraintLayout
 * root. inflate creates the layout and passes the root to bind. bind looks up each text view by ID
 * in the order t1, t2, t3 and stops at the first one missing.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;

public final class SlideOnboarding1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView t1;

  @NonNull
  public final AppCompatTextView t2;

  @NonNull
  public final AppCompatTextView t3;

  private SlideOnboarding1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView t1, @NonNull AppCompatTextView t2,
      @NonNull AppCompatTextView t3) {
    this.rootView = rootView;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideOnboarding1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideOnboarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while leaving the attach step
    // to the caller's flag. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.slide_onboarding1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideOnboarding1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break from this block carries the failing ID to
    // the error path. For example, if t1 and t2 exist but t3 does not, the thrown message ends
    // with the resource name of t3.
    missingId: {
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

      id = R.id.t3;
      AppCompatTextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      return new SlideOnboarding1Binding((ConstraintLayout) rootView, t1, t2, t3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
