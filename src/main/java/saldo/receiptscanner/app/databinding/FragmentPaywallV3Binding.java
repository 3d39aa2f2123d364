/*
 * Binds a fragment_paywall_v3 view tree, whose root is a ConstraintLayout, to twelve typed child
 * references, among them a MaterialButton, a LottieAnimationView and a TopCropImageView. Callers
 * either inflate the layout, optionally attaching it to a parent, or pass an already inflated tree
 * to bind. Both paths end in bind, which resolves the children in a fixed order and constructs the
 * binding only when every one was found. All fields are final and set once in the private
 * constructor, so a binding keeps pointing at the views it was created with.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import saldo.receiptscanner.app.R;
import saldo.utils.view.TopCropImageView;

/**
 * Class used as a wrapper for view binding.
 */
public final class FragmentPaywallV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ScrollView containerLayout;

  @NonNull
  public final TopCropImageView ivMan;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final MaterialTextView privacyPolicyView;

  @NonNull
  public final MaterialTextView termsOfUseView;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentPaywallV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnContinue,
      @NonNull ScrollView containerLayout, @NonNull TopCropImageView ivMan,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView loadingText,
      @NonNull FrameLayout loadingView, @NonNull MaterialTextView privacyPolicyView,
      @NonNull MaterialTextView termsOfUseView, @NonNull TextView tvMonthlyPrice,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.containerLayout = containerLayout;
    this.ivMan = ivMan;
    this.loadingAnimation = loadingAnimation;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.privacyPolicyView = privacyPolicyView;
    this.termsOfUseView = termsOfUseView;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view object that bind received, so callers hand this to the framework
    // as the fragment's content.
    return rootView;
  }

  @NonNull
  public static FragmentPaywallV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so the inflated root gets no layout
    // params derived from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false always yields the layout's own root for bind; attaching happens
    // afterwards by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_paywall_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallV3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id still names the view that was
    // absent. Lookups run in the written order: if both tvSubTitle and tvTitle are absent, the
    // error names tvSubTitle because it is checked first.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ScrollView containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ivMan;
      TopCropImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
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

      id = R.id.privacyPolicyView;
      MaterialTextView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.termsOfUseView;
      MaterialTextView termsOfUseView = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseView == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPrice;
      TextView tvMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast throws ClassCastException if the
      // passed root is not a ConstraintLayout.
      return new FragmentPaywallV3Binding((ConstraintLayout) rootView, btnClose, btnContinue,
          containerLayout, ivMan, loadingAnimation, loadingText, loadingView, privacyPolicyView,
          termsOfUseView, tvMonthlyPrice, tvSubTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // says which view the layout lacks instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
