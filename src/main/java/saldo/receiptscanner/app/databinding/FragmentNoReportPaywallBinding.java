/*
 * Holds the views of the fragment_no_report_paywall layout as nineteen final public fields, filled
 * once when the object is built. The two inflate overloads feed bind, and bind is the only path to
 * the private constructor. bind looks up each id below the root in a fixed order. If every id is
 * found it builds the object. If one is missing it stops at that id and throws an exception
 * carrying the id's resource name, so later ids are never looked up.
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

public final class FragmentNoReportPaywallBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to ConstraintLayout, so the root
   * element of this layout must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A close control typed as an image view, not a button, so callers attach click handling through
   * plain View methods.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnSubscribe;

  /**
   * A ConstraintLayout Guideline is still a View with an id, so it is looked up and must exist
   * like the other fields, even though it draws nothing.
   */
  @NonNull
  public final Guideline halfScreen;

  /**
   * TopCropImageView is a project view class; its declared type must match the layout element, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TopCropImageView ivMan;

  @NonNull
  public final AppCompatImageView ivSupport;

  @NonNull
  public final AppCompatImageView ivTemplates;

  @NonNull
  public final AppCompatImageView ivUnlimited;

  /**
   * LottieAnimationView comes from the Lottie library; starting, stopping and picking the
   * animation are left to the caller.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView loadingText;

  /**
   * loadingAnimation, loadingText and loadingView are bound separately, so showing or hiding each
   * one is up to the caller.
   */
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

  /**
   * A LinearLayout, so only container-level members such as visibility and click listeners apply
   * to it directly.
   */
  @NonNull
  public final LinearLayout vSubscriptionBlock;

  /**
   * Private, so every instance comes from bind, where each argument has passed a null check before
   * being passed in.
   */
  private FragmentNoReportPaywallBinding(@NonNull ConstraintLayout rootView,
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
    // Narrows the ViewBinding return type to ConstraintLayout for callers that need
    // layout-specific members.
    return rootView;
  }

  @NonNull
  public static FragmentNoReportPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoReportPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false: with true the inflater would return the parent
    // instead of the root that bind expects, so the parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_no_report_paywall, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is used directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoReportPaywallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the return at its end and
    // reaching the throw, with id left at the failing lookup.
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

      // Example: if halfScreen is missing, btnClose and btnSubscribe are found, id becomes
      // R.id.halfScreen, this lookup returns null, and the message names halfScreen; ivMan and the
      // later ids are never looked up.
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

      // The root cast happens only after all nineteen lookups succeed, so a missing child is
      // reported before a wrong root class.
      return new FragmentNoReportPaywallBinding((ConstraintLayout) rootView, btnClose, btnSubscribe,
          halfScreen, ivMan, ivSupport, ivTemplates, ivUnlimited, loadingAnimation, loadingText,
          loadingView, tvExplanation, tvSubTitle, tvSubscriptionName, tvSubscriptionPrice, tvSupport,
          tvTemplates, tvTitle, tvUnlimited, vSubscriptionBlock);
    }
    // getResourceName yields the package:type/entry form, so the message reads as an id name such
    // as id/halfScreen instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException is the single failure signal when the layout lacks any of
    // the views listed here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
