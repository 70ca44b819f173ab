/*
 * Binds the activity_image_viewer layout: a ConstraintLayout root with a back control, a zoomable
 * PhotoView and a circular progress indicator. inflate builds the view tree and hands it to bind.
 * bind finds the three children by id in the order btnBack, image, progress. If one is missing it
 * throws a NullPointerException naming that id, so code holding the binding can use every field
 * without null checks.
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
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The back control is an AppCompatTextView rather than a button widget, so it reacts to taps
   * only if a click listener is set on it.
   */
  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final PhotoView image;

  @NonNull
  public final CircularProgressIndicator progress;

  private ActivityImageViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBack, @NonNull PhotoView image,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.image = image;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params; the attach step, if
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails jumps out of this block with id set to the failed id, sharing one
    // error path.
    missingId: {
      id = R.id.btnBack;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.image;
      // PhotoView comes from an external library; the layout must declare that exact class for
      // this typed result to be valid.
      PhotoView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a missing view is
      // reported before a wrong root type.
      return new ActivityImageViewerBinding((ConstraintLayout) rootView, btnBack, image, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name of the id, for example the name of
    // btnBack if that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
