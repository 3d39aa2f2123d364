/*
 * Binds the item_report_expense layout, exposing an icon, a TwoLineRowSimple, a LinearLayout and
 * two text views as final fields. The inflate overloads produce the view tree and hand it to bind.
 * bind looks up the five children by id in a fixed order and stops at the first one that is
 * missing. A missing child raises an exception carrying that child's resource name, so a layout
 * edit that drops or renames an id fails at binding time rather than at first use.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;
import saldo.utils.view.TwoLineRowSimple;

public final class ItemReportExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TwoLineRowSimple tvExpense;

  @NonNull
  public final LinearLayout tvExpensePrice;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvRate;

  private ItemReportExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TwoLineRowSimple tvExpense,
      @NonNull LinearLayout tvExpensePrice, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvRate) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvExpense = tvExpense;
    this.tvExpensePrice = tvExpensePrice;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attach, so the root is created detached
    // and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching is done separately so the
    // same code path serves both cases.
    View root = inflater.inflate(R.layout.item_report_expense, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportExpenseBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out with id still set to the id it was searching
    // for, which the code after the block reports. The order is ivIcon, tvExpense, tvExpensePrice,
    // tvPrice, tvRate, so if several are missing only the first in that order is named.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvExpense;
      TwoLineRowSimple tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tvExpensePrice;
      LinearLayout tvExpensePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvExpensePrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new ItemReportExpenseBinding((LinearLayout) rootView, ivIcon, tvExpense,
          tvExpensePrice, tvPrice, tvRate);
    }
    // Builds the error text from the resource name of the first id that could not be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
