/*
 * Gives typed access to the view_merchantname layout: a RecyclerView for the item list and a skip
 * Button. inflate creates the tree and passes it to bind, which resolves both children by id. If
 * either child is missing it throws before any instance exists, so holders are only ever built
 * with both fields set.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class ViewMerchantnameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final Button skipView;

  private ViewMerchantnameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemsRecyclerView, @NonNull Button skipView) {
    this.rootView = rootView;
    this.itemsRecyclerView = itemsRecyclerView;
    this.skipView = skipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMerchantnameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMerchantnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the inflater the parent with attachToParent false borrows its layout params; the
    // view is added just below, and only when asked.
    View root = inflater.inflate(R.layout.view_merchantname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMerchantnameBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, leaving it on the failed id when the block is left. The
    // RecyclerView is checked first, so if both are absent the message names itemsRecyclerView.
    missingId: {
      id = R.id.itemsRecyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.skipView;
      Button skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      // Both children were found; the cast requires a ConstraintLayout root.
      return new ViewMerchantnameBinding((ConstraintLayout) rootView, itemsRecyclerView, skipView);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
