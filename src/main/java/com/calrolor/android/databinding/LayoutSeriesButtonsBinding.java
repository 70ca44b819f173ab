/*
 * Binds the layout_series_buttons layout, a ConstraintLayout holding three MaterialButton
 * children, to typed fields. Both inflate overloads inflate the layout and then pass the root to
 * bind. bind finds the three buttons in turn and constructs the binding only if none is missing.
 * getRoot returns the same ConstraintLayout.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutSeriesButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAll;

  @NonNull
  public final MaterialButton btnDtm;

  @NonNull
  public final MaterialButton btnTrophy;

  private LayoutSeriesButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAll, @NonNull MaterialButton btnDtm,
      @NonNull MaterialButton btnTrophy) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnDtm = btnDtm;
    this.btnTrophy = btnTrophy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSeriesButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSeriesButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout parameters, and the optional
    // attach follows below.
    View root = inflater.inflate(R.layout.layout_series_buttons, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because of this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSeriesButtonsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break here abandons construction with id left at the button that was not found.
    missingId: {
      id = R.id.btnAll;
      MaterialButton btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnDtm;
      MaterialButton btnDtm = ViewBindings.findChildViewById(rootView, id);
      if (btnDtm == null) {
        break missingId;
      }

      id = R.id.btnTrophy;
      MaterialButton btnTrophy = ViewBindings.findChildViewById(rootView, id);
      if (btnTrophy == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, despite all three buttons
      // being present.
      return new LayoutSeriesButtonsBinding((ConstraintLayout) rootView, btnAll, btnDtm,
          btnTrophy);
    }
    // For example, a root missing only btnTrophy leaves id as R.id.btnTrophy, giving the message
    // suffix com.calrolor.android:id/btnTrophy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
