/*
 * Binds the block_image_text layout: a ConstraintLayout root with an AppCompatImageView and an
 * AppCompatTextView. inflate builds the tree and delegates to bind. bind resolves image and then
 * textBlock by id and stops at the first one that is missing. It throws a NullPointerException
 * naming that id, so a constructed binding always has both views.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;

public final class BlockImageTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView textBlock;

  private BlockImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatTextView textBlock) {
    this.rootView = rootView;
    this.image = image;
    this.textBlock = textBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params while the view stays unattached until the
    // attachToParent check.
    View root = inflater.inflate(R.layout.block_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockImageTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the failing id for the message built
    // after the block.
    missingId: {
      id = R.id.image;
      // Looked up first, so if both views are missing the error names image and not textBlock.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textBlock;
      AppCompatTextView textBlock = ViewBindings.findChildViewById(rootView, id);
      if (textBlock == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed.
      return new BlockImageTextBinding((ConstraintLayout) rootView, image, textBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
