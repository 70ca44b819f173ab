/*
 * Binds the modal_sheet layout to typed view fields. The inflate methods build the layout and pass
 * its root to bind, which finds each required child by ID and fails fast, naming the first one
 * missing. The root must be a ConstraintLayout; getRoot returns it, and it is also exposed as
 * sheetContainer.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;

public final class ModalSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View handle;

  @NonNull
  public final FragmentContainerView modalContainer;

  /**
   * Holds the same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout sheetContainer;

  private ModalSheetBinding(@NonNull ConstraintLayout rootView, @NonNull View handle,
      @NonNull FragmentContainerView modalContainer, @NonNull ConstraintLayout sheetContainer) {
    this.rootView = rootView;
    this.handle = handle;
    this.modalContainer = modalContainer;
    this.sheetContainer = sheetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params. The view is added below only
    // on request, and a true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.modal_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalSheetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so breaking out of this block reports that ID. For
    // example, if handle is found but modalContainer is not, the message names modalContainer.
    missingId: {
      id = R.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.modalContainer;
      FragmentContainerView modalContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalContainer == null) {
        break missingId;
      }

      ConstraintLayout sheetContainer = (ConstraintLayout) rootView;

      return new ModalSheetBinding((ConstraintLayout) rootView, handle, modalContainer,
          sheetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
