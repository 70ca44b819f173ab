/*
 * Binds the slide_onboarding3 layout: two Material buttons, an image, a text view under ssoText
 * and three title rows, all children of a ConstraintLayout root. inflate creates the layout and
 * passes its root to bind. bind looks up the seven views one by one and throws with the name of
 * the first missing ID. Nothing here sets listeners or text; callers use the public fields after
 * binding.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;
import com.google.android.material.button.MaterialButton;

public final class SlideOnboarding3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The buttons are typed MaterialButton, so the view under each ID must be of that class.
   * Otherwise the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView ssoText;

  /**
   * The three title rows are separate text views, each looked up under its own ID.
   */
  @NonNull
  public final AppCompatTextView titleRow1;

  @NonNull
  public final AppCompatTextView titleRow2;

  @NonNull
  public final AppCompatTextView titleRow3;

  private SlideOnboarding3Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogin, @NonNull MaterialButton btnRegister,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView ssoText,
      @NonNull AppCompatTextView titleRow1, @NonNull AppCompatTextView titleRow2,
      @NonNull AppCompatTextView titleRow3) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.image = image;
    this.ssoText = ssoText;
    this.titleRow1 = titleRow1;
    this.titleRow2 = titleRow2;
    this.titleRow3 = titleRow3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideOnboarding3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideOnboarding3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so the inflater never adds the view
    // itself and the root is never added twice.
    View root = inflater.inflate(R.layout.slide_onboarding3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideOnboarding3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order btnLogin, btnRegister, image, ssoText, titleRow1, titleRow2,
    // titleRow3. If btnRegister and titleRow2 are both missing, only btnRegister is reported,
    // because the first break ends the search.
    missingId: {
      id = R.id.btnLogin;
      MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ssoText;
      AppCompatTextView ssoText = ViewBindings.findChildViewById(rootView, id);
      if (ssoText == null) {
        break missingId;
      }

      id = R.id.titleRow1;
      AppCompatTextView titleRow1 = ViewBindings.findChildViewById(rootView, id);
      if (titleRow1 == null) {
        break missingId;
      }

      id = R.id.titleRow2;
      AppCompatTextView titleRow2 = ViewBindings.findChildViewById(rootView, id);
      if (titleRow2 == null) {
        break missingId;
      }

      id = R.id.titleRow3;
      AppCompatTextView titleRow3 = ViewBindings.findChildViewById(rootView, id);
      if (titleRow3 == null) {
        break missingId;
      }

      return new SlideOnboarding3Binding((ConstraintLayout) rootView, btnLogin, btnRegister, image,
          ssoText, titleRow1, titleRow2, titleRow3);
    }
    // The name is read through the root's Resources and reflects the package the failing ID
    // belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
