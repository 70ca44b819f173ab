/*
 * Binds the item_timetable layout, a ConstraintLayout with one MaterialButton and four text views,
 * to typed fields. Instances come only from the static factories: both inflate overloads load the
 * layout and then call bind. bind locates every child inside the given root before the private
 * constructor stores them. A successful bind therefore guarantees all five fields are non-null. A
 * failed one throws a NullPointerException that names the first ID it could not resolve.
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
import com.google.android.material.button.MaterialButton;

public final class ItemTimetableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLiveTiming;

  @NonNull
  public final AppCompatTextView btnLivestream;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  private ItemTimetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLiveTiming, @NonNull AppCompatTextView btnLivestream,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView time,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnLiveTiming = btnLiveTiming;
    this.btnLivestream = btnLivestream;
    this.label = label;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent gives the root
    // parent-appropriate layout parameters without adding it.
    View root = inflater.inflate(R.layout.item_timetable, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimetableBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent only btnLiveTiming, the
      // first missing in this sequence, is reported.
      id = R.id.btnLiveTiming;
      MaterialButton btnLiveTiming = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveTiming == null) {
        break missingId;
      }

      id = R.id.btnLivestream;
      AppCompatTextView btnLivestream = ViewBindings.findChildViewById(rootView, id);
      if (btnLivestream == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails this cast with
      // ClassCastException.
      return new ItemTimetableBinding((ConstraintLayout) rootView, btnLiveTiming, btnLivestream,
          label, time, title);
    }
    // id is whichever lookup failed first, e.g. "com.calrolor.android:id/label" if only label is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
