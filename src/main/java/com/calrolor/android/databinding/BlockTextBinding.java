/*
 * Binds the block_text layout: a ConstraintLayout root with a single AppCompatTextView. inflate
 * builds the tree and passes it to bind. bind looks up the text view and throws a
 * NullPointerException naming its id when it is absent; otherwise it casts the root and returns
 * the binding.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;

public final class BlockTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textBlock;

  private BlockTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textBlock) {
    this.rootView = rootView;
    this.textBlock = textBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params; the view is added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.block_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockTextBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the other bindings, id is assigned only in the failure branch. This still satisfies
    // Java's definite assignment rule, because the only path past the block is the break that
    // follows the assignment.
    missingId: {
      AppCompatTextView textBlock = ViewBindings.findChildViewById(rootView, R.id.textBlock);
      if (textBlock == null) {
        id = R.id.textBlock;
        break missingId;
      }
      // Returning here skips the error path, so the throw below runs only when the text view was
      // not found.
      return new BlockTextBinding((ConstraintLayout) rootView, textBlock);
    }
    // Reached only through the break, by which point id holds R.id.textBlock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
