/*
 * Binds the fragment_receipt_image layout. Under a ConstraintLayout root it expects a close image
 * view, a nested ConstraintLayout toolbar, a text view and a BigImageView for the photo. Inflating
 * and binding follow one path: inflate passes the new root to bind, which checks the four children
 * in order and throws naming the first absent one, or else builds the binding.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;

import saldo.receiptscanner.app.R;

public final class FragmentReceiptImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseView;

  /**
   * toolbar shares the root's type but is a separate view found by id below the root; getRoot
   * returns the outer layout, not this one.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvToolbar;

  /**
   * Only the reference is held; nothing here loads an image into it.
   */
  @NonNull
  public final BigImageView vPhoto;

  /**
   * Private; reached only from bind once every child is found.
   */
  private FragmentReceiptImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCloseView, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvToolbar, @NonNull BigImageView vPhoto) {
    this.rootView = rootView;
    this.btnCloseView = btnCloseView;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
    this.vPhoto = vPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiptImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached and without container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiptImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is left to the flag below so bind
    // receives the inflated root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_receipt_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiptImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The close view is checked first, so a layout missing several views reports btnCloseView
      // before any other.
      id = R.id.btnCloseView;
      AppCompatImageView btnCloseView = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.vPhoto;
      BigImageView vPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentReceiptImageBinding((ConstraintLayout) rootView, btnCloseView, toolbar,
          tvToolbar, vPhoto);
    }
    // If only vPhoto is absent, the first three lookups pass and the message names R.id.vPhoto in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
