/*
 * Gives typed access to the single FrameLayout container in the fragment_stats layout, whose root
 * is a NestedScrollView. The inflate overloads build the tree and pass it to bind. bind finds the
 * container by ID and throws, naming the ID, if it is absent.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;

/** View references for fragment_stats.xml. */
public final class FragmentStatsBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the layout root must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout standingsContainer;

  private FragmentStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout standingsContainer) {
    this.rootView = rootView;
    this.standingsContainer = standingsContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added by hand only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block only routes a missing container to the shared error
    // path below.
    missingId: {
      id = R.id.standingsContainer;
      FrameLayout standingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (standingsContainer == null) {
        break missingId;
      }

      return new FragmentStatsBinding((NestedScrollView) rootView, standingsContainer);
    }
    // Because standingsContainer is the only lookup, a failure here always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
