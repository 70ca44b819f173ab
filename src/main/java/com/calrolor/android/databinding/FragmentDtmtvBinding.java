/*
 * Builds one object holding references to the views of the fragment_dtmtv layout: four
 * MaterialButtons, a login image, a FragmentContainerView, a progress indicator, a spinner, a
 * toolbar and a RecyclerView. inflate creates the tree and passes its root to bind. bind looks up
 * each view by id in declaration order and gives them to the private constructor. getRoot returns
 * the top ConstraintLayout. The first absent view stops binding with NullPointerException naming
 * its resource.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentDtmtvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btn1;

  @NonNull
  public final MaterialButton btn2;

  @NonNull
  public final MaterialButton btn3;

  @NonNull
  public final MaterialButton btn4;

  @NonNull
  public final AppCompatImageView btnLogin;

  /**
   * Looked up and held like any other view; this binding only keeps the reference and does not
   * itself place anything inside the container.
   */
  @NonNull
  public final FragmentContainerView liveVideoTile;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView tvRv;

  /**
   * The four MaterialButton parameters share one type, so their order in bind's constructor call
   * decides which field gets which button; a swap would compile and silently misassign them.
   */
  private FragmentDtmtvBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btn1,
      @NonNull MaterialButton btn2, @NonNull MaterialButton btn3, @NonNull MaterialButton btn4,
      @NonNull AppCompatImageView btnLogin, @NonNull FragmentContainerView liveVideoTile,
      @NonNull LinearProgressIndicator progressBar, @NonNull AppCompatSpinner spinner,
      @NonNull Toolbar toolbar, @NonNull RecyclerView tvRv) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btnLogin = btnLogin;
    this.liveVideoTile = liveVideoTile;
    this.progressBar = progressBar;
    this.spinner = spinner;
    this.toolbar = toolbar;
    this.tvRv = tvRv;
  }

  /**
   * Returns the view that bind was given, the top of the tree holding every field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDtmtvBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has nothing to build layout params from, so the root's layout
    // attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDtmtvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the inflated view itself while still giving it
    // layout params; addView then attaches it only when asked, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dtmtv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDtmtvBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Every break skips the return and goes to the error path; the String local after the block
    // reuses the label's name, which Java permits.
    missingId: {
      // Checks run in order, so if btn1 to btn3 exist and btn4 is absent, id holds the btn4 id
      // when the block exits and that name is reported.
      id = R.id.btn1;
      MaterialButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      MaterialButton btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      MaterialButton btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      MaterialButton btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatImageView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.liveVideoTile;
      FragmentContainerView liveVideoTile = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoTile == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRv;
      RecyclerView tvRv = ViewBindings.findChildViewById(rootView, id);
      if (tvRv == null) {
        break missingId;
      }

      // Reached only after all the lookups returned non-null; rootView must be a ConstraintLayout
      // for the cast to succeed.
      return new FragmentDtmtvBinding((ConstraintLayout) rootView, btn1, btn2, btn3, btn4, btnLogin,
          liveVideoTile, progressBar, spinner, toolbar, tvRv);
    }
    // Turns the numeric id into its full resource name for the message; this runs only when a
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding escapes: the caller gets either this exception or a complete
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
