/*
 * Gives typed access to the fragment_prov_standings layout: an AccordionView, a linear progress
 * bar, an included series-buttons layout and a season spinner. The inflate overloads create the
 * tree and pass it to bind. bind resolves each child by ID in a fixed order and throws on the
 * first one missing. The series include is bound through LayoutSeriesButtonsBinding.bind, so it
 * appears here as a nested binding. The layout root is a NestedScrollView, and getRoot returns
 * that type.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;
import com.calrolor.android.helpers.accordion.AccordionView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** View references for fragment_prov_standings.xml. */
public final class FragmentProvStandingsBinding implements ViewBinding {
  /**
   * NestedScrollView rather than ConstraintLayout; bind casts the root to this type, so the layout
   * root must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AccordionView accordion;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Nested binding made from the view that carries R.id.series.
   */
  @NonNull
  public final LayoutSeriesButtonsBinding series;

  @NonNull
  public final AppCompatSpinner spinnerSeason;

  private FragmentProvStandingsBinding(@NonNull NestedScrollView rootView,
      @NonNull AccordionView accordion, @NonNull LinearProgressIndicator progressBar,
      @NonNull LayoutSeriesButtonsBinding series, @NonNull AppCompatSpinner spinnerSeason) {
    this.rootView = rootView;
    this.accordion = accordion;
    this.progressBar = progressBar;
    this.series = series;
    this.spinnerSeason = spinnerSeason;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prov_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvStandingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is accordion, progressBar, series, spinnerSeason, and it decides which ID is
    // reported when several are absent.
    missingId: {
      id = R.id.accordion;
      AccordionView accordion = ViewBindings.findChildViewById(rootView, id);
      if (accordion == null) {
        break missingId;
      }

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
      // The series include is bound as soon as it is found, so an exception from
      // LayoutSeriesButtonsBinding.bind comes before spinnerSeason is checked.
      LayoutSeriesButtonsBinding binding_series = LayoutSeriesButtonsBinding.bind(series);

      id = R.id.spinnerSeason;
      AppCompatSpinner spinnerSeason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSeason == null) {
        break missingId;
      }

      return new FragmentProvStandingsBinding((NestedScrollView) rootView, accordion, progressBar,
          binding_series, spinnerSeason);
    }
    // Reports the resource name of the ID that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
