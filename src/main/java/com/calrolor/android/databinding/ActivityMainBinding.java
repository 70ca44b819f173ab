/*
 * Binds the activity_main layout: a ConstraintLayout root and a bottom navigation bar. inflate
 * builds the tree and passes it to bind. bind needs only one lookup, so it throws directly when
 * that view is missing instead of using a labelled block. activityRoot and getRoot return the same
 * view.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root cast to ConstraintLayout and not looked up by id, so it duplicates what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout activityRoot;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRoot, @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type throws ClassCastException before the bottom
    // navigation lookup runs.
    ConstraintLayout activityRoot = (ConstraintLayout) rootView;

    BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.bottomNavigation);
    if (bottomNavigation == null) {
      // The id is resolved to its resource name so the message names bottomNavigation and not a
      // numeric id.
      String missingId = rootView.getResources().getResourceName(R.id.bottomNavigation);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityMainBinding((ConstraintLayout) rootView, activityRoot, bottomNavigation);
  }
}
