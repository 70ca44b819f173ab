/*
 * Binds the item_result layout to typed fields so callers avoid repeated view lookups. The layout
 * is a ConstraintLayout holding six text views. An instance comes either from one of the two
 * inflate methods, which both end in bind, or from passing an already inflated view straight to
 * bind. bind finds every child before the private constructor runs, so each public field is
 * non-null once an instance exists. getRoot hands back the same ConstraintLayout that was inflated
 * or passed in.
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

public final class ItemResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView fastestlaptime;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView points;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatTextView stops;

  @NonNull
  public final AppCompatTextView time;

  private ItemResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView fastestlaptime, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView points, @NonNull AppCompatTextView position,
      @NonNull AppCompatTextView stops, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.fastestlaptime = fastestlaptime;
    this.name = name;
    this.points = points;
    this.position = position;
    this.stops = stops;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout parameters from
   * a container and is left unattached.
   */
  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When a parent is given, it only supplies layout
    // parameters for the root, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_result, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves this labelled block with id still set to the lookup that failed. The
    // return inside runs only when all six children are found.
    missingId: {
      id = R.id.fastestlaptime;
      AppCompatTextView fastestlaptime = ViewBindings.findChildViewById(rootView, id);
      if (fastestlaptime == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.points;
      AppCompatTextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatTextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.stops;
      AppCompatTextView stops = ViewBindings.findChildViewById(rootView, id);
      if (stops == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new ItemResultBinding((ConstraintLayout) rootView, fastestlaptime, name, points,
          position, stops, time);
    }
    // id still holds the ID whose lookup failed, so the message names it, e.g.
    // "com.calrolor.android:id/points".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
