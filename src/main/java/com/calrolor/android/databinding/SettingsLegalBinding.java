/*
 * Binds the settings_legal layout to typed fields: the back button, an included header, the legal
 * text view and a linear progress indicator. inflate creates the layout and hands the root to
 * bind. bind checks the required children in a fixed order and throws with the resource name of
 * the first absent one. The root is cast to ConstraintLayout, so a root of another type throws
 * ClassCastException.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class SettingsLegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBack;

  /**
   * Binding for the included header layout, built from the view found under the header ID rather
   * than kept as a plain View.
   */
  @NonNull
  public final HeaderSegmentBinding header;

  @NonNull
  public final AppCompatTextView legalContent;

  @NonNull
  public final LinearProgressIndicator progressBar;

  private SettingsLegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBack, @NonNull HeaderSegmentBinding header,
      @NonNull AppCompatTextView legalContent, @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.header = header;
    this.legalContent = legalContent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLegalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included view's own children are resolved by HeaderSegmentBinding.bind before the
      // remaining IDs are checked, so this call runs even if legalContent or progressBar later
      // turn out to be missing.
      HeaderSegmentBinding binding_header = HeaderSegmentBinding.bind(header);

      id = R.id.legalContent;
      AppCompatTextView legalContent = ViewBindings.findChildViewById(rootView, id);
      if (legalContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new SettingsLegalBinding((ConstraintLayout) rootView, btnBack, binding_header,
          legalContent, progressBar);
    }
    // getResourceName turns the failing integer ID into its full resource name, such as one ending
    // in id/progressBar, which reads more clearly in a crash log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
