/*
 * Binds the item_event_grid layout: two image views and two text views under a ConstraintLayout
 * root. Both inflate overloads delegate to bind, which resolves circuit, countryBall, eventDate
 * and eventLocation in that order. It stops at the first one not found and throws with that id's
 * resource name; otherwise it hands all four to the private constructor.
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

/** View references for item_event_grid.xml. */
public final class ItemEventGridBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so it must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView circuit;

  @NonNull
  public final AppCompatImageView countryBall;

  @NonNull
  public final AppCompatTextView eventDate;

  @NonNull
  public final AppCompatTextView eventLocation;

  private ItemEventGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView circuit, @NonNull AppCompatImageView countryBall,
      @NonNull AppCompatTextView eventDate, @NonNull AppCompatTextView eventLocation) {
    this.rootView = rootView;
    this.circuit = circuit;
    this.countryBall = countryBall;
    this.eventDate = eventDate;
    this.eventLocation = eventLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens by hand through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventGridBinding bind(@NonNull View rootView) {
    // id always names the most recent lookup. If countryBall is missing, the later lookups are
    // skipped and countryBall is reported even if eventDate is also absent.
    int id;
    missingId: {
      id = R.id.circuit;
      // findChildViewById is generic, so a view with this id that is not an AppCompatImageView
      // would fail with ClassCastException at this assignment.
      AppCompatImageView circuit = ViewBindings.findChildViewById(rootView, id);
      if (circuit == null) {
        break missingId;
      }

      id = R.id.countryBall;
      AppCompatImageView countryBall = ViewBindings.findChildViewById(rootView, id);
      if (countryBall == null) {
        break missingId;
      }

      id = R.id.eventDate;
      AppCompatTextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventLocation;
      AppCompatTextView eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      return new ItemEventGridBinding((ConstraintLayout) rootView, circuit, countryBall, eventDate,
          eventLocation);
    }
    // The exception message carries the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
