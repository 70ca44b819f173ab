/*
 * Binds the view_stage_button layout, in which a single MaterialButton is the whole layout. bind
 * casts the root and stores it both as the root and as btnCta.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrolor.android.R;
import com.google.android.material.button.MaterialButton;

public final class ViewStageButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * Same instance that getRoot returns, so setting a listener through either affects the one
   * button.
   */
  @NonNull
  public final MaterialButton btnCta;

  private ViewStageButtonBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton btnCta) {
    this.rootView = rootView;
    this.btnCta = btnCta;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; an attachToParent of true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.view_stage_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStageButtonBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so this is the only check before the cast, which throws
    // ClassCastException for any other root class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton btnCta = (MaterialButton) rootView;

    return new ViewStageButtonBinding((MaterialButton) rootView, btnCta);
  }
}
