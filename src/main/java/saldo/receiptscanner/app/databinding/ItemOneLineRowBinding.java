/*
 * Wraps the item_one_line_row layout, whose root is a OneLineRow. The root is exposed both through
 * getRoot and through the public vRow field. bind null-checks and casts the root once and does no
 * child lookups.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import saldo.receiptscanner.app.R;
import saldo.utils.view.OneLineRow;

public final class ItemOneLineRowBinding implements ViewBinding {
  @NonNull
  private final OneLineRow rootView;

  /**
   * Same object as the root; bind fills both from the same root view.
   */
  @NonNull
  public final OneLineRow vRow;

  private ItemOneLineRowBinding(@NonNull OneLineRow rootView, @NonNull OneLineRow vRow) {
    this.rootView = rootView;
    this.vRow = vRow;
  }

  @Override
  @NonNull
  public OneLineRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneLineRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneLineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_one_line_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneLineRowBinding bind(@NonNull View rootView) {
    // Explicit check, since no lookup would otherwise catch a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a OneLineRow.
    OneLineRow vRow = (OneLineRow) rootView;

    return new ItemOneLineRowBinding((OneLineRow) rootView, vRow);
  }
}
