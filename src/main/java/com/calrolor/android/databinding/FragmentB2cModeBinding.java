/*
 * Binds the fragment_b2c_mode layout: a FrameLayout root containing a LinearLayout, three buttons,
 * two spinners and a text view for log output. inflate builds the view tree and hands it to bind.
 * bind resolves all seven children by id in a fixed order: activity_main,
 * btn_acquireTokenSilently, btn_removeAccount, btn_runUserFlow, policy_list, txt_log, user_list.
 * At the first missing id it throws a NullPointerException that names it. Later ids are then not
 * checked, so fixing one missing view can expose the next.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;

public final class FragmentB2cModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from the child id activity_main; this is a LinearLayout inside this fragment's root, not
   * the root of the activity_main layout used by ActivityMainBinding.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final Button btnAcquireTokenSilently;

  @NonNull
  public final Button btnRemoveAccount;

  @NonNull
  public final Button btnRunUserFlow;

  /**
   * Spinner fields are typed as the platform Spinner, so any Spinner subclass declared in the
   * layout also fits.
   */
  @NonNull
  public final Spinner policyList;

  @NonNull
  public final AppCompatTextView txtLog;

  @NonNull
  public final Spinner userList;

  private FragmentB2cModeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull Button btnAcquireTokenSilently,
      @NonNull Button btnRemoveAccount, @NonNull Button btnRunUserFlow,
      @NonNull Spinner policyList, @NonNull AppCompatTextView txtLog, @NonNull Spinner userList) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnAcquireTokenSilently = btnAcquireTokenSilently;
    this.btnRemoveAccount = btnRemoveAccount;
    this.btnRunUserFlow = btnRunUserFlow;
    this.policyList = policyList;
    this.txtLog = txtLog;
    this.userList = userList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentB2cModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentB2cModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView runs below only when attachToParent is true,
    // and a null parent in that case throws.
    View root = inflater.inflate(R.layout.fragment_b2c_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentB2cModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves the name of the failing view for the message
    // after the block.
    missingId: {
      id = R.id.activity_main;
      LinearLayout activityMain = ViewBindings.findChildViewById(rootView, id);
      if (activityMain == null) {
        break missingId;
      }

      id = R.id.btn_acquireTokenSilently;
      // Field names are the underscore ids turned into camelCase, so the field
      // btnAcquireTokenSilently is read from R.id.btn_acquireTokenSilently.
      Button btnAcquireTokenSilently = ViewBindings.findChildViewById(rootView, id);
      if (btnAcquireTokenSilently == null) {
        break missingId;
      }

      id = R.id.btn_removeAccount;
      Button btnRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAccount == null) {
        break missingId;
      }

      id = R.id.btn_runUserFlow;
      Button btnRunUserFlow = ViewBindings.findChildViewById(rootView, id);
      if (btnRunUserFlow == null) {
        break missingId;
      }

      id = R.id.policy_list;
      Spinner policyList = ViewBindings.findChildViewById(rootView, id);
      if (policyList == null) {
        break missingId;
      }

      id = R.id.txt_log;
      // The log view is an AppCompatTextView, so the layout must declare that class or a subclass
      // for this assignment to succeed.
      AppCompatTextView txtLog = ViewBindings.findChildViewById(rootView, id);
      if (txtLog == null) {
        break missingId;
      }

      id = R.id.user_list;
      Spinner userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all seven lookups succeed, so a missing view is
      // reported before a wrong root type.
      return new FragmentB2cModeBinding((FrameLayout) rootView, activityMain, btnAcquireTokenSilently,
          btnRemoveAccount, btnRunUserFlow, policyList, txtLog, userList);
    }
    // The failing numeric id is turned into its resource name, for example the name of policy_list
    // if that spinner is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
