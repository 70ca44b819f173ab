/*
 * Gives typed access to the fragment_personalize layout: next and skip buttons, a page indicator,
 * a preferences pager and a linear progress bar. Either inflate overload creates the view tree and
 * passes it to bind. bind looks up all five children by ID and constructs the binding only when
 * every one is present. If any is missing, bind throws an exception that names the first absent
 * ID. The ConstraintLayout root is kept privately and exposed through getRoot.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrolor.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zhpan.indicator.IndicatorView;

/** View references for fragment_personalize.xml. */
public final class FragmentPersonalizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final IndicatorView pageIndicator;

  @NonNull
  public final ViewPager2 pagerPreferences;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * Private, so instances come only from bind, after every child has been checked.
   */
  private FragmentPersonalizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnSkip,
      @NonNull IndicatorView pageIndicator, @NonNull ViewPager2 pagerPreferences,
      @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.pageIndicator = pageIndicator;
    this.pagerPreferences = pagerPreferences;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added to parent by hand only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personalize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalizeBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order btnNext, btnSkip, pageIndicator, pagerPreferences, progressBar.
    // If both pageIndicator and progressBar are absent, the block breaks at the third check with
    // id set to R.id.pageIndicator, so the message names pageIndicator.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      IndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pagerPreferences;
      ViewPager2 pagerPreferences = ViewBindings.findChildViewById(rootView, id);
      if (pagerPreferences == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with a different root
      // type fails here with ClassCastException.
      return new FragmentPersonalizeBinding((ConstraintLayout) rootView, btnNext, btnSkip,
          pageIndicator, pagerPreferences, progressBar);
    }
    // The numeric ID left in id is turned into its resource name, so the exception message points
    // straight at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
