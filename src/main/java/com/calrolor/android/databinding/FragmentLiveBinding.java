/*
 * Binds the fragment_live layout, with a ConstraintLayout root, to a RecyclerView, a progress bar
 * and a nested HeaderSegmentBinding for its header child. inflate hands the new tree to bind,
 * which resolves the three children in order and builds the binding only if none is missing.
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

/** 다음을 나타내는 클래스 {@code fragment_live.xml}. */
@SuppressWarnings("unused")
public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView eventsRv;

  /**
   * Stored as a binding, not a view; bind creates it from the header child by calling
   * HeaderSegmentBinding.bind.
   */
  @NonNull
  public final HeaderSegmentBinding header;

  @NonNull
  public final LinearProgressIndicator progressBar;

  private FragmentLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView eventsRv, @NonNull HeaderSegmentBinding header,
      @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.eventsRv = eventsRv;
    this.header = header;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the explicit addView attaches the root when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // 누락된 뷰를 나타냅니다.
    int id;
    // Leaving this block by break means the lookup for the current id returned null. For example,
    // a missing eventsRv stops at the first check with id equal to R.id.eventsRv.
    missingId: {
      id = R.id.eventsRv;
      RecyclerView eventsRv = ViewBindings.findChildViewById(rootView, id);
      if (eventsRv == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after header was found, and before progressBar is looked up.
      HeaderSegmentBinding binding_header = HeaderSegmentBinding.bind(header);

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentLiveBinding((ConstraintLayout) rootView, eventsRv, binding_header,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
