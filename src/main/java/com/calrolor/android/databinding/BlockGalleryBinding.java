/*
 * Binds the block_gallery layout, whose ConstraintLayout root is the only view the binding
 * exposes. inflate builds the tree and passes it to bind, which rejects a null root and otherwise
 * casts it to ConstraintLayout.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calrolor.android.R;

public final class BlockGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BlockGalleryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached; attachment depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.block_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockGalleryBinding bind(@NonNull View rootView) {
    // No child ids need checking, so rejecting a null root is the only guard before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of a type other than ConstraintLayout fails here with ClassCastException.
    return new BlockGalleryBinding((ConstraintLayout) rootView);
  }
}
