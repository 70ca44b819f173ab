/*
 * Binds the view_answer layout, whose root is itself the button. bind therefore has no children to
 * look up and just casts the root.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.calrolor.android.R;

public final class ViewAnswerBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  /**
   * Same object as rootView, exposed under its own name for callers.
   */
  @NonNull
  public final AppCompatButton button;

  private ViewAnswerBinding(@NonNull AppCompatButton rootView, @NonNull AppCompatButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnswerBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException naming rootView,
    // because no ID lookup would otherwise report it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an AppCompatButton.
    AppCompatButton button = (AppCompatButton) rootView;

    return new ViewAnswerBinding((AppCompatButton) rootView, button);
  }
}
