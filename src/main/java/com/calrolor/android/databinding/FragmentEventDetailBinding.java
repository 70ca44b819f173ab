/*
 * Binds the views of the fragment_event_detail layout to typed, final fields, so a fragment can
 * reach its fourteen child views without repeated lookups. Both inflate overloads build the layout
 * and then call bind. bind finds every child by id, stops at the first one that is absent, and
 * calls the private constructor only when all are present, so a returned instance has every field
 * filled. getRoot hands back the ConstraintLayout root, which a caller returns or attaches as the
 * fragment's view. A layout that lacks any listed id produces a NullPointerException naming that
 * id rather than a half-filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** 다음을 나타내는 클래스 {@code fragment_event_detail.xml}. */
@SuppressWarnings("unused")
public final class FragmentEventDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the supplied root to ConstraintLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatImageView btnLogin;

  @NonNull
  public final MaterialButton btnTickets;

  @NonNull
  public final AppCompatImageView circuit;

  @NonNull
  public final AppCompatImageView countryBall;

  @NonNull
  public final AppCompatTextView eventDate;

  @NonNull
  public final AppCompatTextView eventLocation;

  @NonNull
  public final AppCompatTextView headline;

  @NonNull
  public final AppCompatTextView introText;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final NestedScrollView scrolly;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView topline;

  @NonNull
  public final FragmentContainerView widgetTimeTable;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null; the final fields are never reassigned.
   */
  private FragmentEventDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBack, @NonNull AppCompatImageView btnLogin,
      @NonNull MaterialButton btnTickets, @NonNull AppCompatImageView circuit,
      @NonNull AppCompatImageView countryBall, @NonNull AppCompatTextView eventDate,
      @NonNull AppCompatTextView eventLocation, @NonNull AppCompatTextView headline,
      @NonNull AppCompatTextView introText, @NonNull LinearProgressIndicator progressBar,
      @NonNull NestedScrollView scrolly, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView topline, @NonNull FragmentContainerView widgetTimeTable) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.btnTickets = btnTickets;
    this.circuit = circuit;
    this.countryBall = countryBall;
    this.eventDate = eventDate;
    this.eventLocation = eventLocation;
    this.headline = headline;
    this.introText = introText;
    this.progressBar = progressBar;
    this.scrolly = scrolly;
    this.toolbar = toolbar;
    this.topline = topline;
    this.widgetTimeTable = widgetTimeTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left unattached
   * for the caller to add.
   */
  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the root itself rather than the
    // parent, and bind receives that root. parent only supplies layout params, and when
    // attachToParent is true it must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventDetailBinding bind(@NonNull View rootView) {
    // 누락된 뷰를 나타냅니다.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id just searched. For
    // example, if only introText is absent, the eight lookups before it succeed and the error path
    // runs with id equal to R.id.introText.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns null when no view below rootView has this id. The assignment
      // casts the result to the declared type, so a child of another class throws
      // ClassCastException instead of breaking out.
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatImageView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnTickets;
      MaterialButton btnTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnTickets == null) {
        break missingId;
      }

      id = R.id.circuit;
      AppCompatImageView circuit = ViewBindings.findChildViewById(rootView, id);
      if (circuit == null) {
        break missingId;
      }

      id = R.id.countryBall;
      AppCompatImageView countryBall = ViewBindings.findChildViewById(rootView, id);
      if (countryBall == null) {
        break missingId;
      }

      id = R.id.eventDate;
      AppCompatTextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.eventLocation;
      AppCompatTextView eventLocation = ViewBindings.findChildViewById(rootView, id);
      if (eventLocation == null) {
        break missingId;
      }

      id = R.id.headline;
      AppCompatTextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.introText;
      AppCompatTextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrolly;
      NestedScrollView scrolly = ViewBindings.findChildViewById(rootView, id);
      if (scrolly == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topline;
      AppCompatTextView topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      id = R.id.widgetTimeTable;
      FragmentContainerView widgetTimeTable = ViewBindings.findChildViewById(rootView, id);
      if (widgetTimeTable == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentEventDetailBinding((ConstraintLayout) rootView, btnBack, btnLogin,
          btnTickets, circuit, countryBall, eventDate, eventLocation, headline, introText,
          progressBar, scrolly, toolbar, topline, widgetTimeTable);
    }
    // This turns the numeric id into its full resource name, such as com.calrolor.android:id/btnBack,
    // so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
