/*
 * Binds the item_two_line_row layout, whose root view is itself the TwoLineRow, so no child
 * lookups are needed. inflate creates the tree and bind wraps it; the holder's root and its vRow
 * field both refer to that one view.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import saldo.receiptscanner.app.R;
import saldo.utils.view.TwoLineRow;

public final class ItemTwoLineRowBinding implements ViewBinding {
  @NonNull
  private final TwoLineRow rootView;

  @NonNull
  public final TwoLineRow vRow;

  private ItemTwoLineRowBinding(@NonNull TwoLineRow rootView, @NonNull TwoLineRow vRow) {
    this.rootView = rootView;
    this.vRow = vRow;
  }

  @Override
  @NonNull
  public TwoLineRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTwoLineRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTwoLineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_two_line_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTwoLineRowBinding bind(@NonNull View rootView) {
    // This explicit check yields a NullPointerException labelled rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Because the row is the layout root, vRow is just the root cast to TwoLineRow; a root of any
    // other type throws ClassCastException.
    TwoLineRow vRow = (TwoLineRow) rootView;

    return new ItemTwoLineRowBinding((TwoLineRow) rootView, vRow);
  }
}
