/*
 * Wraps the root ConstraintLayout of fragment_intro_select_receipt_flow in final fields for two
 * MaterialButtons, an image view and a text view, so callers skip repeated view lookups. Both
 * inflate overloads end in bind. bind searches each child id in a fixed order and builds the
 * object through the private constructor. If a child is absent, it throws and names the first id
 * it could not find.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;

public final class FragmentIntroSelectReceiptFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNoReceipt;

  @NonNull
  public final MaterialButton btnScanReceipt;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView title;

  private FragmentIntroSelectReceiptFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNoReceipt, @NonNull MaterialButton btnScanReceipt,
      @NonNull AppCompatImageView logo, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnNoReceipt = btnNoReceipt;
    this.btnScanReceipt = btnScanReceipt;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroSelectReceiptFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroSelectReceiptFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. The addView below then attaches the view only when the caller
    // asks.
    View root = inflater.inflate(R.layout.fragment_intro_select_receipt_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroSelectReceiptFlowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    missingId: {
      id = R.id.btnNoReceipt;
      MaterialButton btnNoReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnNoReceipt == null) {
        break missingId;
      }

      id = R.id.btnScanReceipt;
      MaterialButton btnScanReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnScanReceipt == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentIntroSelectReceiptFlowBinding((ConstraintLayout) rootView, btnNoReceipt,
          btnScanReceipt, logo, title);
    }
    // Reached only through a break, so id is the first missing view in lookup order. For example,
    // with btnNoReceipt present and btnScanReceipt absent, the message names btnScanReceipt, and
    // logo and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
