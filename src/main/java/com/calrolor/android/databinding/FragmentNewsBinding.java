/*
 * Holds references to fragment_news's root ConstraintLayout and a HeaderSegmentBinding for the
 * header. It also holds the news RecyclerView and the progress bar. Both inflate overloads end in
 * bind, which checks header, newsRv and progressBar in that order. bind throws a
 * NullPointerException naming the first missing id.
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

/** View references for fragment_news.xml. */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderSegmentBinding header;

  @NonNull
  public final RecyclerView newsRv;

  @NonNull
  public final LinearProgressIndicator progressBar;

  private FragmentNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderSegmentBinding header, @NonNull RecyclerView newsRv,
      @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.header = header;
    this.newsRv = newsRv;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so this method returns the binding for the layout's own
    // root even when attaching.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so a break reports the right one.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View and wrapped by HeaderSegmentBinding.bind below, so callers reach
      // the header's children through the header field.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderSegmentBinding binding_header = HeaderSegmentBinding.bind(header);

      id = R.id.newsRv;
      RecyclerView newsRv = ViewBindings.findChildViewById(rootView, id);
      if (newsRv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentNewsBinding((ConstraintLayout) rootView, binding_header, newsRv,
          progressBar);
    }
    // Only reachable through a break out of missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
