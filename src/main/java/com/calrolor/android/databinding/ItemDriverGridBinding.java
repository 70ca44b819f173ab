/*
 * Binds the item_driver_grid layout: an image view and three text views under a ConstraintLayout
 * root. inflate builds the view tree and hands it to bind, which looks up the children in the
 * order avatar, firstname, lastname, number. It constructs the binding only when all four are
 * found. A single int tracks the id being looked up, so the thrown message names the first missing
 * view in that order.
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

/** View references for item_driver_grid.xml. */
public final class ItemDriverGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView firstname;

  @NonNull
  public final AppCompatTextView lastname;

  @NonNull
  public final AppCompatTextView number;

  private ItemDriverGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatTextView firstname,
      @NonNull AppCompatTextView lastname, @NonNull AppCompatTextView number) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.firstname = firstname;
    this.lastname = lastname;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDriverGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDriverGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; the parent still supplies layout
    // params, and addView runs only on request.
    View root = inflater.inflate(R.layout.item_driver_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDriverGridBinding bind(@NonNull View rootView) {
    // This holds the id of the current lookup. For example, if lastname and number are both
    // missing, the block exits at lastname and only that name is reported.
    int id;
    missingId: {
      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.firstname;
      AppCompatTextView firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.lastname;
      AppCompatTextView lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.number;
      AppCompatTextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the root is cast to ConstraintLayout and would throw
      // ClassCastException for another root type.
      return new ItemDriverGridBinding((ConstraintLayout) rootView, avatar, firstname, lastname,
          number);
    }
    // The numeric id is turned into its resource name, of the form package:id/name, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
