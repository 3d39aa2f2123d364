/*
 * Binds the fragment_soft_paywall layout to nineteen typed child views plus its root
 * ConstraintLayout. The children are a close image, a MaterialButton for subscribing, a Guideline,
 * a TopCropImageView, three feature icons with their three text labels, title, subtitle and
 * explanation texts, subscription name and price texts inside or beside a LinearLayout, and a
 * loading group made of a FrameLayout, a Lottie animation and a text. inflate produces the view
 * tree and forwards the root to bind. bind resolves the nineteen ids one after another and gives
 * up at the first absent one. The private constructor is the only place the fields are assigned,
 * so a binding always holds a full set of non-null views.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;
import saldo.utils.view.TopCropImageView;

public final class FragmentSoftPaywallBinding implements ViewBinding {
  /**
   * This is the same view passed to bind, and getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnSubscribe;

  /**
   * A Guideline is a ConstraintLayout helper view. It is still found by id like the other
   * children, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline halfScreen;

  @NonNull
  public final TopCropImageView ivMan;

  @NonNull
  public final AppCompatImageView ivSupport;

  @NonNull
  public final AppCompatImageView ivTemplates;

  @NonNull
  public final AppCompatImageView ivUnlimited;

  /**
   * The animation, its text and the FrameLayout are separate fields. Each is looked up from the
   * root on its own, whatever their nesting in the layout.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TextView tvExplanation;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvSubscriptionName;

  @NonNull
  public final TextView tvSubscriptionPrice;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTemplates;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlimited;

  @NonNull
  public final LinearLayout vSubscriptionBlock;

  /**
   * The nineteen child parameters arrive in the same alphabetical order that bind looks them up. A
   * mismatch between this signature and the call in bind would compile where types agree, for
   * example among the many TextView parameters, and silently misassign views.
   */
  private FragmentSoftPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnSubscribe,
      @NonNull Guideline halfScreen, @NonNull TopCropImageView ivMan,
      @NonNull AppCompatImageView ivSupport, @NonNull AppCompatImageView ivTemplates,
      @NonNull AppCompatImageView ivUnlimited, @NonNull LottieAnimationView loadingAnimation,
      @NonNull TextView loadingText, @NonNull FrameLayout loadingView,
      @NonNull TextView tvExplanation, @NonNull TextView tvSubTitle,
      @NonNull TextView tvSubscriptionName, @NonNull TextView tvSubscriptionPrice,
      @NonNull TextView tvSupport, @NonNull TextView tvTemplates, @NonNull TextView tvTitle,
      @NonNull TextView tvUnlimited, @NonNull LinearLayout vSubscriptionBlock) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubscribe = btnSubscribe;
    this.halfScreen = halfScreen;
    this.ivMan = ivMan;
    this.ivSupport = ivSupport;
    this.ivTemplates = ivTemplates;
    this.ivUnlimited = ivUnlimited;
    this.loadingAnimation = loadingAnimation;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.tvExplanation = tvExplanation;
    this.tvSubTitle = tvSubTitle;
    this.tvSubscriptionName = tvSubscriptionName;
    this.tvSubscriptionPrice = tvSubscriptionPrice;
    this.tvSupport = tvSupport;
    this.tvTemplates = tvTemplates;
    this.tvTitle = tvTitle;
    this.tvUnlimited = tvUnlimited;
    this.vSubscriptionBlock = vSubscriptionBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoftPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoftPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. Attaching is done by hand below, so attachToParent
    // true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_soft_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoftPaywallBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step records the id before searching, so when any step breaks out, id names exactly the
    // view that was not found. Later ids are never checked after a miss.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.halfScreen;
      Guideline halfScreen = ViewBindings.findChildViewById(rootView, id);
      if (halfScreen == null) {
        break missingId;
      }

      id = R.id.ivMan;
      TopCropImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.ivSupport;
      AppCompatImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.ivTemplates;
      AppCompatImageView ivTemplates = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplates == null) {
        break missingId;
      }

      id = R.id.ivUnlimited;
      AppCompatImageView ivUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlimited == null) {
        break missingId;
      }

      // The Lottie view is found by id like any other view. Its animation content plays no part in
      // whether bind succeeds.
      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvExplanation;
      TextView tvExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tvExplanation == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionName;
      TextView tvSubscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionName == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionPrice;
      TextView tvSubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionPrice == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tvTemplates;
      TextView tvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplates == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnlimited;
      TextView tvUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimited == null) {
        break missingId;
      }

      id = R.id.vSubscriptionBlock;
      LinearLayout vSubscriptionBlock = ViewBindings.findChildViewById(rootView, id);
      if (vSubscriptionBlock == null) {
        break missingId;
      }

      // The cast of the root happens only here, after all nineteen lookups pass. A
      // non-ConstraintLayout root therefore raises ClassCastException instead of the missing-view
      // error.
      return new FragmentSoftPaywallBinding((ConstraintLayout) rootView, btnClose, btnSubscribe,
          halfScreen, ivMan, ivSupport, ivTemplates, ivUnlimited, loadingAnimation, loadingText,
          loadingView, tvExplanation, tvSubTitle, tvSubscriptionName, tvSubscriptionPrice,
          tvSupport, tvTemplates, tvTitle, tvUnlimited, vSubscriptionBlock);
    }
    // getResourceName converts the last id stored in id into its resource name, which the
    // NullPointerException message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
