/*
 * Binds the layout_socials layout to typed fields. The layout is a ConstraintLayout holding one
 * MaterialButton, five image views and a Flow helper. inflate loads the layout, optionally
 * attaches it, and calls bind. bind resolves all seven children by ID in a fixed order, breaking
 * out at the first one that is absent. That ID is then reported in a NullPointerException, so a
 * returned binding never holds a null field.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutSocialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnWWW;

  @NonNull
  public final AppCompatImageView facebook;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. It is still a child
   * view with its own ID, so bind must find it like the others.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatImageView instagram;

  @NonNull
  public final AppCompatImageView tiktok;

  @NonNull
  public final AppCompatImageView twitch;

  @NonNull
  public final AppCompatImageView twitter;

  private LayoutSocialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnWWW, @NonNull AppCompatImageView facebook,
      @NonNull Flow flow, @NonNull AppCompatImageView instagram,
      @NonNull AppCompatImageView tiktok, @NonNull AppCompatImageView twitch,
      @NonNull AppCompatImageView twitter) {
    this.rootView = rootView;
    this.btnWWW = btnWWW;
    this.facebook = facebook;
    this.flow = flow;
    this.instagram = instagram;
    this.tiktok = tiktok;
    this.twitch = twitch;
    this.twitter = twitter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSocialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSocialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A given parent only determines the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_socials, parent, false);
    // True requires a non-null parent, as addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSocialsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Seven lookups run in this order. With several children absent, the earliest one in the
    // sequence is the one reported.
    missingId: {
      id = R.id.btnWWW;
      MaterialButton btnWWW = ViewBindings.findChildViewById(rootView, id);
      if (btnWWW == null) {
        break missingId;
      }

      id = R.id.facebook;
      AppCompatImageView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.flow;
      // The Flow helper is required too: if it is absent, binding fails here just as for a missing
      // icon.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.instagram;
      AppCompatImageView instagram = ViewBindings.findChildViewById(rootView, id);
      if (instagram == null) {
        break missingId;
      }

      id = R.id.tiktok;
      AppCompatImageView tiktok = ViewBindings.findChildViewById(rootView, id);
      if (tiktok == null) {
        break missingId;
      }

      id = R.id.twitch;
      AppCompatImageView twitch = ViewBindings.findChildViewById(rootView, id);
      if (twitch == null) {
        break missingId;
      }

      id = R.id.twitter;
      AppCompatImageView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // after all lookups succeed.
      return new LayoutSocialsBinding((ConstraintLayout) rootView, btnWWW, facebook, flow,
          instagram, tiktok, twitch, twitter);
    }
    // id holds the first failing lookup, so the message names, e.g., "com.calrolor.android:id/tiktok"
    // when only that icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
