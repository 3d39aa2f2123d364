/*
 * Binds the fragment_main_empty layout, a LinearLayoutCompat root with a scan button. The root
 * doubles as emptyStateView, so only the button needs a lookup. The private rootView, the public
 * emptyStateView and the value from getRoot are all one object. Like the other bindings, it
 * follows the same path: inflate, optionally attach to the parent, then bind.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;

public final class FragmentMainEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton btnScanFirstReceipt;

  /**
   * The root view itself, not a child; it is set from the same object as rootView.
   */
  @NonNull
  public final LinearLayoutCompat emptyStateView;

  private FragmentMainEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnScanFirstReceipt, @NonNull LinearLayoutCompat emptyStateView) {
    this.rootView = rootView;
    this.btnScanFirstReceipt = btnScanFirstReceipt;
    this.emptyStateView = emptyStateView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnScanFirstReceipt;
      // This is the only child lookup, so the only id the error path below can report is
      // R.id.btnScanFirstReceipt.
      MaterialButton btnScanFirstReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnScanFirstReceipt == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, and only after the
      // button has been found.
      LinearLayoutCompat emptyStateView = (LinearLayoutCompat) rootView;

      return new FragmentMainEmptyBinding((LinearLayoutCompat) rootView, btnScanFirstReceipt,
          emptyStateView);
    }
    // Reached only when the button is absent, so the message always ends with the resource name
    // for R.id.btnScanFirstReceipt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
