/*
 * Wraps the item_spinner_event layout, whose root is a single text view. The binding's title field
 * and its root are therefore the very same AppCompatTextView. inflate passes the inflated view to
 * bind, which searches for no children and only checks and casts the view it is given.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calrolor.android.R;

public final class ItemSpinnerEventBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView title;

  private ItemSpinnerEventBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerEventBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so without this check a null view would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens here: the view passed in must itself be an AppCompatTextView, or this cast
    // throws ClassCastException.
    AppCompatTextView title = (AppCompatTextView) rootView;

    return new ItemSpinnerEventBinding((AppCompatTextView) rootView, title);
  }
}
