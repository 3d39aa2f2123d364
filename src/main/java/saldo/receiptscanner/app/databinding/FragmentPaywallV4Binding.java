/*
 * Binds a fragment_paywall_v4 view tree to a ConstraintLayout root and seventeen child references.
 * These include a TabLayout, a ViewPager2 and a nested FragmentPaywallV4OfferBinding built from
 * one child subtree. Callers inflate the layout, optionally attaching it to a parent, or bind an
 * existing tree; either way bind resolves each child in a fixed order. Construction happens only
 * when every lookup, including the nested binding's own lookups, succeeds. Otherwise a
 * NullPointerException names the missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import saldo.receiptscanner.app.R;
import saldo.utils.view.TopCropImageView;

/**
 * Class used as a wrapper for view binding.
 */
public final class FragmentPaywallV4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Typed as TextView here, unlike the MaterialButton of the same id in the v3 binding, so code
   * using this field can rely only on TextView methods.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ScrollView containerLayout;

  @NonNull
  public final MaterialTextView detailsView;

  @NonNull
  public final TopCropImageView ivMan;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * A whole nested binding rather than a view: its getRoot is the child found under the
   * offerContinerView id, and the offer views are reached through it, for example
   * offerContinerView.offerSkipView.
   */
  @NonNull
  public final FragmentPaywallV4OfferBinding offerContinerView;

  @NonNull
  public final MaterialTextView privacyPolicyView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialTextView termsOfUseView;

  @NonNull
  public final TextView tvMonthlyPrice;

  @NonNull
  public final TextView tvMonthlyPriceCut;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPaywallV4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextView btnContinue,
      @NonNull ScrollView containerLayout, @NonNull MaterialTextView detailsView,
      @NonNull TopCropImageView ivMan, @NonNull LottieAnimationView loadingAnimation,
      @NonNull TextView loadingText, @NonNull FrameLayout loadingView,
      @NonNull FragmentPaywallV4OfferBinding offerContinerView,
      @NonNull MaterialTextView privacyPolicyView, @NonNull TabLayout tabLayout,
      @NonNull MaterialTextView termsOfUseView, @NonNull TextView tvMonthlyPrice,
      @NonNull TextView tvMonthlyPriceCut, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.containerLayout = containerLayout;
    this.detailsView = detailsView;
    this.ivMan = ivMan;
    this.loadingAnimation = loadingAnimation;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.offerContinerView = offerContinerView;
    this.privacyPolicyView = privacyPolicyView;
    this.tabLayout = tabLayout;
    this.termsOfUseView = termsOfUseView;
    this.tvMonthlyPrice = tvMonthlyPrice;
    this.tvMonthlyPriceCut = tvMonthlyPriceCut;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallV4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, so no
    // container-derived layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root; the manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_paywall_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallV4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so the code after the block reports exactly the view whose
    // lookup failed first in this order.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.containerLayout;
      ScrollView containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.detailsView;
      MaterialTextView detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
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

      id = R.id.offerContinerView;
      // Fetched as a plain View because its concrete type is checked by the nested bind, which
      // casts it to ConstraintLayout.
      View offerContinerView = ViewBindings.findChildViewById(rootView, id);
      if (offerContinerView == null) {
        break missingId;
      }
      // The nested bind runs the offer layout's own lookups. If one of those is missing, its
      // NullPointerException leaves this method directly and names the inner id, for example
      // offerSkipView. It does not name an id of this layout, and the lookups from
      // privacyPolicyView onward are never run.
      FragmentPaywallV4OfferBinding binding_offerContinerView = FragmentPaywallV4OfferBinding.bind(offerContinerView);

      id = R.id.privacyPolicyView;
      MaterialTextView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.tvMonthlyPriceCut;
      TextView tvMonthlyPriceCut = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPriceCut == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen references exist; the ConstraintLayout cast fails with
      // ClassCastException for a root of any other type.
      return new FragmentPaywallV4Binding((ConstraintLayout) rootView, btnClose, btnContinue,
          containerLayout, detailsView, ivMan, loadingAnimation, loadingText, loadingView,
          binding_offerContinerView, privacyPolicyView, tabLayout, termsOfUseView, tvMonthlyPrice,
          tvMonthlyPriceCut, tvSubTitle, tvTitle, viewPager);
    }
    // Converts the last stored id to its resource name so the message identifies which view of
    // this layout was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
