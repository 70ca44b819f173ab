/*
 * Builds one object holding references to the views of the drivers grid layout. inflate creates
 * the tree and passes its root to bind, which looks up a progress indicator, a RecyclerView and an
 * included series section. The series section is wrapped in a LayoutSeriesButtonsBinding. A
 * missing view ends binding with NullPointerException.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentDriversGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvDrivers;

  /**
   * A nested binding: the included root found under the series id is wrapped by
   * LayoutSeriesButtonsBinding.bind, and its buttons are reached through this field.
   */
  @NonNull
  public final LayoutSeriesButtonsBinding series;

  private FragmentDriversGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvDrivers,
      @NonNull LayoutSeriesButtonsBinding series) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvDrivers = rvDrivers;
    this.series = series;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriversGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriversGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned root is the inflated layout; attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drivers_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriversGridBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // If progressBar is found but rvDrivers is not, id still holds the rvDrivers id at the
      // break, and that name appears in the exception.
      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvDrivers;
      RecyclerView rvDrivers = ViewBindings.findChildViewById(rootView, id);
      if (rvDrivers == null) {
        break missingId;
      }

      id = R.id.series;
      View series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }
      // Wrapping happens only after the included root was found, so bind receives a non-null view.
      LayoutSeriesButtonsBinding binding_series = LayoutSeriesButtonsBinding.bind(series);

      // The cast requires rootView to be a ConstraintLayout, otherwise ClassCastException is
      // thrown here.
      return new FragmentDriversGridBinding((ConstraintLayout) rootView, progressBar, rvDrivers,
          binding_series);
    }
    // Resolves the id to its resource name only on failure, so the message names the view that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
