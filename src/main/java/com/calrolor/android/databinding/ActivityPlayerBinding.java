/*
 * Binds the activity_player layout, whose ConstraintLayout root holds one FrameLayout used as the
 * player container. inflate builds the tree and delegates to bind. bind resolves the container by
 * id and throws a NullPointerException naming it if it is missing. Only then does it cast the
 * root, so a missing container is reported before a wrong root type.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout playerContainer;

  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout playerContainer) {
    this.rootView = rootView;
    this.playerContainer = playerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent for layout params but not attached; attachToParent
    // controls the later addView.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Only descendants of rootView are searched, so the container must be a child of the root and
    // not the root itself.
    FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, R.id.playerContainer);
    if (playerContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.playerContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both fields are set only after the lookup succeeds, so playerContainer is never null in a
    // constructed binding.
    return new ActivityPlayerBinding((ConstraintLayout) rootView, playerContainer);
  }
}
