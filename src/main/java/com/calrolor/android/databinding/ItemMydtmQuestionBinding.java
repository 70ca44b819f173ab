/*
 * Binds the item_mydtm_question layout, whose root is a NestedScrollView holding a
 * LinearLayoutCompat and a headline text view. The inflate overloads and direct callers all go
 * through bind. bind finds answersContainer and then headline, and throws a NullPointerException
 * naming the first one missing, so a binding always has both views.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;

/** View references for item_mydtm_question.xml. */
public final class ItemMydtmQuestionBinding implements ViewBinding {
  /**
   * bind casts the given root to NestedScrollView, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat answersContainer;

  @NonNull
  public final AppCompatTextView headline;

  private ItemMydtmQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat answersContainer, @NonNull AppCompatTextView headline) {
    this.rootView = rootView;
    this.answersContainer = answersContainer;
    this.headline = headline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMydtmQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMydtmQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent gives layout params, and the view is added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mydtm_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMydtmQuestionBinding bind(@NonNull View rootView) {
    // id is set before each lookup; if both children are missing, answersContainer is the one
    // reported.
    int id;
    missingId: {
      id = R.id.answersContainer;
      LinearLayoutCompat answersContainer = ViewBindings.findChildViewById(rootView, id);
      if (answersContainer == null) {
        break missingId;
      }

      id = R.id.headline;
      AppCompatTextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      return new ItemMydtmQuestionBinding((NestedScrollView) rootView, answersContainer, headline);
    }
    // The numeric id becomes a resource name such as package:id/headline for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
