/*
 * Binds the item_hero layout under a ConstraintLayout root: a LinearLayout container, an image
 * view, two text views and a VideoView. inflate produces the tree and passes it to bind. bind
 * checks buttonsContainer, heroImage, heroTitle, heroVideo and subheadline in that order and
 * builds the binding only when all five are found. Otherwise it throws a NullPointerException
 * naming the first one not found.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;

/** View references for item_hero.xml. */
public final class ItemHeroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so bind fails with ClassCastException if the view with this id is some
   * other ViewGroup.
   */
  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final AppCompatImageView heroImage;

  @NonNull
  public final AppCompatTextView heroTitle;

  /**
   * Typed as VideoView; the lookup in bind assigns to this type and would fail on a view of
   * another class.
   */
  @NonNull
  public final VideoView heroVideo;

  @NonNull
  public final AppCompatTextView subheadline;

  private ItemHeroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull AppCompatImageView heroImage,
      @NonNull AppCompatTextView heroTitle, @NonNull VideoView heroVideo,
      @NonNull AppCompatTextView subheadline) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.heroImage = heroImage;
    this.heroTitle = heroTitle;
    this.heroVideo = heroVideo;
    this.subheadline = subheadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand afterwards; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeroBinding bind(@NonNull View rootView) {
    // This holds the id currently looked up, so the failure path after the labeled block can name
    // the missing view.
    int id;
    missingId: {
      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.heroImage;
      AppCompatImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.heroTitle;
      AppCompatTextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      id = R.id.heroVideo;
      VideoView heroVideo = ViewBindings.findChildViewById(rootView, id);
      if (heroVideo == null) {
        break missingId;
      }

      id = R.id.subheadline;
      AppCompatTextView subheadline = ViewBindings.findChildViewById(rootView, id);
      if (subheadline == null) {
        break missingId;
      }

      return new ItemHeroBinding((ConstraintLayout) rootView, buttonsContainer, heroImage,
          heroTitle, heroVideo, subheadline);
    }
    // This point is reached only through a break; the id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
