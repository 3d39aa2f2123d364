/*
 * Gives typed access to the two children of the item_currency layout, an image view and a text
 * view, under a ConstraintLayout root. inflate creates the views and hands the root to bind. bind
 * looks up ivFlagLogo and then tvCurrency, and builds the binding only if both exist. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class ItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFlagLogo;

  @NonNull
  public final AppCompatTextView tvCurrency;

  /**
   * Only bind calls this, after confirming that both children are non-null.
   */
  private ItemCurrencyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFlagLogo, @NonNull AppCompatTextView tvCurrency) {
    this.rootView = rootView;
    this.ivFlagLogo = ivFlagLogo;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. Attaching, if
    // requested, then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.ivFlagLogo;
      AppCompatImageView ivFlagLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFlagLogo == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      AppCompatTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemCurrencyBinding((ConstraintLayout) rootView, ivFlagLogo, tvCurrency);
    }
    // id is whichever lookup failed first. If both views are absent, ivFlagLogo is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
