/*
 * Gives typed access to the fragment_partners layout: an included header, two RecyclerViews and a
 * linear progress bar. The inflate overloads build the tree and pass its root to bind. bind checks
 * each required child in a fixed order and throws on the first one it cannot find. The header is
 * found as a plain View and handed to HeaderSegmentBinding.bind, so this binding holds a nested
 * binding for it rather than the View itself.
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

/** View references for fragment_partners.xml. */
public final class FragmentPartnersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included header, built by HeaderSegmentBinding.bind from the view that
   * carries R.id.header in this layout.
   */
  @NonNull
  public final HeaderSegmentBinding header;

  @NonNull
  public final RecyclerView partnersRv;

  @NonNull
  public final RecyclerView partnersRvPremium;

  @NonNull
  public final LinearProgressIndicator progressBar;

  private FragmentPartnersBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderSegmentBinding header, @NonNull RecyclerView partnersRv,
      @NonNull RecyclerView partnersRvPremium, @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.header = header;
    this.partnersRv = partnersRv;
    this.partnersRvPremium = partnersRvPremium;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters; addView is called
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_partners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order header, partnersRv, partnersRvPremium, progressBar. If, for
    // example, both RecyclerViews are absent, the exception names partnersRv, because the
    // loop-free block breaks out at that check.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound as soon as it is found, so any exception from
      // HeaderSegmentBinding.bind is raised before partnersRv is checked.
      HeaderSegmentBinding binding_header = HeaderSegmentBinding.bind(header);

      id = R.id.partnersRv;
      RecyclerView partnersRv = ViewBindings.findChildViewById(rootView, id);
      if (partnersRv == null) {
        break missingId;
      }

      id = R.id.partnersRvPremium;
      RecyclerView partnersRvPremium = ViewBindings.findChildViewById(rootView, id);
      if (partnersRvPremium == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPartnersBinding((ConstraintLayout) rootView, binding_header, partnersRv,
          partnersRvPremium, progressBar);
    }
    // Builds the error message from the resource name of whichever ID made the block break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
