/*
 * Binds a fragment_paywall_v4_offer view tree: a ConstraintLayout root and six child views looked
 * up by id. The binding is made either standalone through inflate or nested inside
 * FragmentPaywallV4Binding. That binding's bind passes one of its children to bind here. The root
 * is exposed twice, through getRoot and through offerView.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

/**
 * Class used as a wrapper for view binding.
 */
public final class FragmentPaywallV4OfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView offerContinueView;

  @NonNull
  public final ImageView offerImageView;

  @NonNull
  public final ImageView offerReceiptView;

  @NonNull
  public final AppCompatTextView offerSkipView;

  @NonNull
  public final TextView offerSubtitleView;

  @NonNull
  public final TextView offerTitleView;

  /**
   * Refers to the same object as rootView: bind assigns both from one cast of the root, so changes
   * made through either affect the same view.
   */
  @NonNull
  public final ConstraintLayout offerView;

  private FragmentPaywallV4OfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView offerContinueView, @NonNull ImageView offerImageView,
      @NonNull ImageView offerReceiptView, @NonNull AppCompatTextView offerSkipView,
      @NonNull TextView offerSubtitleView, @NonNull TextView offerTitleView,
      @NonNull ConstraintLayout offerView) {
    this.rootView = rootView;
    this.offerContinueView = offerContinueView;
    this.offerImageView = offerImageView;
    this.offerReceiptView = offerReceiptView;
    this.offerSkipView = offerSkipView;
    this.offerSubtitleView = offerSubtitleView;
    this.offerTitleView = offerTitleView;
    this.offerView = offerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallV4OfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallV4OfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation so bind gets the layout root itself; a non-null parent
    // is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_paywall_v4_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallV4OfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the six children are looked up here; the root needs no lookup, so a missing-id failure
    // can name only one of these six ids.
    missingId: {
      id = R.id.offerContinueView;
      TextView offerContinueView = ViewBindings.findChildViewById(rootView, id);
      if (offerContinueView == null) {
        break missingId;
      }

      id = R.id.offerImageView;
      ImageView offerImageView = ViewBindings.findChildViewById(rootView, id);
      if (offerImageView == null) {
        break missingId;
      }

      id = R.id.offerReceiptView;
      ImageView offerReceiptView = ViewBindings.findChildViewById(rootView, id);
      if (offerReceiptView == null) {
        break missingId;
      }

      id = R.id.offerSkipView;
      AppCompatTextView offerSkipView = ViewBindings.findChildViewById(rootView, id);
      if (offerSkipView == null) {
        break missingId;
      }

      id = R.id.offerSubtitleView;
      TextView offerSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (offerSubtitleView == null) {
        break missingId;
      }

      id = R.id.offerTitleView;
      TextView offerTitleView = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleView == null) {
        break missingId;
      }

      // Takes the root itself rather than a child lookup, so there is no null check. A root of
      // another type throws ClassCastException here instead of the NullPointerException used for
      // missing ids.
      ConstraintLayout offerView = (ConstraintLayout) rootView;

      return new FragmentPaywallV4OfferBinding((ConstraintLayout) rootView, offerContinueView,
          offerImageView, offerReceiptView, offerSkipView, offerSubtitleView, offerTitleView,
          offerView);
    }
    // When this bind is called from the v4 binding, this exception propagates through that caller
    // unchanged, so the reported id belongs to the offer layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
