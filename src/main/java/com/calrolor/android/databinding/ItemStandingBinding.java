/*
 * Binds the item_standing layout, a ConstraintLayout with one image view and four text views, to
 * typed public fields. inflate inflates the layout, optionally attaches it, and hands it to bind.
 * bind resolves each child by ID in a fixed order and builds the binding only when all five are
 * present. Otherwise it throws a NullPointerException naming the first absent ID.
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

public final class ItemStandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView countryBall;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView points;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatTextView team;

  private ItemStandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView countryBall, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView points, @NonNull AppCompatTextView position,
      @NonNull AppCompatTextView team) {
    this.rootView = rootView;
    this.countryBall = countryBall;
    this.name = name;
    this.points = points;
    this.position = position;
    this.team = team;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching nothing lets the root take layout parameters suited to that
    // parent without joining it yet.
    View root = inflater.inflate(R.layout.item_standing, parent, false);
    // Attaching happens only on request and needs a non-null parent, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this block skips the constructor call and leaves id pointing at the child
    // that could not be found.
    missingId: {
      id = R.id.countryBall;
      AppCompatImageView countryBall = ViewBindings.findChildViewById(rootView, id);
      if (countryBall == null) {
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

      id = R.id.team;
      AppCompatTextView team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view of another type throws ClassCastException
      // even when all children were found.
      return new ItemStandingBinding((ConstraintLayout) rootView, countryBall, name, points,
          position, team);
    }
    // For example, a root holding every child except team leaves id as R.id.team, so the message
    // ends with com.calrolor.android:id/team.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
