/*
 * Binds the bottom_dialog_expense_action layout, a LinearLayout root, to three TextView fields:
 * delete, empty and to-report. inflate creates the view tree and passes it to bind. bind resolves
 * each child by ID in that order and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class BottomDialogExpenseActionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDelete;

  public final TextView tvEmpty;

  public final TextView tvToReport;

  private BottomDialogExpenseActionBinding(LinearLayout rootView, TextView tvDelete,
      TextView tvEmpty, TextView tvToReport) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvEmpty = tvEmpty;
    this.tvToReport = tvToReport;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomDialogExpenseActionBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static BottomDialogExpenseActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true; in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_dialog_expense_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomDialogExpenseActionBinding bind(View rootView) {
    int id;
    // A null result from any lookup leaves this block, skipping construction.
    missingId: {
      // Checked in a fixed order, so only the first missing view is reported even if several are
      // absent.
      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvToReport;
      TextView tvToReport = ViewBindings.findChildViewById(rootView, id);
      if (tvToReport == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new BottomDialogExpenseActionBinding((LinearLayout) rootView, tvDelete, tvEmpty,
          tvToReport);
    }
    // For example, if tvDelete and tvEmpty resolve but tvToReport does not, id is R.id.tvToReport
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
