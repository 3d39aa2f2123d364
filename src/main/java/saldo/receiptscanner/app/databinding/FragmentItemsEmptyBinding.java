/*
 * Wraps the root of the fragment_items_empty layout and holds no child views. Binding therefore
 * only checks the root for null and casts it to LinearLayout.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import saldo.receiptscanner.app.R;

public final class FragmentItemsEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentItemsEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_items_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemsEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure besides a bad cast. It is
    // checked directly and reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new FragmentItemsEmptyBinding((LinearLayout) rootView);
  }
}
