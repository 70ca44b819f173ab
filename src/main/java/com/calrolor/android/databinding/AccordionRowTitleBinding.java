/*
 * Binds the accordion_row_title layout: a RelativeLayout root with a nested content layout and
 * three AppCompatTextViews for position, arrow and title. As in the other bindings, inflate always
 * delegates to bind. bind resolves each child by id and throws a NullPointerException naming the
 * first missing one. The ids titleArrowIcon and titleTextView are also used by
 * AccordionRowBinding. Each bind searches only under the root it is given, so the two layouts do
 * not interfere.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;

public final class AccordionRowTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A separate RelativeLayout found by id under the root; it is not the same object as
   * rowContainer.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final AppCompatTextView posTextView;

  @NonNull
  public final RelativeLayout rowContainer;

  @NonNull
  public final AppCompatTextView titleArrowIcon;

  @NonNull
  public final AppCompatTextView titleTextView;

  private AccordionRowTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull AppCompatTextView posTextView,
      @NonNull RelativeLayout rowContainer, @NonNull AppCompatTextView titleArrowIcon,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.content = content;
    this.posTextView = posTextView;
    this.rowContainer = rowContainer;
    this.titleArrowIcon = titleArrowIcon;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccordionRowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccordionRowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params without attaching;
    // attachToParent decides whether to call addView.
    View root = inflater.inflate(R.layout.accordion_row_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccordionRowTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root element would count as missing here.
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.posTextView;
      AppCompatTextView posTextView = ViewBindings.findChildViewById(rootView, id);
      if (posTextView == null) {
        break missingId;
      }

      // Taken from the root by casting, not by id; it is therefore the same view that getRoot
      // returns.
      RelativeLayout rowContainer = (RelativeLayout) rootView;

      id = R.id.titleArrowIcon;
      AppCompatTextView titleArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleArrowIcon == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null, which is what the NonNull annotations
      // on the fields rely on.
      return new AccordionRowTitleBinding((RelativeLayout) rootView, content, posTextView,
          rowContainer, titleArrowIcon, titleTextView);
    }
    // The failing id is resolved to its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
