/*
 * Binds the fragment_more layout to final fields: a login image, a toolbar, a RecyclerView, five
 * option text views and two nested HeaderSegmentBindings for the headerFavs and headerMore
 * children. inflate delegates to bind, which checks ten children in a fixed order and wraps each
 * header child with HeaderSegmentBinding.bind as soon as it is found. bind calls the private
 * constructor only when all ten are present. Any absent child ends bind with a
 * NullPointerException naming its id, so no partially filled binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;

/** 다음을 나타내는 클래스 {@code fragment_more.xml}. */
@SuppressWarnings("unused")
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnLogin;

  /**
   * Both header fields have the same type but come from different ids, so swapping their arguments
   * in bind's constructor call would bind each header field to the other child without any error.
   */
  @NonNull
  public final HeaderSegmentBinding headerFavs;

  @NonNull
  public final HeaderSegmentBinding headerMore;

  @NonNull
  public final AppCompatTextView optionImprint;

  @NonNull
  public final AppCompatTextView optionOnboarding;

  @NonNull
  public final AppCompatTextView optionPrivacy;

  @NonNull
  public final AppCompatTextView optionPush;

  @NonNull
  public final AppCompatTextView optionRacePDF;

  @NonNull
  public final RecyclerView rvFavs;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are positional and several share a type (two HeaderSegmentBindings, five
   * AppCompatTextViews), so the compiler cannot catch a swapped argument; the call in bind must
   * keep this order.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnLogin, @NonNull HeaderSegmentBinding headerFavs,
      @NonNull HeaderSegmentBinding headerMore, @NonNull AppCompatTextView optionImprint,
      @NonNull AppCompatTextView optionOnboarding, @NonNull AppCompatTextView optionPrivacy,
      @NonNull AppCompatTextView optionPush, @NonNull AppCompatTextView optionRacePDF,
      @NonNull RecyclerView rvFavs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.headerFavs = headerFavs;
    this.headerMore = headerMore;
    this.optionImprint = optionImprint;
    this.optionOnboarding = optionOnboarding;
    this.optionPrivacy = optionPrivacy;
    this.optionPush = optionPush;
    this.optionRacePDF = optionRacePDF;
    this.rvFavs = rvFavs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the root itself reaches bind. The parent, if
    // given, only supplies layout params, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // 누락된 뷰를 나타냅니다.
    int id;
    // The lookups run in field order. If optionPush is absent, the first six checks pass,
    // including both header bindings, and id is left as R.id.optionPush for the error path.
    missingId: {
      id = R.id.btnLogin;
      AppCompatImageView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.headerFavs;
      View headerFavs = ViewBindings.findChildViewById(rootView, id);
      if (headerFavs == null) {
        break missingId;
      }
      // Created as soon as headerFavs is found, before the remaining lookups; if a later child is
      // missing, this binding is dropped along with the rest when bind throws.
      HeaderSegmentBinding binding_headerFavs = HeaderSegmentBinding.bind(headerFavs);

      id = R.id.headerMore;
      View headerMore = ViewBindings.findChildViewById(rootView, id);
      if (headerMore == null) {
        break missingId;
      }
      HeaderSegmentBinding binding_headerMore = HeaderSegmentBinding.bind(headerMore);

      id = R.id.optionImprint;
      AppCompatTextView optionImprint = ViewBindings.findChildViewById(rootView, id);
      if (optionImprint == null) {
        break missingId;
      }

      id = R.id.optionOnboarding;
      AppCompatTextView optionOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (optionOnboarding == null) {
        break missingId;
      }

      id = R.id.optionPrivacy;
      AppCompatTextView optionPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (optionPrivacy == null) {
        break missingId;
      }

      id = R.id.optionPush;
      AppCompatTextView optionPush = ViewBindings.findChildViewById(rootView, id);
      if (optionPush == null) {
        break missingId;
      }

      id = R.id.optionRacePDF;
      AppCompatTextView optionRacePDF = ViewBindings.findChildViewById(rootView, id);
      if (optionRacePDF == null) {
        break missingId;
      }

      id = R.id.rvFavs;
      RecyclerView rvFavs = ViewBindings.findChildViewById(rootView, id);
      if (rvFavs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMoreBinding((ConstraintLayout) rootView, btnLogin, binding_headerFavs,
          binding_headerMore, optionImprint, optionOnboarding, optionPrivacy, optionPush,
          optionRacePDF, rvFavs, toolbar);
    }
    // The resource name, such as com.calrolor.android:id/rvFavs, lets the message name the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
