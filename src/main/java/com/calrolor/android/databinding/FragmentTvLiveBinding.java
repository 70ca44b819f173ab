/*
 * Holds typed references to the views of the fragment_tv_live layout: a text view, a nested header
 * binding, a RecyclerView and a linear progress indicator. Both inflate overloads end in bind, and
 * so does a caller that already has the view tree; bind looks up every required child and builds
 * the instance through the private constructor. The fields are final and set once, so a binding
 * always reflects the tree it was bound to.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** View references for fragment_tv_live.xml. */
public final class FragmentTvLiveBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout with a different root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnLivestream;

  /**
   * This field holds the nested binding rather than the raw included view, so callers reach the
   * header text through header.title.
   */
  @NonNull
  public final HeaderSegmentBinding header;

  @NonNull
  public final RecyclerView liveVideo;

  @NonNull
  public final LinearProgressIndicator progressBar;

  private FragmentTvLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnLivestream, @NonNull HeaderSegmentBinding header,
      @NonNull RecyclerView liveVideo, @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.btnLivestream = btnLivestream;
    this.header = header;
    this.liveVideo = liveVideo;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view, and attaching is
    // then done by hand; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tv_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvLiveBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it still holds the
    // id that was not found; if several views are missing, only the first in lookup order is
    // reported.
    int id;
    missingId: {
      id = R.id.btnLivestream;
      AppCompatTextView btnLivestream = ViewBindings.findChildViewById(rootView, id);
      if (btnLivestream == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind throws on its own if the header has no title view, before liveVideo and
      // progressBar are checked.
      HeaderSegmentBinding binding_header = HeaderSegmentBinding.bind(header);

      id = R.id.liveVideo;
      RecyclerView liveVideo = ViewBindings.findChildViewById(rootView, id);
      if (liveVideo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentTvLiveBinding((ConstraintLayout) rootView, btnLivestream, binding_header,
          liveVideo, progressBar);
    }
    // Only a break reaches this point; the id becomes a resource name of the form package:id/name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
