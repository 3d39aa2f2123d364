/*
 * Holds the three controls of the view_topbar_save layout: two image views labelled close and
 * delete, and a MaterialButton labelled save, all under a ConstraintLayout root. inflate creates
 * the tree and passes it to bind, which looks each control up by id in that order. If any is
 * missing it throws with the first absent id's resource name, so a holder is only ever built with
 * all three controls present.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;

public final class ViewTopbarSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnTopBarClose;

  @NonNull
  public final AppCompatImageView btnTopBarDelete;

  @NonNull
  public final MaterialButton btnTopBarSave;

  private ViewTopbarSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnTopBarClose, @NonNull AppCompatImageView btnTopBarDelete,
      @NonNull MaterialButton btnTopBarSave) {
    this.rootView = rootView;
    this.btnTopBarClose = btnTopBarClose;
    this.btnTopBarDelete = btnTopBarDelete;
    this.btnTopBarSave = btnTopBarSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopbarSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form delegates with a null parent and no attach, giving a detached root
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopbarSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach step below runs only when requested.
    View root = inflater.inflate(R.layout.view_topbar_save, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopbarSaveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so leaving the block early keeps the failed id. The order
    // is close, delete, save: with delete and save both absent, the error names btnTopBarDelete.
    missingId: {
      id = R.id.btnTopBarClose;
      AppCompatImageView btnTopBarClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBarClose == null) {
        break missingId;
      }

      id = R.id.btnTopBarDelete;
      AppCompatImageView btnTopBarDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBarDelete == null) {
        break missingId;
      }

      id = R.id.btnTopBarSave;
      MaterialButton btnTopBarSave = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBarSave == null) {
        break missingId;
      }

      // All three controls were found; the cast needs the root to be a ConstraintLayout, otherwise
      // it throws ClassCastException.
      return new ViewTopbarSaveBinding((ConstraintLayout) rootView, btnTopBarClose, btnTopBarDelete,
          btnTopBarSave);
    }
    // Converts the failed id to its resource name so the exception says which control is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
