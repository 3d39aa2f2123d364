/*
 * Wraps the paywall screen's view tree so callers reach its children through typed fields instead
 * of repeated id lookups. Every instance comes from bind: either directly on an existing view, or
 * through inflate, which first inflates R.layout.fragment_paywall_v5. bind checks the required ids
 * one after another and wraps four included sections in their own bindings (deductionView,
 * featuresListView, offerContinerView and paywall3Section). It then either returns a fully
 * populated instance or throws, naming the first id it could not find. All fields are final, so
 * the object reflects the view tree as it stood when bind ran.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class FragmentPaywallV5Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given root to ConstraintLayout, so
   * a root of another type fails with ClassCastException rather than the missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final ScrollView containerLayout;

  /**
   * A nested binding rather than a plain view. bind finds the included container by
   * R.id.deductionView and hands it to FragmentDeduction1Binding.bind, so that section's children
   * are reached through this object.
   */
  @NonNull
  public final FragmentDeduction1Binding deductionView;

  @NonNull
  public final MaterialTextView detailsView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FragmentPaywallV5FeatureslistBinding featuresListView;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final FragmentPaywallV4OfferBinding offerContinerView;

  /**
   * Binding for the third section. Through its thirdVersionFeaturesList it gives a second
   * FragmentPaywallV5FeatureslistBinding besides featuresListView, each bound to a different
   * subtree.
   */
  @NonNull
  public final FragmentPaywallV5ThirdBinding paywall3Section;

  @NonNull
  public final MaterialTextView privacyPolicyView;

  @NonNull
  public final ViewPager2 reviewsViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialTextView termsOfUseView;

  @NonNull
  public final ImageView topImageView;

  @NonNull
  public final TextView tvMonthlyPriceCut;

  /**
   * Looked up by R.id.tvTitle across the root's descendants. The nested section bound by
   * FragmentPaywallV5ThirdBinding looks up the same id inside itself, so this field holds the
   * first match the search reaches among the root's children.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument reaching here is null.
   */
  private FragmentPaywallV5Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextView btnContinue,
      @NonNull ScrollView containerLayout, @NonNull FragmentDeduction1Binding deductionView,
      @NonNull MaterialTextView detailsView, @NonNull View dividerView,
      @NonNull FragmentPaywallV5FeatureslistBinding featuresListView,
      @NonNull LottieAnimationView loadingAnimation, @NonNull TextView loadingText,
      @NonNull FrameLayout loadingView, @NonNull FragmentPaywallV4OfferBinding offerContinerView,
      @NonNull FragmentPaywallV5ThirdBinding paywall3Section,
      @NonNull MaterialTextView privacyPolicyView, @NonNull ViewPager2 reviewsViewPager,
      @NonNull TabLayout tabLayout, @NonNull MaterialTextView termsOfUseView,
      @NonNull ImageView topImageView, @NonNull TextView tvMonthlyPriceCut,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.containerLayout = containerLayout;
    this.deductionView = deductionView;
    this.detailsView = detailsView;
    this.dividerView = dividerView;
    this.featuresListView = featuresListView;
    this.loadingAnimation = loadingAnimation;
    this.loadingText = loadingText;
    this.loadingView = loadingView;
    this.offerContinerView = offerContinerView;
    this.paywall3Section = paywall3Section;
    this.privacyPolicyView = privacyPolicyView;
    this.reviewsViewPager = reviewsViewPager;
    this.tabLayout = tabLayout;
    this.termsOfUseView = termsOfUseView;
    this.topImageView = topImageView;
    this.tvMonthlyPriceCut = tvMonthlyPriceCut;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view passed to bind, already cast to ConstraintLayout so callers get the
   * concrete type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPaywallV5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallV5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // always deferred here, so the view comes back unattached and the addView below attaches it
    // when requested.
    View root = inflater.inflate(R.layout.fragment_paywall_v5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the same checks run on the new root.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, with all 19 required child ids
   * present somewhere beneath it.
   */
  @NonNull
  public static FragmentPaywallV5Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    // The labelled block lets every failed check jump to the single throw after it. Leaving the
    // block normally is impossible because it ends in a return.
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

      id = R.id.deductionView;
      View deductionView = ViewBindings.findChildViewById(rootView, id);
      if (deductionView == null) {
        break missingId;
      }
      // The included subtree is bound immediately, before the next id is checked. Any exception
      // from the nested bind therefore surfaces ahead of a later missing id in this layout.
      FragmentDeduction1Binding binding_deductionView = FragmentDeduction1Binding.bind(deductionView);

      id = R.id.detailsView;
      MaterialTextView detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.featuresListView;
      View featuresListView = ViewBindings.findChildViewById(rootView, id);
      if (featuresListView == null) {
        break missingId;
      }
      // Same pattern as deductionView: the features list is wrapped now, so its own three lookups
      // run before loadingAnimation is searched.
      FragmentPaywallV5FeatureslistBinding binding_featuresListView = FragmentPaywallV5FeatureslistBinding.bind(featuresListView);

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
      View offerContinerView = ViewBindings.findChildViewById(rootView, id);
      if (offerContinerView == null) {
        break missingId;
      }
      FragmentPaywallV4OfferBinding binding_offerContinerView = FragmentPaywallV4OfferBinding.bind(offerContinerView);

      id = R.id.paywall3Section;
      View paywall3Section = ViewBindings.findChildViewById(rootView, id);
      if (paywall3Section == null) {
        break missingId;
      }
      // Binding this section also binds its own nested features list, so two levels of checks run
      // here before privacyPolicyView is looked up.
      FragmentPaywallV5ThirdBinding binding_paywall3Section = FragmentPaywallV5ThirdBinding.bind(paywall3Section);

      id = R.id.privacyPolicyView;
      MaterialTextView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      id = R.id.reviewsViewPager;
      ViewPager2 reviewsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (reviewsViewPager == null) {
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

      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      id = R.id.tvMonthlyPriceCut;
      TextView tvMonthlyPriceCut = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPriceCut == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All 19 children have been found by this point. The cast to ConstraintLayout is the last
      // step that can still fail.
      return new FragmentPaywallV5Binding((ConstraintLayout) rootView, btnClose, btnContinue,
          containerLayout, binding_deductionView, detailsView, dividerView, binding_featuresListView,
          loadingAnimation, loadingText, loadingView, binding_offerContinerView,
          binding_paywall3Section, privacyPolicyView, reviewsViewPager, tabLayout, termsOfUseView,
          topImageView, tvMonthlyPriceCut, tvTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // gives the package:id/name form; for example, if btnContinue exists but containerLayout does
    // not, the message ends in ...:id/containerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is signalled as a NullPointerException, so callers that want to handle a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
