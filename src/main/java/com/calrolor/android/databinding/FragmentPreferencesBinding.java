/*
 * Gives typed access to the logout and personalize buttons in the fragment_preferences layout. The
 * inflate overloads build the tree and pass its root to bind. bind finds both buttons by ID and
 * throws, naming the first missing ID, if either one is absent.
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

/** View references for fragment_preferences.xml. */
public final class FragmentPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLogout;

  @NonNull
  public final MaterialButton btnPersonalize;

  /**
   * Private, so a binding can be created only through bind, once both buttons have been found.
   */
  private FragmentPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLogout, @NonNull MaterialButton btnPersonalize) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.btnPersonalize = btnPersonalize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the root is added by hand only when attachToParent is true, so a
    // null parent is allowed only when that flag is false.
    View root = inflater.inflate(R.layout.fragment_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // btnLogout is checked first, so if both buttons are missing the error names btnLogout.
    missingId: {
      id = R.id.btnLogout;
      MaterialButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnPersonalize;
      MaterialButton btnPersonalize = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalize == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked, so this fails if the layout root is any
      // other type.
      return new FragmentPreferencesBinding((ConstraintLayout) rootView, btnLogout, btnPersonalize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
