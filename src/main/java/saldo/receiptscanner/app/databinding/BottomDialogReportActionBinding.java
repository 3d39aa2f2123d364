/*
 * Binds the bottom_dialog_report_action layout, a LinearLayout root with a single delete TextView,
 * to typed fields. inflate builds the view tree and hands it to bind, which finds that TextView by
 * ID. If the TextView is missing, bind throws a NullPointerException naming the resource.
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

public final class BottomDialogReportActionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvDelete;

  private BottomDialogReportActionBinding(LinearLayout rootView,
      TextView tvDelete) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BottomDialogReportActionBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  public static BottomDialogReportActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached manually, so the returned view is always the
    // layout root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_dialog_report_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomDialogReportActionBinding bind(View rootView) {
    int id;
    // With one lookup, the only way to reach the error path is a missing tvDelete.
    missingId: {
      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new BottomDialogReportActionBinding((LinearLayout) rootView, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
