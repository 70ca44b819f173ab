/*
 * Holds typed references to the views of the accordion_row layout, with a FrameLayout root and two
 * TextViews. Both inflate overloads end in bind, and bind also accepts a view that was inflated
 * elsewhere. bind looks up each required child by id. If any child is missing it throws a
 * NullPointerException that names that id, so a binding object exists only when every field is
 * non-null.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;

public final class AccordionRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by id: it is the root view cast to FrameLayout, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final FrameLayout rowContainer;

  @NonNull
  public final TextView titleArrowIcon;

  @NonNull
  public final TextView titleTextView;

  private AccordionRowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rowContainer,
      @NonNull TextView titleArrowIcon, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.rowContainer = rowContainer;
    this.titleArrowIcon = titleArrowIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccordionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccordionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent can still supply layout
    // params, and attaching is then done by hand; passing attachToParent true with a null parent
    // makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.accordion_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccordionRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path, and id still
    // holds the id that failed.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      FrameLayout rowContainer = (FrameLayout) rootView;

      id = R.id.titleArrowIcon;
      TextView titleArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleArrowIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new AccordionRowBinding((FrameLayout) rootView, rowContainer, titleArrowIcon,
          titleTextView);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
