/*
 * Inflates dialog_singlepick_bottom, optionally attaches it, and binds the divider, the list and
 * the title by id, in that order. Unlike the other bindings shown, its fields and parameters carry
 * no nullness annotations, so Kotlin callers see them as platform types. bind() still returns only
 * when all three views exist.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

/**
 * Views of dialog_singlepick_bottom: a title, the divider under it and the list of choices.
 */
public final class DialogSinglepickBottomBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View dividerView;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  private DialogSinglepickBottomBinding(LinearLayout rootView, View dividerView,
      RecyclerView recyclerView, TextView titleView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSinglepickBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSinglepickBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but attached by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_singlepick_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSinglepickBottomBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out to the throw below, with id left at that view's resource id.
    missingId: {
      // Only View is needed for the divider, so any view type with this id is accepted.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The RecyclerView is returned without an adapter or layout manager, which callers set
      // themselves.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything other than a
      // LinearLayout.
      return new DialogSinglepickBottomBinding((LinearLayout) rootView, dividerView, recyclerView,
          titleView);
    }
    // The message names the first missing view, for example the titleView id in
    // "package:id/titleView" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
