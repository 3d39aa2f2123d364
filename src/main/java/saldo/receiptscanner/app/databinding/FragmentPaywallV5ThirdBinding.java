/*
 * Binds the third paywall section: a ConstraintLayout holding several text views, a
 * LinearLayoutCompat and an embedded feature list. bind runs its lookups in field order and treats
 * the root itself as paywall3SectionView. It delegates the embedded list to
 * FragmentPaywallV5FeatureslistBinding.bind, whose own three checks run before tvTitle is looked
 * up. FragmentPaywallV5Binding.bind reaches this class through its paywall3Section include, so a
 * failure here surfaces as an exception from the outer bind.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class FragmentPaywallV5ThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView isItReallyDeductible;

  /**
   * Always the root itself, so this field and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout paywall3SectionView;

  @NonNull
  public final LinearLayoutCompat subtitle2View;

  @NonNull
  public final TextView subtitleView;

  /**
   * A nested binding: its deductionLineView, liveSupportLineView and textView come from the
   * included subtree, not from this section's own lookups.
   */
  @NonNull
  public final FragmentPaywallV5FeatureslistBinding thirdVersionFeaturesList;

  @NonNull
  public final TextView tvTitle;

  private FragmentPaywallV5ThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView isItReallyDeductible,
      @NonNull ConstraintLayout paywall3SectionView,
      @NonNull LinearLayoutCompat subtitle2View, @NonNull TextView subtitleView,
      @NonNull FragmentPaywallV5FeatureslistBinding thirdVersionFeaturesList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.isItReallyDeductible = isItReallyDeductible;
    this.paywall3SectionView = paywall3SectionView;
    this.subtitle2View = subtitle2View;
    this.subtitleView = subtitleView;
    this.thirdVersionFeaturesList = thirdVersionFeaturesList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallV5ThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallV5ThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Used when the section is shown on its own; inside the paywall, the outer bind calls bind on
    // the included view instead.
    View root = inflater.inflate(R.layout.fragment_paywall_v5_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallV5ThirdBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.isItReallyDeductible;
      TextView isItReallyDeductible = ViewBindings.findChildViewById(rootView, id);
      if (isItReallyDeductible == null) {
        break missingId;
      }

      // Assigned without a lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here, before subtitle2View is searched.
      ConstraintLayout paywall3SectionView = (ConstraintLayout) rootView;

      id = R.id.subtitle2View;
      LinearLayoutCompat subtitle2View = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2View == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.thirdVersionFeaturesList;
      View thirdVersionFeaturesList = ViewBindings.findChildViewById(rootView, id);
      if (thirdVersionFeaturesList == null) {
        break missingId;
      }
      // If this included view lacks any of the list's three ids, the NullPointerException comes
      // from the nested bind and names that inner id rather than one from this layout.
      FragmentPaywallV5FeatureslistBinding binding_thirdVersionFeaturesList = FragmentPaywallV5FeatureslistBinding.bind(thirdVersionFeaturesList);

      // Looked up after the nested list, across all descendants of this section, including that
      // list's subtree.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as paywall3SectionView.
      return new FragmentPaywallV5ThirdBinding((ConstraintLayout) rootView, isItReallyDeductible,
          paywall3SectionView, subtitle2View, subtitleView, binding_thirdVersionFeaturesList,
          tvTitle);
    }
    // Reports whichever of isItReallyDeductible, subtitle2View, subtitleView,
    // thirdVersionFeaturesList or tvTitle failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
