/*
 * Holds typed references to the views of the item_receipt_deduction layout: two images and two
 * text views. Callers get an instance either from an inflate overload, which always ends in bind,
 * or by passing an existing view straight to bind. bind looks up each required child by id and
 * builds the holder only when all four are found. The fields are final and set once, so an
 * instance always points into the tree it was bound to.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class ItemReceiptDeductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoView;

  @NonNull
  public final ImageView ivReceipt;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvMerchant;

  private ItemReceiptDeductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoView, @NonNull ImageView ivReceipt,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvMerchant) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.ivReceipt = ivReceipt;
    this.tvCategory = tvCategory;
    this.tvMerchant = tvMerchant;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from the
    // parent without adding the view to it; adding is left to the step below.
    View root = inflater.inflate(R.layout.item_receipt_deduction, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptDeductionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it holding the id
    // that was not found. Checks run in field order: with both ivReceipt and tvMerchant absent,
    // the error names ivReceipt.
    missingId: {
      id = R.id.infoView;
      ImageView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.ivReceipt;
      ImageView ivReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivReceipt == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvMerchant;
      AppCompatTextView tvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchant == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      return new ItemReceiptDeductionBinding((ConstraintLayout) rootView, infoView, ivReceipt,
          tvCategory, tvMerchant);
    }
    // getResourceName turns the numeric id into its resource name so the message reads as a name,
    // not an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
