/*
 * Binds the item_receipt layout to six typed child views and a ConstraintLayout root. inflate
 * creates the views and hands the root to bind. bind looks up the children in a fixed order, stops
 * at the first absent one, and throws a NullPointerException naming it. Only when all six lookups
 * succeed is the instance built through the private constructor, so a binding never holds a null
 * view.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;

import saldo.receiptscanner.app.R;

public final class ItemReceiptBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BigImageView ivReceipt;

  @NonNull
  public final ProgressBar recognitionProgressView;

  @NonNull
  public final LinearLayoutCompat topTitleContainerView;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final TextView tvExpensePrice;

  @NonNull
  public final AppCompatTextView tvMerchant;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private ItemReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull BigImageView ivReceipt,
      @NonNull ProgressBar recognitionProgressView,
      @NonNull LinearLayoutCompat topTitleContainerView, @NonNull AppCompatTextView tvCategory,
      @NonNull TextView tvExpensePrice, @NonNull AppCompatTextView tvMerchant) {
    this.rootView = rootView;
    this.ivReceipt = ivReceipt;
    this.recognitionProgressView = recognitionProgressView;
    this.topTitleContainerView = topTitleContainerView;
    this.tvCategory = tvCategory;
    this.tvExpensePrice = tvExpensePrice;
    this.tvMerchant = tvMerchant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params. Attaching happens below so bind always
    // wraps the item's own root.
    View root = inflater.inflate(R.layout.item_receipt, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // Lookup order: ivReceipt, recognitionProgressView, topTitleContainerView, tvCategory,
      // tvExpensePrice, tvMerchant. The first null stops the search.
      id = R.id.ivReceipt;
      BigImageView ivReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivReceipt == null) {
        break missingId;
      }

      id = R.id.recognitionProgressView;
      ProgressBar recognitionProgressView = ViewBindings.findChildViewById(rootView, id);
      if (recognitionProgressView == null) {
        break missingId;
      }

      id = R.id.topTitleContainerView;
      LinearLayoutCompat topTitleContainerView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleContainerView == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvExpensePrice;
      TextView tvExpensePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExpensePrice == null) {
        break missingId;
      }

      id = R.id.tvMerchant;
      AppCompatTextView tvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchant == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ItemReceiptBinding((ConstraintLayout) rootView, ivReceipt, recognitionProgressView,
          topTitleContainerView, tvCategory, tvExpensePrice, tvMerchant);
    }
    // Reached only by a break. If recognitionProgressView and tvCategory are both missing, the
    // message names recognitionProgressView, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
