/*
 * Binds the fragment_home layout, rooted in a CoordinatorLayout, to final fields for a login
 * image, a toolbar, a NestedScrollView and a LinearLayoutCompat feed container. inflate creates
 * the tree and delegates to bind. bind collects the four children in order and returns a binding
 * only when all of them exist; otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;

/** 다음을 나타내는 클래스 {@code fragment_home.xml}. */
@SuppressWarnings("unused")
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view a fragment shows; bind casts the supplied root to
   * CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView btnLogin;

  @NonNull
  public final LinearLayoutCompat feedContainer;

  @NonNull
  public final NestedScrollView scrolly;

  @NonNull
  public final Toolbar toolbar;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView btnLogin, @NonNull LinearLayoutCompat feedContainer,
      @NonNull NestedScrollView scrolly, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.feedContainer = feedContainer;
    this.scrolly = scrolly;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root, not the parent, goes to bind. When
    // attachToParent is true the root is added to parent afterwards, and a null parent then throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // 누락된 뷰를 나타냅니다.
    int id;
    // Lookups run btnLogin, feedContainer, scrolly, toolbar in that order. For a layout with only
    // scrolly absent, the first two succeed and id is left as R.id.scrolly when the block is
    // exited.
    missingId: {
      id = R.id.btnLogin;
      AppCompatImageView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.feedContainer;
      LinearLayoutCompat feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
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

      return new FragmentHomeBinding((CoordinatorLayout) rootView, btnLogin, feedContainer, scrolly,
          toolbar);
    }
    // The full name, such as com.calrolor.android:id/toolbar, makes the NullPointerException message
    // name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
