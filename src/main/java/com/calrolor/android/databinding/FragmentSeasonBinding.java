/*
 * Gives typed access to the fragment_season layout: a login image view, a title text view, a
 * TabLayout, a Toolbar and a ViewPager2. The inflate overloads build the tree and hand its root to
 * bind. bind looks up the five children by ID and constructs the binding only if all of them are
 * present; otherwise it throws an exception naming the first missing ID. The ConstraintLayout root
 * is returned by getRoot.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrolor.android.R;
import com.google.android.material.tabs.TabLayout;

/** View references for fragment_season.xml. */
public final class FragmentSeasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView, not a Button, so code that handles its clicks treats it as a plain
   * view.
   */
  @NonNull
  public final AppCompatImageView btnLogin;

  @NonNull
  public final AppCompatTextView seasonTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpSeason;

  /**
   * Private; instances exist only through bind, after every lookup has succeeded.
   */
  private FragmentSeasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnLogin, @NonNull AppCompatTextView seasonTitle,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 vpSeason) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.seasonTitle = seasonTitle;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vpSeason = vpSeason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, then added to parent by hand when attachToParent is true;
    // that case throws on a null parent.
    View root = inflater.inflate(R.layout.fragment_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnLogin, seasonTitle, tabLayout, toolbar, vpSeason. For example, if toolbar and
    // vpSeason are both missing, the block breaks at the fourth check and the message names
    // toolbar.
    missingId: {
      id = R.id.btnLogin;
      AppCompatImageView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.seasonTitle;
      AppCompatTextView seasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (seasonTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpSeason;
      ViewPager2 vpSeason = ViewBindings.findChildViewById(rootView, id);
      if (vpSeason == null) {
        break missingId;
      }

      // Unchecked cast to ConstraintLayout, so a different root type in the layout fails here.
      return new FragmentSeasonBinding((ConstraintLayout) rootView, btnLogin, seasonTitle,
          tabLayout, toolbar, vpSeason);
    }
    // Converts the leftover ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
