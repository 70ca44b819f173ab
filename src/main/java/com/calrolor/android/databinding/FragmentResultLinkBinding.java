/*
 * Gives typed access to two results buttons and an included header in the fragment_result_link
 * layout. Either inflate overload builds the tree and passes it to bind. bind checks both buttons
 * and then the header by ID, and throws if one is absent. The header view is wrapped by
 * HeaderSegmentBinding.bind, so the header field holds a nested binding rather than the View
 * itself.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;
import com.google.android.material.button.MaterialButton;

/** View references for fragment_result_link.xml. */
public final class FragmentResultLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnResultsDtm;

  @NonNull
  public final MaterialButton btnResultsTrophy;

  /**
   * Nested binding for the included header, resolved from the view that carries R.id.header.
   */
  @NonNull
  public final HeaderSegmentBinding header;

  private FragmentResultLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnResultsDtm, @NonNull MaterialButton btnResultsTrophy,
      @NonNull HeaderSegmentBinding header) {
    this.rootView = rootView;
    this.btnResultsDtm = btnResultsDtm;
    this.btnResultsTrophy = btnResultsTrophy;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResultLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResultLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added by hand only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_result_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultLinkBinding bind(@NonNull View rootView) {
    int id;
    // The order btnResultsDtm, btnResultsTrophy, header means a layout missing both the trophy
    // button and the header reports btnResultsTrophy.
    missingId: {
      id = R.id.btnResultsDtm;
      MaterialButton btnResultsDtm = ViewBindings.findChildViewById(rootView, id);
      if (btnResultsDtm == null) {
        break missingId;
      }

      id = R.id.btnResultsTrophy;
      MaterialButton btnResultsTrophy = ViewBindings.findChildViewById(rootView, id);
      if (btnResultsTrophy == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after both buttons have been found, so a failure inside the header's own bind
      // surfaces last.
      HeaderSegmentBinding binding_header = HeaderSegmentBinding.bind(header);

      return new FragmentResultLinkBinding((ConstraintLayout) rootView, btnResultsDtm,
          btnResultsTrophy, binding_header);
    }
    // The ID still in id names the first missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
