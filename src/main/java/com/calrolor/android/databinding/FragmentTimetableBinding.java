/*
 * Gives typed access to the fragment_timetable layout: a PDF button, three day buttons, an
 * included header, a page indicator and a timetable pager. Either inflate overload builds the tree
 * and passes it to bind. bind looks up the seven children in a fixed order and builds the binding
 * only when every one is found. The header view is wrapped by HeaderSegmentBinding.bind into a
 * nested binding. If any child is missing, bind throws an exception naming the first absent ID.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calrolor.android.R;
import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;

/** View references for fragment_timetable.xml. */
public final class FragmentTimetableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPDF;

  /**
   * day1, day2 and day3 are three separate required buttons; each is looked up on its own ID, so
   * removing any one of them from the layout breaks bind.
   */
  @NonNull
  public final MaterialButton day1;

  @NonNull
  public final MaterialButton day2;

  @NonNull
  public final MaterialButton day3;

  /**
   * Nested binding for the included header, resolved from the view that carries R.id.header.
   */
  @NonNull
  public final HeaderSegmentBinding header;

  @NonNull
  public final IndicatorView pageIndicator;

  @NonNull
  public final ViewPager2 vpTimeTable;

  /**
   * Private; bind is the only caller, and it passes the header as an already-built nested binding.
   */
  private FragmentTimetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPDF, @NonNull MaterialButton day1, @NonNull MaterialButton day2,
      @NonNull MaterialButton day3, @NonNull HeaderSegmentBinding header,
      @NonNull IndicatorView pageIndicator, @NonNull ViewPager2 vpTimeTable) {
    this.rootView = rootView;
    this.btnPDF = btnPDF;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.header = header;
    this.pageIndicator = pageIndicator;
    this.vpTimeTable = vpTimeTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added by hand only when attachToParent is true, so a null
    // parent is allowed only with false.
    View root = inflater.inflate(R.layout.fragment_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimetableBinding bind(@NonNull View rootView) {
    int id;
    // The checks run btnPDF, day1, day2, day3, header, pageIndicator, vpTimeTable. If day2 and
    // vpTimeTable are both absent, the block breaks at the third check and the message names day2.
    missingId: {
      id = R.id.btnPDF;
      MaterialButton btnPDF = ViewBindings.findChildViewById(rootView, id);
      if (btnPDF == null) {
        break missingId;
      }

      id = R.id.day1;
      MaterialButton day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      MaterialButton day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      MaterialButton day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs after all four buttons have been found; an exception from the header's own bind comes
      // before pageIndicator is checked.
      HeaderSegmentBinding binding_header = HeaderSegmentBinding.bind(header);

      id = R.id.pageIndicator;
      IndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.vpTimeTable;
      ViewPager2 vpTimeTable = ViewBindings.findChildViewById(rootView, id);
      if (vpTimeTable == null) {
        break missingId;
      }

      // The unchecked cast requires the fragment_timetable root to be a ConstraintLayout.
      return new FragmentTimetableBinding((ConstraintLayout) rootView, btnPDF, day1, day2, day3,
          binding_header, pageIndicator, vpTimeTable);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
