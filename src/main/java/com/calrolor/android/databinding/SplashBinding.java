/*
 * Binds the splash layout to a plain View called black and the text view splashText under a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind, which requires
 * both children and throws, naming the first absent ID.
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

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so any view class placed under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View black;

  @NonNull
  public final AppCompatTextView splashText;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull View black,
      @NonNull AppCompatTextView splashText) {
    this.rootView = rootView;
    this.black = black;
    this.splashText = splashText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below only when attachToParent is
    // true, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // black is checked before splashText, so if both are absent only black is named in the
    // exception.
    missingId: {
      id = R.id.black;
      View black = ViewBindings.findChildViewById(rootView, id);
      if (black == null) {
        break missingId;
      }

      id = R.id.splashText;
      AppCompatTextView splashText = ViewBindings.findChildViewById(rootView, id);
      if (splashText == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's top element is a ConstraintLayout.
      return new SplashBinding((ConstraintLayout) rootView, black, splashText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
