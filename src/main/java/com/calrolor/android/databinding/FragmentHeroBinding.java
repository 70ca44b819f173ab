/*
 * Binds the fragment_hero layout, a ConstraintLayout root holding a ViewPager2, an IndicatorView
 * and a progress bar, each stored in a final field. Both inflate overloads funnel into bind, which
 * finds the three children in order and throws before constructing anything if one is absent.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zhpan.indicator.IndicatorView;

/** 다음을 나타내는 클래스 {@code fragment_hero.xml}. */
@SuppressWarnings("unused")
public final class FragmentHeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicatorView pageIndicator;

  @NonNull
  public final ViewPager2 pagerHero;

  @NonNull
  public final LinearProgressIndicator progressBar;

  private FragmentHeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicatorView pageIndicator, @NonNull ViewPager2 pagerHero,
      @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.pagerHero = pagerHero;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeroBinding bind(@NonNull View rootView) {
    // 누락된 뷰를 나타냅니다.
    int id;
    // id is set before each lookup so that, on a break, it names the view that failed. If
    // pagerHero is missing, pageIndicator is found first and the error path reports
    // R.id.pagerHero.
    missingId: {
      id = R.id.pageIndicator;
      IndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pagerHero;
      ViewPager2 pagerHero = ViewBindings.findChildViewById(rootView, id);
      if (pagerHero == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentHeroBinding((ConstraintLayout) rootView, pageIndicator, pagerHero,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
