/*
 * Gives typed access to the skip button, page indicator and pager declared in the
 * fragment_onboarding layout, so callers look each one up only once. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds every required child by ID and
 * builds the binding only when all three exist; otherwise it throws. After construction every
 * reference is final, and getRoot hands back the ConstraintLayout that a fragment returns as its
 * view.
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
import com.zhpan.indicator.IndicatorView;

/** View references for fragment_onboarding.xml. */
public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Set from the root passed to bind, which casts it to ConstraintLayout without a check, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final IndicatorView pageIndicator;

  @NonNull
  public final ViewPager2 pagerOnboarding;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSkip, @NonNull IndicatorView pageIndicator,
      @NonNull ViewPager2 pagerOnboarding) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.pageIndicator = pageIndicator;
    this.pagerOnboarding = pagerOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to take layout parameters from, so the root
    // keeps only what the layout itself declares.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, and the root is added by hand below; calling
    // with attachToParent true and a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it was
    // looking for. The error below therefore names the first missing view in the order btnSkip,
    // pageIndicator, pagerOnboarding.
    missingId: {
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

      id = R.id.pagerOnboarding;
      ViewPager2 pagerOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (pagerOnboarding == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((ConstraintLayout) rootView, btnSkip, pageIndicator,
          pagerOnboarding);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so a
    // missing view ends in an exception and never in a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
