/*
 * Binds the fragment_item layout: a LinearLayout root with close, delete and save controls, a
 * title field with autocomplete, a toolbar layout, and price, quantity and total rows. inflate
 * builds the view tree and hands it to bind. bind resolves all eight children by id in a fixed
 * order and stops at the first one that is missing. Once built, the binding exposes those views as
 * final fields, and getRoot returns the LinearLayout root.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;
import saldo.utils.view.OneLineRowWithAmount;
import saldo.utils.view.OneLineRowWithDouble;

public final class FragmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final OneLineRowWithAmount priceView;

  @NonNull
  public final OneLineRowWithDouble quantityView;

  @NonNull
  public final AutoCompleteTextView titleView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final OneLineRowWithAmount totalView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView btnClose,
      @NonNull MaterialButton btnDelete, @NonNull MaterialButton btnSave,
      @NonNull OneLineRowWithAmount priceView, @NonNull OneLineRowWithDouble quantityView,
      @NonNull AutoCompleteTextView titleView, @NonNull ConstraintLayout toolbar,
      @NonNull OneLineRowWithAmount totalView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.priceView = priceView;
    this.quantityView = quantityView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.totalView = totalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens on the next lines, so the value
    // passed to bind is always the inflated LinearLayout.
    View root = inflater.inflate(R.layout.fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The lookups run in the order below. If both priceView and totalView are absent, the
    // exception names priceView: the block is left at that check, and totalView is never searched
    // for.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.priceView;
      OneLineRowWithAmount priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.quantityView;
      OneLineRowWithDouble quantityView = ViewBindings.findChildViewById(rootView, id);
      if (quantityView == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The view with this id must be an AutoCompleteTextView or a subclass of it, or the
      // assignment throws ClassCastException.
      AutoCompleteTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalView;
      OneLineRowWithAmount totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a wrong root type shows up as
      // ClassCastException, not as a missing-view error.
      return new FragmentItemBinding((LinearLayout) rootView, btnClose, btnDelete, btnSave,
          priceView, quantityView, titleView, toolbar, totalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so any caller that wants to handle a
    // bad layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
