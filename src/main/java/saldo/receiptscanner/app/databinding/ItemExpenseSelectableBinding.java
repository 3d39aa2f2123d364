/*
 * Binds the item_expense_selectable layout to seven typed child views and to its ConstraintLayout
 * root. inflate passes the new root to bind. bind looks up each child in a fixed order and reports
 * the first absent one through a NullPointerException. The viewGroup field is not looked up: it is
 * the root itself, so the binding exposes that one layout under two names.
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

import com.github.piasy.biv.view.BigImageView;

import saldo.receiptscanner.app.R;

public final class ItemExpenseSelectableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View expenseClickableAreaView;

  @NonNull
  public final BigImageView ivReceipt;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final TextView tvExpensePrice;

  @NonNull
  public final AppCompatTextView tvMerchant;

  /**
   * Same object as rootView. bind fills both from the same root view, so changes made through
   * viewGroup show on getRoot() too.
   */
  @NonNull
  public final ConstraintLayout viewGroup;

  /**
   * Private, so only bind creates instances, and only after every looked-up child was found.
   */
  private ItemExpenseSelectableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addView, @NonNull View dividerView,
      @NonNull View expenseClickableAreaView, @NonNull BigImageView ivReceipt,
      @NonNull AppCompatTextView tvCategory, @NonNull TextView tvExpensePrice,
      @NonNull AppCompatTextView tvMerchant, @NonNull ConstraintLayout viewGroup) {
    this.rootView = rootView;
    this.addView = addView;
    this.dividerView = dividerView;
    this.expenseClickableAreaView = expenseClickableAreaView;
    this.ivReceipt = ivReceipt;
    this.tvCategory = tvCategory;
    this.tvExpensePrice = tvExpensePrice;
    this.tvMerchant = tvMerchant;
    this.viewGroup = viewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpenseSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpenseSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params for the root. Attaching is done separately, so bind
    // always gets the item root, never the parent.
    View root = inflater.inflate(R.layout.item_expense_selectable, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpenseSelectableBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run in this order: addView, dividerView, expenseClickableAreaView, ivReceipt,
      // tvCategory, tvExpensePrice, tvMerchant. The first null one is the one reported.
      id = R.id.addView;
      ImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.expenseClickableAreaView;
      View expenseClickableAreaView = ViewBindings.findChildViewById(rootView, id);
      if (expenseClickableAreaView == null) {
        break missingId;
      }

      id = R.id.ivReceipt;
      BigImageView ivReceipt = ViewBindings.findChildViewById(rootView, id);
      if (ivReceipt == null) {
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

      // Needs no null check, since it is the root already passed in. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout viewGroup = (ConstraintLayout) rootView;

      return new ItemExpenseSelectableBinding((ConstraintLayout) rootView, addView, dividerView,
          expenseClickableAreaView, ivReceipt, tvCategory, tvExpensePrice, tvMerchant, viewGroup);
    }
    // Reached only by a break. If ivReceipt and tvMerchant are both missing, the message names
    // ivReceipt, because lookup stops at the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
