/*
 * Binds the fragment_paywall layout: a ConstraintLayout root with twenty-four required children,
 * among them eleven text views, three image views, five linear layouts, two material buttons, a
 * switch, a guideline and a loading view. inflate builds the view tree and passes its root to
 * bind. bind resolves the children one id at a time in field order, stops at the first one that is
 * absent and names it in a NullPointerException. When every lookup succeeds, the private
 * constructor stores each reference in a final public field, so the views can be read straight off
 * the binding.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.braterel.design.components.loading.DesignLoadingView;

import saldo.receiptscanner.app.R;

public final class FragmentPaywallBinding implements ViewBinding {
  /**
   * Private; getRoot returns this same ConstraintLayout, which is the view bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottom;

  /**
   * btnPrivacyPolicy and btnTermsOfUse are typed as AppCompatTextView rather than as buttons, so
   * only TextView and View methods are available on them without a cast.
   */
  @NonNull
  public final AppCompatTextView btnPrivacyPolicy;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final AppCompatTextView btnTermsOfUse;

  /**
   * btnTopBarClose is an AppCompatImageView while btnTopBarRestore below is a MaterialButton, so
   * code reaching the two must use the API of each type.
   */
  @NonNull
  public final AppCompatImageView btnTopBarClose;

  @NonNull
  public final MaterialButton btnTopBarRestore;

  /**
   * btnTrial, btnWeekly and btnYearly are typed as LinearLayoutCompat, so they expose container
   * methods. Their children are not reachable from this binding unless they are listed as fields
   * of their own.
   */
  @NonNull
  public final LinearLayoutCompat btnTrial;

  @NonNull
  public final LinearLayoutCompat btnWeekly;

  @NonNull
  public final LinearLayoutCompat btnYearly;

  @NonNull
  public final AppCompatImageView circleWeekly;

  @NonNull
  public final AppCompatImageView circleYearly;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and is not drawn, yet bind
   * still requires it.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final LinearLayoutCompat paywallBottomButtons;

  /**
   * This type comes from a separate design-components package; like every other field it must be
   * present in the layout or bind throws.
   */
  @NonNull
  public final DesignLoadingView restoreLoadingView;

  @NonNull
  public final AppCompatTextView save80;

  /**
   * The switch keeps its own checked state; the binding only stores the reference and neither
   * reads nor sets that state.
   */
  @NonNull
  public final SwitchCompat switchTrial;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView weeklyPrice1;

  @NonNull
  public final AppCompatTextView weeklyPrice2;

  @NonNull
  public final AppCompatTextView weeklyTitle;

  /**
   * Takes the root plus all twenty-four children in field order. It is private, so an instance can
   * only come from bind after every lookup has returned non-null.
   */
  private FragmentPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottom, @NonNull AppCompatTextView btnPrivacyPolicy,
      @NonNull MaterialButton btnSubscribe, @NonNull AppCompatTextView btnTermsOfUse,
      @NonNull AppCompatImageView btnTopBarClose, @NonNull MaterialButton btnTopBarRestore,
      @NonNull LinearLayoutCompat btnTrial, @NonNull LinearLayoutCompat btnWeekly,
      @NonNull LinearLayoutCompat btnYearly, @NonNull AppCompatImageView circleWeekly,
      @NonNull AppCompatImageView circleYearly, @NonNull Guideline guide,
      @NonNull LinearLayoutCompat paywallBottomButtons, @NonNull DesignLoadingView restoreLoadingView,
      @NonNull AppCompatTextView save80, @NonNull SwitchCompat switchTrial,
      @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
      @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView weeklyPrice1,
      @NonNull AppCompatTextView weeklyPrice2, @NonNull AppCompatTextView weeklyTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSubscribe = btnSubscribe;
    this.btnTermsOfUse = btnTermsOfUse;
    this.btnTopBarClose = btnTopBarClose;
    this.btnTopBarRestore = btnTopBarRestore;
    this.btnTrial = btnTrial;
    this.btnWeekly = btnWeekly;
    this.btnYearly = btnYearly;
    this.circleWeekly = circleWeekly;
    this.circleYearly = circleYearly;
    this.guide = guide;
    this.paywallBottomButtons = paywallBottomButtons;
    this.restoreLoadingView = restoreLoadingView;
    this.save80 = save80;
    this.switchTrial = switchTrial;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.title = title;
    this.weeklyPrice1 = weeklyPrice1;
    this.weeklyPrice2 = weeklyPrice2;
    this.weeklyTitle = weeklyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the paywall root itself. If it returned
    // the parent, bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_paywall, parent, false);
    // Attaching by hand needs a non-null parent; true with null throws NullPointerException here
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so whenever a break happens id names exactly
      // the view that was just found absent.
      id = R.id.bottom;
      LinearLayoutCompat bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      AppCompatTextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btnTermsOfUse;
      AppCompatTextView btnTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsOfUse == null) {
        break missingId;
      }

      id = R.id.btnTopBarClose;
      AppCompatImageView btnTopBarClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBarClose == null) {
        break missingId;
      }

      id = R.id.btnTopBarRestore;
      MaterialButton btnTopBarRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBarRestore == null) {
        break missingId;
      }

      id = R.id.btnTrial;
      LinearLayoutCompat btnTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnTrial == null) {
        break missingId;
      }

      id = R.id.btnWeekly;
      LinearLayoutCompat btnWeekly = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekly == null) {
        break missingId;
      }

      id = R.id.btnYearly;
      LinearLayoutCompat btnYearly = ViewBindings.findChildViewById(rootView, id);
      if (btnYearly == null) {
        break missingId;
      }

      id = R.id.circleWeekly;
      AppCompatImageView circleWeekly = ViewBindings.findChildViewById(rootView, id);
      if (circleWeekly == null) {
        break missingId;
      }

      id = R.id.circleYearly;
      AppCompatImageView circleYearly = ViewBindings.findChildViewById(rootView, id);
      if (circleYearly == null) {
        break missingId;
      }

      // The guideline is searched like any other child, so a layout without it fails here even
      // though it draws nothing.
      id = R.id.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.paywallBottomButtons;
      LinearLayoutCompat paywallBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (paywallBottomButtons == null) {
        break missingId;
      }

      // The loading view is required like every other child; its own type plays no part in the
      // lookup.
      id = R.id.restoreLoadingView;
      DesignLoadingView restoreLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (restoreLoadingView == null) {
        break missingId;
      }

      id = R.id.save80;
      AppCompatTextView save80 = ViewBindings.findChildViewById(rootView, id);
      if (save80 == null) {
        break missingId;
      }

      id = R.id.switchTrial;
      SwitchCompat switchTrial = ViewBindings.findChildViewById(rootView, id);
      if (switchTrial == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      AppCompatTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weeklyPrice1;
      AppCompatTextView weeklyPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPrice1 == null) {
        break missingId;
      }

      id = R.id.weeklyPrice2;
      AppCompatTextView weeklyPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPrice2 == null) {
        break missingId;
      }

      id = R.id.weeklyTitle;
      AppCompatTextView weeklyTitle = ViewBindings.findChildViewById(rootView, id);
      if (weeklyTitle == null) {
        break missingId;
      }

      // Arguments follow field order. The cast assumes the root passed to bind is a
      // ConstraintLayout and throws ClassCastException otherwise, before any binding is created.
      return new FragmentPaywallBinding((ConstraintLayout) rootView, bottom, btnPrivacyPolicy,
          btnSubscribe, btnTermsOfUse, btnTopBarClose, btnTopBarRestore, btnTrial, btnWeekly,
          btnYearly, circleWeekly, circleYearly, guide, paywallBottomButtons, restoreLoadingView,
          save80, switchTrial, text1, text2, text3, text4, title, weeklyPrice1, weeklyPrice2,
          weeklyTitle);
    }
    // Reached only via a break. If the first eleven lookups succeed and the guideline is absent,
    // id is R.id.guide and the message is the prefix followed by its name in package:type/entry
    // form; the remaining twelve views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
