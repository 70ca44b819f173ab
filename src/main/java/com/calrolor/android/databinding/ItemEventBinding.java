/*
 * Binds the item_event layout: four text views and one image view under a ConstraintLayout.
 * inflate creates the tree and passes it to bind, which checks the children in a fixed order:
 * crumb, eventDay, eventLocation, eventMonth, image. It returns a binding only if all are present
 * and otherwise throws a NullPointerException naming the first absent id. The public fields are
 * final, so a binding never changes after construction.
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

/** View references for item_event.xml. */
public final class ItemEventBinding implements ViewBinding {
  /**
   * This field is returned by getRoot and is the view the caller should place in the hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView crumb;

  @NonNull
  public final AppCompatTextView eventDay;

  @NonNull
  public final AppCompatTextView eventLocation;

  @NonNull
  public final AppCompatTextView eventMonth;

  @NonNull
  public final AppCompatImageView image;

  private ItemEventBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView crumb,
      @NonNull AppCompatTextView eventDay, @NonNull AppCompatTextView eventLocation,
      @NonNull AppCompatTextView eventMonth, @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.crumb = crumb;
    this.eventDay = eventDay;
    this.eventLocation = eventLocation;
    this.eventMonth = eventMonth;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added below only if asked, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // The id is reassigned before each lookup so that the code after the labeled block knows which
    // view was missing.
    int id;
    missingId: {
      id = R.id.crumb;
      AppCompatTextView crumb = ViewBindings.findChildViewById(rootView, id);
      if (crumb == null) {
        break missingId;
      }

      id = R.id.eventDay;
      AppCompatTextView eventDay = ViewBindings.findChildViewById(rootView, id);
      if (eventDay == null) {
        break missingId;
      }

      id = R.id.eventLocation;
      AppCompatTextView eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.eventMonth;
      AppCompatTextView eventMonth = ViewBindings.findChildViewById(rootView, id);
      if (eventMonth == null) {
        break missingId;
      }

      // The image check comes last, so it is reported only when the four text views were all
      // found.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemEventBinding((ConstraintLayout) rootView, crumb, eventDay, eventLocation,
          eventMonth, image);
    }
    // Only a break reaches this point; getResourceName gives the readable id for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
