/*
 * Wraps the progress_receipt_indicator layout, which exposes no child views, only its FrameLayout
 * root through getRoot. inflate builds the tree and bind checks for null before wrapping it.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import saldo.receiptscanner.app.R;

public final class ProgressReceiptIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ProgressReceiptIndicatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressReceiptIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressReceiptIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens just below, and a null parent
    // with attachToParent true throws there.
    View root = inflater.inflate(R.layout.progress_receipt_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressReceiptIndicatorBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout; any other type throws ClassCastException.
    return new ProgressReceiptIndicatorBinding((FrameLayout) rootView);
  }
}
