/*
 * Binds the fragment_event_grid layout, whose root is a NestedScrollView, to final fields: three
 * MaterialButtons, a progress bar, two RecyclerViews and a nested header binding. inflate builds
 * the view tree and passes it to bind. bind checks the children in order and calls the private
 * constructor only if none is missing. The header is not kept as a raw view but wrapped by
 * HeaderSegmentBinding.bind, so callers reach its inner views through that binding.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** 다음을 나타내는 클래스 {@code fragment_event_grid.xml}. */
@SuppressWarnings("unused")
public final class FragmentEventGridBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSeason20;

  @NonNull
  public final MaterialButton btnSeason21;

  @NonNull
  public final MaterialButton btnSeason22;

  /**
   * Holds a nested binding for the header child rather than the child view itself, so it exists
   * only if that child was found and HeaderSegmentBinding.bind returned.
   */
  @NonNull
  public final HeaderSegmentBinding header;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final RecyclerView rvPast;

  private FragmentEventGridBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSeason20, @NonNull MaterialButton btnSeason21,
      @NonNull MaterialButton btnSeason22, @NonNull HeaderSegmentBinding header,
      @NonNull LinearProgressIndicator progressBar, @NonNull RecyclerView rvEvents,
      @NonNull RecyclerView rvPast) {
    this.rootView = rootView;
    this.btnSeason20 = btnSeason20;
    this.btnSeason21 = btnSeason21;
    this.btnSeason22 = btnSeason22;
    this.header = header;
    this.progressBar = progressBar;
    this.rvEvents = rvEvents;
    this.rvPast = rvPast;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_event_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventGridBinding bind(@NonNull View rootView) {
    // 누락된 뷰를 나타냅니다.
    int id;
    // Each failed lookup breaks out with id still set to the id just searched. For example, a
    // layout lacking btnSeason22 passes the first two button lookups and the error path names
    // btnSeason22.
    missingId: {
      id = R.id.btnSeason20;
      MaterialButton btnSeason20 = ViewBindings.findChildViewById(rootView, id);
      if (btnSeason20 == null) {
        break missingId;
      }

      id = R.id.btnSeason21;
      MaterialButton btnSeason21 = ViewBindings.findChildViewById(rootView, id);
      if (btnSeason21 == null) {
        break missingId;
      }

      id = R.id.btnSeason22;
      MaterialButton btnSeason22 = ViewBindings.findChildViewById(rootView, id);
      if (btnSeason22 == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, before progressBar, rvEvents and rvPast are
      // looked up, so anything HeaderSegmentBinding.bind throws surfaces ahead of a missing later
      // view.
      HeaderSegmentBinding binding_header = HeaderSegmentBinding.bind(header);

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.rvPast;
      RecyclerView rvPast = ViewBindings.findChildViewById(rootView, id);
      if (rvPast == null) {
        break missingId;
      }

      // The cast requires the passed root to be a NestedScrollView; any other root type throws
      // ClassCastException once all seven lookups have succeeded.
      return new FragmentEventGridBinding((NestedScrollView) rootView, btnSeason20, btnSeason21,
          btnSeason22, binding_header, progressBar, rvEvents, rvPast);
    }
    // getResourceName itself throws Resources.NotFoundException if id has no entry in rootView's
    // Resources, in which case that exception replaces the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
