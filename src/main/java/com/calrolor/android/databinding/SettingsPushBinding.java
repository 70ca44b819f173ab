/*
 * Binds the settings_push layout: a back button, an included header, the root ConstraintLayout
 * exposed a second time as settingsContainer, and an included toggles layout wrapped in its own
 * binding. inflate builds the view tree and passes its root to bind. bind resolves btnBack, header
 * and toggles in that order and throws, naming the first missing ID.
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

public final class SettingsPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final HeaderSegmentBinding header;

  /**
   * Refers to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout settingsContainer;

  /**
   * Binding of the included layout under the toggles ID, giving typed access to that layout's
   * children.
   */
  @NonNull
  public final LayoutPushBinding toggles;

  private SettingsPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBack, @NonNull HeaderSegmentBinding header,
      @NonNull ConstraintLayout settingsContainer, @NonNull LayoutPushBinding toggles) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.header = header;
    this.settingsContainer = settingsContainer;
    this.toggles = toggles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPushBinding bind(@NonNull View rootView) {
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
      HeaderSegmentBinding binding_header = HeaderSegmentBinding.bind(header);

      // This line does no lookup and does not change id, so a failure on toggles after it still
      // reports the toggles ID.
      ConstraintLayout settingsContainer = (ConstraintLayout) rootView;

      id = R.id.toggles;
      View toggles = ViewBindings.findChildViewById(rootView, id);
      if (toggles == null) {
        break missingId;
      }
      // The nested binding is created only once the toggles view is known to exist, so the null
      // check above keeps LayoutPushBinding.bind from receiving a null root.
      LayoutPushBinding binding_toggles = LayoutPushBinding.bind(toggles);

      return new SettingsPushBinding((ConstraintLayout) rootView, btnBack, binding_header,
          settingsContainer, binding_toggles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
