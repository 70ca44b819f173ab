/*
 * Binds the accordion_row_content layout: a RelativeLayout root holding a content container, a
 * linear progress indicator and a spinner. inflate creates the view tree and passes it to bind.
 * bind resolves the three children by id in a fixed order and stops at the first one that is
 * missing. The root itself is reused as rowContainer, so callers reach the whole row through
 * either that field or getRoot.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class AccordionRowContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutContent;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RelativeLayout rowContainer;

  @NonNull
  public final AppCompatSpinner spinnerRace;

  private AccordionRowContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat layoutContent, @NonNull LinearProgressIndicator progressBar,
      @NonNull RelativeLayout rowContainer, @NonNull AppCompatSpinner spinnerRace) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.progressBar = progressBar;
    this.rowContainer = rowContainer;
    this.spinnerRace = spinnerRace;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccordionRowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccordionRowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the view is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.accordion_row_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccordionRowContentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that the error path after the block reports exactly the
    // view that was not found.
    missingId: {
      id = R.id.layoutContent;
      LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing layoutContent or progressBar is reported
      // before a root of the wrong type can cause a ClassCastException.
      RelativeLayout rowContainer = (RelativeLayout) rootView;

      id = R.id.spinnerRace;
      // AppCompatSpinner must match the view's class in the layout; a different class fails with a
      // ClassCastException at this assignment, not with the missing-view error.
      AppCompatSpinner spinnerRace = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRace == null) {
        break missingId;
      }

      return new AccordionRowContentBinding((RelativeLayout) rootView, layoutContent, progressBar,
          rowContainer, spinnerRace);
    }
    // Reached only through a break, so id is always the id of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
