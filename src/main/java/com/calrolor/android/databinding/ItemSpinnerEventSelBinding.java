/*
 * Wraps the item_spinner_event_sel layout, whose root is one AppCompatTextView serving as both
 * getRoot and title. Both inflate methods funnel into bind. bind accepts any non-null view but
 * casts it straight to a text view rather than searching it for children.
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

public final class ItemSpinnerEventSelBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView title;

  private ItemSpinnerEventSelBinding(@NonNull AppCompatTextView rootView,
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
  public static ItemSpinnerEventSelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerEventSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_event_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerEventSelBinding bind(@NonNull View rootView) {
    // Needed because casting null does not fail in Java, so the constructor would otherwise
    // receive null for both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as title, so passing a view of any other type ends in ClassCastException
    // here.
    AppCompatTextView title = (AppCompatTextView) rootView;

    return new ItemSpinnerEventSelBinding((AppCompatTextView) rootView, title);
  }
}
