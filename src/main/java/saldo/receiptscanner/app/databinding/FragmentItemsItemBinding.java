/*
 * Binds the fragment_items_item layout, whose root view is itself a TwoLineRow, so there are no
 * children to look up. The private rootView, the public twoLineRowView and getRoot all give the
 * same object.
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

public final class FragmentItemsItemBinding implements ViewBinding {
  @NonNull
  private final TwoLineRow rootView;

  /**
   * The same object as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final TwoLineRow twoLineRowView;

  private FragmentItemsItemBinding(@NonNull TwoLineRow rootView,
      @NonNull TwoLineRow twoLineRowView) {
    this.rootView = rootView;
    this.twoLineRowView = twoLineRowView;
  }

  @Override
  @NonNull
  public TwoLineRow getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_items_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemsItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast twice, once for this field and once for rootView, but both casts yield one
    // object. A root that is not a TwoLineRow throws ClassCastException before the constructor
    // runs.
    TwoLineRow twoLineRowView = (TwoLineRow) rootView;

    return new FragmentItemsItemBinding((TwoLineRow) rootView, twoLineRowView);
  }
}
