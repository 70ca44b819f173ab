/*
 * Binds the layout_push layout, a LinearLayoutCompat with four MaterialCheckBox children and one
 * SwitchMaterial, to typed fields. inflate loads the layout, attaches it only on request, and then
 * calls bind. bind looks up all five children by ID before constructing, so a returned binding
 * always has every field set. getRoot gives back the LinearLayoutCompat that was bound.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class LayoutPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox cbEvent;

  @NonNull
  public final MaterialCheckBox cbLivestream;

  @NonNull
  public final MaterialCheckBox cbNews;

  @NonNull
  public final MaterialCheckBox cbVideo;

  @NonNull
  public final SwitchMaterial swAll;

  private LayoutPushBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCheckBox cbEvent, @NonNull MaterialCheckBox cbLivestream,
      @NonNull MaterialCheckBox cbNews, @NonNull MaterialCheckBox cbVideo,
      @NonNull SwitchMaterial swAll) {
    this.rootView = rootView;
    this.cbEvent = cbEvent;
    this.cbLivestream = cbLivestream;
    this.cbNews = cbNews;
    this.cbVideo = cbVideo;
    this.swAll = swAll;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here. A non-null parent only decides the root's layout parameters, and
    // attaching is done afterwards.
    View root = inflater.inflate(R.layout.layout_push, parent, false);
    // Callers passing true must also pass a parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Control leaves this block by break as soon as one lookup returns null. id then still holds
    // that child's ID for the error path.
    missingId: {
      id = R.id.cbEvent;
      MaterialCheckBox cbEvent = ViewBindings.findChildViewById(rootView, id);
      if (cbEvent == null) {
        break missingId;
      }

      id = R.id.cbLivestream;
      MaterialCheckBox cbLivestream = ViewBindings.findChildViewById(rootView, id);
      if (cbLivestream == null) {
        break missingId;
      }

      id = R.id.cbNews;
      MaterialCheckBox cbNews = ViewBindings.findChildViewById(rootView, id);
      if (cbNews == null) {
        break missingId;
      }

      id = R.id.cbVideo;
      MaterialCheckBox cbVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbVideo == null) {
        break missingId;
      }

      id = R.id.swAll;
      SwitchMaterial swAll = ViewBindings.findChildViewById(rootView, id);
      if (swAll == null) {
        break missingId;
      }

      // Unlike the other layouts here, this root is cast to LinearLayoutCompat. A root of any
      // other type throws ClassCastException.
      return new LayoutPushBinding((LinearLayoutCompat) rootView, cbEvent, cbLivestream, cbNews,
          cbVideo, swAll);
    }
    // id is the first ID not found, e.g. "com.calrolor.android:id/cbNews" if that checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
