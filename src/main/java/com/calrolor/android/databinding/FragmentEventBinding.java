/*
 * Builds one object holding references to the views of the event layout. inflate creates the tree
 * and passes its root to bind, which finds a RecyclerView, an included header section and a
 * progress indicator by id. The header section is wrapped in a HeaderSegmentBinding. The first
 * absent view ends binding with NullPointerException naming it.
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

public final class FragmentEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView eventsRv;

  /**
   * A nested binding built from the included root found under the header id; its inner views are
   * reached through this field.
   */
  @NonNull
  public final HeaderSegmentBinding header;

  @NonNull
  public final LinearProgressIndicator progressBar;

  private FragmentEventBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView eventsRv,
      @NonNull HeaderSegmentBinding header, @NonNull LinearProgressIndicator progressBar) {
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
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout rather than parent; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // If eventsRv is absent, id already holds its id when the block exits, and no later lookup
      // runs.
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
      // Wrapping happens only after the header root was found, and the remaining lookup continues
      // after it.
      HeaderSegmentBinding binding_header = HeaderSegmentBinding.bind(header);

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast requires rootView to be a ConstraintLayout.
      return new FragmentEventBinding((ConstraintLayout) rootView, eventsRv, binding_header,
          progressBar);
    }
    // Resolves the id to its resource name on the failure path so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
