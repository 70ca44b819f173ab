/*
 * Gives typed access to the fragment_standings layout: an included header, a linear progress bar,
 * an included series-buttons layout and a standings RecyclerView. The inflate overloads build the
 * tree and pass it to bind. bind resolves each child in a fixed order and throws on the first one
 * missing. Both includes are found as plain views and wrapped by their own bind methods, so two
 * fields of this binding are nested bindings.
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

/** View references for fragment_standings.xml. */
public final class FragmentStandingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view that carries R.id.header.
   */
  @NonNull
  public final HeaderSegmentBinding header;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Nested binding built from the view that carries R.id.series.
   */
  @NonNull
  public final LayoutSeriesButtonsBinding series;

  @NonNull
  public final RecyclerView standingsRv;

  private FragmentStandingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderSegmentBinding header, @NonNull LinearProgressIndicator progressBar,
      @NonNull LayoutSeriesButtonsBinding series, @NonNull RecyclerView standingsRv) {
    this.rootView = rootView;
    this.header = header;
    this.progressBar = progressBar;
    this.series = series;
    this.standingsRv = standingsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView is called only when attachToParent is true, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandingsBinding bind(@NonNull View rootView) {
    int id;
    // Order is header, progressBar, series, standingsRv; each include is bound right after it is
    // found, so its errors surface before the next lookup.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderSegmentBinding binding_header = HeaderSegmentBinding.bind(header);

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.series;
      View series = ViewBindings.findChildViewById(rootView, id);
      if (series == null) {
        break missingId;
      }
      // Runs after header and progressBar have already been resolved, so an exception here means
      // those two were found.
      LayoutSeriesButtonsBinding binding_series = LayoutSeriesButtonsBinding.bind(series);

      id = R.id.standingsRv;
      RecyclerView standingsRv = ViewBindings.findChildViewById(rootView, id);
      if (standingsRv == null) {
        break missingId;
      }

      return new FragmentStandingsBinding((ConstraintLayout) rootView, binding_header, progressBar,
          binding_series, standingsRv);
    }
    // Names the first missing ID by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
