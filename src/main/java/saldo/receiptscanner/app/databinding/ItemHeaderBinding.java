/*
 * Wraps the item_header layout, whose root is a single AppCompatTextView with no children to look
 * up. bind just null-checks and casts the root, so the only failures are a null or a wrongly typed
 * view.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import saldo.receiptscanner.app.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemHeaderBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // Explicit check, because with no child lookups nothing else would reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatTextView.
    return new ItemHeaderBinding((AppCompatTextView) rootView);
  }
}
