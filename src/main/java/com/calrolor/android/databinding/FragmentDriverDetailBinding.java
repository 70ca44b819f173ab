/*
 * Builds one object holding direct references to the views of the driver detail layout. The
 * inflate methods create the view tree from the layout resource and pass its root to bind. bind
 * finds each required child by id and hands them all to the private constructor, and getRoot
 * returns the top ConstraintLayout. Three included sections are wrapped in their own bindings: two
 * HeaderSegmentBinding objects and one LayoutSocialsBinding, whose inner views are reached through
 * those fields. If any required view is absent, bind throws NullPointerException, so a caller gets
 * either a fully filled object or none.
 */
package com.calrolor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrolor.android.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Each public field is final and set once from bind, so a binding stays tied to the one view tree
 * it was built from; inflating the layout again needs a new binding.
 */
public final class FragmentDriverDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as ConstraintLayout because bind casts the
   * view it was given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView age;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatImageView btnLogin;

  @NonNull
  public final AppCompatImageView car;

  @NonNull
  public final AppCompatTextView career;

  @NonNull
  public final AppCompatImageView countryBall;

  @NonNull
  public final AppCompatTextView debut;

  @NonNull
  public final AppCompatTextView firstname;

  @NonNull
  public final RecyclerView gallery;

  /**
   * Holds a nested binding rather than a view: bind finds the included root by id and passes it to
   * HeaderSegmentBinding.bind, so the inner views are reached as galleryHeader's own fields.
   */
  @NonNull
  public final HeaderSegmentBinding galleryHeader;

  @NonNull
  public final Guideline gl50;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView labelAge;

  @NonNull
  public final AppCompatTextView labelDebut;

  @NonNull
  public final AppCompatTextView lastname;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final AppCompatTextView qna;

  /**
   * A second HeaderSegmentBinding, built from a different included root than galleryHeader; the
   * two are told apart only by the id each root was found under.
   */
  @NonNull
  public final HeaderSegmentBinding qnaHeader;

  @NonNull
  public final NestedScrollView scrolly;

  @NonNull
  public final LayoutSocialsBinding socials;

  @NonNull
  public final AppCompatImageView teamIcon;

  @NonNull
  public final AppCompatTextView teamname;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes values it has already checked for
   * null. Many parameters share a type, such as AppCompatTextView, so two swapped arguments in
   * bind's call would still compile but attach the wrong views to fields.
   */
  private FragmentDriverDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView age, @NonNull AppCompatTextView btnBack,
      @NonNull AppCompatImageView btnLogin, @NonNull AppCompatImageView car,
      @NonNull AppCompatTextView career, @NonNull AppCompatImageView countryBall,
      @NonNull AppCompatTextView debut, @NonNull AppCompatTextView firstname,
      @NonNull RecyclerView gallery, @NonNull HeaderSegmentBinding galleryHeader,
      @NonNull Guideline gl50, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView labelAge, @NonNull AppCompatTextView labelDebut,
      @NonNull AppCompatTextView lastname, @NonNull CircularProgressIndicator progress,
      @NonNull LinearProgressIndicator progressBar, @NonNull AppCompatTextView qna,
      @NonNull HeaderSegmentBinding qnaHeader, @NonNull NestedScrollView scrolly,
      @NonNull LayoutSocialsBinding socials, @NonNull AppCompatImageView teamIcon,
      @NonNull AppCompatTextView teamname, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.age = age;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.car = car;
    this.career = career;
    this.countryBall = countryBall;
    this.debut = debut;
    this.firstname = firstname;
    this.gallery = gallery;
    this.galleryHeader = galleryHeader;
    this.gl50 = gl50;
    this.image = image;
    this.labelAge = labelAge;
    this.labelDebut = labelDebut;
    this.lastname = lastname;
    this.progress = progress;
    this.progressBar = progressBar;
    this.qna = qna;
    this.qnaHeader = qnaHeader;
    this.scrolly = scrolly;
    this.socials = socials;
    this.teamIcon = teamIcon;
    this.teamname = teamname;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view bind received, so it is the top of the tree in which every other field was
   * found.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching; with a null parent the inflater has no parent to build
   * layout params from, so the root's own layout attributes are not applied.
   */
  @NonNull
  public static FragmentDriverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself when asked, so root is the
   * inflated layout rather than parent, while parent still supplies layout params. attachToParent
   * true with a null parent fails with NullPointerException at addView.
   */
  @NonNull
  public static FragmentDriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_driver_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for each required id and returns a binding only if all are present;
   * rootView itself must be a ConstraintLayout or the cast in the final call throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentDriverDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The label shares its name with the String local declared after the block, which Java allows
    // because labels and variables live apart; any break skips the return and lands on the error
    // path.
    missingId: {
      // id is reassigned before each lookup, so if age is found but btnBack is not, id holds the
      // btnBack id when the break lands and that is the name reported.
      id = R.id.age;
      AppCompatTextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatImageView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.car;
      AppCompatImageView car = ViewBindings.findChildViewById(rootView, id);
      if (car == null) {
        break missingId;
      }

      id = R.id.career;
      AppCompatTextView career = ViewBindings.findChildViewById(rootView, id);
      if (career == null) {
        break missingId;
      }

      id = R.id.countryBall;
      AppCompatImageView countryBall = ViewBindings.findChildViewById(rootView, id);
      if (countryBall == null) {
        break missingId;
      }

      id = R.id.debut;
      AppCompatTextView debut = ViewBindings.findChildViewById(rootView, id);
      if (debut == null) {
        break missingId;
      }

      id = R.id.firstname;
      AppCompatTextView firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.gallery;
      RecyclerView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.galleryHeader;
      View galleryHeader = ViewBindings.findChildViewById(rootView, id);
      if (galleryHeader == null) {
        break missingId;
      }
      // The included root was found as a plain View and is wrapped here before the remaining
      // lookups go on.
      HeaderSegmentBinding binding_galleryHeader = HeaderSegmentBinding.bind(galleryHeader);

      id = R.id.gl50;
      Guideline gl50 = ViewBindings.findChildViewById(rootView, id);
      if (gl50 == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.labelAge;
      AppCompatTextView labelAge = ViewBindings.findChildViewById(rootView, id);
      if (labelAge == null) {
        break missingId;
      }

      id = R.id.labelDebut;
      AppCompatTextView labelDebut = ViewBindings.findChildViewById(rootView, id);
      if (labelDebut == null) {
        break missingId;
      }

      id = R.id.lastname;
      AppCompatTextView lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qna;
      AppCompatTextView qna = ViewBindings.findChildViewById(rootView, id);
      if (qna == null) {
        break missingId;
      }

      id = R.id.qnaHeader;
      View qnaHeader = ViewBindings.findChildViewById(rootView, id);
      if (qnaHeader == null) {
        break missingId;
      }
      // Same binding type as galleryHeader but built on the root found under the qnaHeader id, so
      // each wrapper refers to its own copy of the included views.
      HeaderSegmentBinding binding_qnaHeader = HeaderSegmentBinding.bind(qnaHeader);

      id = R.id.scrolly;
      NestedScrollView scrolly = ViewBindings.findChildViewById(rootView, id);
      if (scrolly == null) {
        break missingId;
      }

      id = R.id.socials;
      View socials = ViewBindings.findChildViewById(rootView, id);
      if (socials == null) {
        break missingId;
      }
      // The socials include is wrapped the same way, so its views are reached through the socials
      // field and not directly on this binding.
      LayoutSocialsBinding binding_socials = LayoutSocialsBinding.bind(socials);

      id = R.id.teamIcon;
      AppCompatImageView teamIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamIcon == null) {
        break missingId;
      }

      id = R.id.teamname;
      AppCompatTextView teamname = ViewBindings.findChildViewById(rootView, id);
      if (teamname == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; arguments follow the constructor's parameter
      // order exactly.
      return new FragmentDriverDetailBinding((ConstraintLayout) rootView, age, btnBack, btnLogin,
          car, career, countryBall, debut, firstname, gallery, binding_galleryHeader, gl50, image,
          labelAge, labelDebut, lastname, progress, progressBar, qna, binding_qnaHeader, scrolly,
          binding_socials, teamIcon, teamname, toolbar);
    }
    // Turns the numeric id into its full resource name so the message names the missing view; this
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding ends here with no object returned, so callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
