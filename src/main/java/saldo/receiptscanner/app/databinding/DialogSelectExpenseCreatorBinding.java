/*
 * Inflates dialog_select_expense_creator through the same path as the other bindings: inflate
 * without attaching, optionally add to the parent, then bind(). bind() requires both text views
 * and returns them typed beside the LinearLayout root. A missing view ends in a
 * NullPointerException carrying its resource name.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

/**
 * Holds typed views of dialog_select_expense_creator (scan a receipt or create an expense by hand). The root
 * must be a LinearLayout.
 */
public final class DialogSelectExpenseCreatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateManually;

  @NonNull
  public final TextView tvScanReceipt;

  private DialogSelectExpenseCreatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCreateManually, @NonNull TextView tvScanReceipt) {
    this.rootView = rootView;
    this.tvCreateManually = tvCreateManually;
    this.tvScanReceipt = tvScanReceipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectExpenseCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectExpenseCreatorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets its layout params apply to the root. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_select_expense_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectExpenseCreatorBinding bind(@NonNull View rootView) {
    // The id of the current lookup, kept outside the labelled block for the error message.
    int id;
    missingId: {
      id = R.id.tvCreateManually;
      TextView tvCreateManually = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateManually == null) {
        break missingId;
      }

      // Looked up only after tvCreateManually was found, so the error names the first missing view
      // in this order.
      id = R.id.tvScanReceipt;
      TextView tvScanReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvScanReceipt == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, and throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogSelectExpenseCreatorBinding((LinearLayout) rootView, tvCreateManually,
          tvScanReceipt);
    }
    // Example: without tvScanReceipt, the message ends with that view's resource name, in
    // "package:id/tvScanReceipt" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
