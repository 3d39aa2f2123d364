/*
 * Binds the bottom_dialog_edit_report_expense layout, a ConstraintLayout root, to typed fields for
 * a save button, a header, a divider, rate and title texts, and an OneLineRowWithAmount total.
 * inflate builds the tree and delegates to bind. bind finds each child by ID in a fixed order and
 * returns the binding only if all six exist. Otherwise it throws a NullPointerException naming the
 * first missing resource.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;
import saldo.utils.view.OneLineRowWithAmount;

public final class BottomDialogEditReportExpenseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnSave;

  public final ConstraintLayout header;

  public final View topDivider;

  public final TextView tvRate;

  public final TextView tvTitle;

  public final OneLineRowWithAmount tvTotal;

  public final ConstraintLayout vRoot;

  private BottomDialogEditReportExpenseBinding(ConstraintLayout rootView,
      MaterialButton btnSave, ConstraintLayout header, View topDivider,
      TextView tvRate, TextView tvTitle, OneLineRowWithAmount tvTotal,
      ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.header = header;
    this.topDivider = topDivider;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.vRoot = vRoot;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent, and nothing is attached.
   */
  public static BottomDialogEditReportExpenseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomDialogEditReportExpenseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the returned root is always the
    // dialog's own view; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_dialog_edit_report_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomDialogEditReportExpenseBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path below.
    missingId: {
      // Lookups run in field order and stop at the first null, so views after a missing one are
      // never checked.
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      OneLineRowWithAmount tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // vRoot is the root view itself, not a child lookup, so it needs no null check and is the
      // same object getRoot returns.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BottomDialogEditReportExpenseBinding((ConstraintLayout) rootView, btnSave, header,
          topDivider, tvRate, tvTitle, tvTotal, vRoot);
    }
    // id holds whichever lookup failed first. For example, if btnSave is found but header is not,
    // id is R.id.header and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
