/*
 * Wraps the item_add_buton layout, whose root is itself a OneLineActionRow and which exposes no
 * child views. bind only null-checks and casts the root, so it performs no id lookups and never
 * reports a missing view.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import saldo.receiptscanner.app.R;
import saldo.utils.view.OneLineActionRow;

public final class ItemAddButonBinding implements ViewBinding {
  @NonNull
  private final OneLineActionRow rootView;

  private ItemAddButonBinding(@NonNull OneLineActionRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public OneLineActionRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddButonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddButonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_buton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddButonBinding bind(@NonNull View rootView) {
    // Checked explicitly because, with no child lookups, nothing else would reject a null root
    // before the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a OneLineActionRow.
    return new ItemAddButonBinding((OneLineActionRow) rootView);
  }
}
