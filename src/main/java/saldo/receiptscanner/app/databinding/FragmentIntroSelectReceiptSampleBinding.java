/*
 * Gives typed access to the root ConstraintLayout of fragment_intro_select_receipt_sample and
 * sixteen views inside it. These are five ShapeableImageViews and five MaterialCheckBoxes numbered
 * 1 to 5, a LinearLayoutCompat, a back image view, a continue button, a Guideline and two text
 * views. inflate builds the view tree and passes its root to bind. bind resolves every id in turn
 * and constructs the binding only once all sixteen have been found. The object holds nothing
 * beyond these final references.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import saldo.receiptscanner.app.R;

public final class FragmentIntroSelectReceiptSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnAddReceipt;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * The image views and check boxes share index numbers but are independent fields. Nothing in
   * this class ties btnSampleN to cbSampleN, so any pairing is up to the code that uses the
   * binding.
   */
  @NonNull
  public final ShapeableImageView btnSample1;

  @NonNull
  public final ShapeableImageView btnSample2;

  @NonNull
  public final ShapeableImageView btnSample3;

  @NonNull
  public final ShapeableImageView btnSample4;

  @NonNull
  public final ShapeableImageView btnSample5;

  @NonNull
  public final MaterialCheckBox cbSample1;

  @NonNull
  public final MaterialCheckBox cbSample2;

  @NonNull
  public final MaterialCheckBox cbSample3;

  @NonNull
  public final MaterialCheckBox cbSample4;

  @NonNull
  public final MaterialCheckBox cbSample5;

  /**
   * A Guideline only anchors constraints, yet bind still requires it. Removing it from the layout
   * therefore makes bind throw even if no caller reads this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling it.
   */
  private FragmentIntroSelectReceiptSampleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnAddReceipt, @NonNull AppCompatImageView btnBack,
      @NonNull MaterialButton btnContinue, @NonNull ShapeableImageView btnSample1,
      @NonNull ShapeableImageView btnSample2, @NonNull ShapeableImageView btnSample3,
      @NonNull ShapeableImageView btnSample4, @NonNull ShapeableImageView btnSample5,
      @NonNull MaterialCheckBox cbSample1, @NonNull MaterialCheckBox cbSample2,
      @NonNull MaterialCheckBox cbSample3, @NonNull MaterialCheckBox cbSample4,
      @NonNull MaterialCheckBox cbSample5, @NonNull Guideline guideline,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btnAddReceipt = btnAddReceipt;
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.btnSample1 = btnSample1;
    this.btnSample2 = btnSample2;
    this.btnSample3 = btnSample3;
    this.btnSample4 = btnSample4;
    this.btnSample5 = btnSample5;
    this.cbSample1 = cbSample1;
    this.cbSample2 = cbSample2;
    this.cbSample3 = cbSample3;
    this.cbSample4 = cbSample4;
    this.cbSample5 = cbSample5;
    this.guideline = guideline;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroSelectReceiptSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroSelectReceiptSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false for attachToRoot still lets parent supply the root's
    // layout params. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_intro_select_receipt_sample, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the one-argument overload passes false, so it never
      // reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroSelectReceiptSampleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still set to the
    // view just searched. A fully successful pass leaves only through the return inside the block.
    missingId: {
      id = R.id.btnAddReceipt;
      LinearLayoutCompat btnAddReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReceipt == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSample1;
      ShapeableImageView btnSample1 = ViewBindings.findChildViewById(rootView, id);
      if (btnSample1 == null) {
        break missingId;
      }

      id = R.id.btnSample2;
      ShapeableImageView btnSample2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSample2 == null) {
        break missingId;
      }

      id = R.id.btnSample3;
      ShapeableImageView btnSample3 = ViewBindings.findChildViewById(rootView, id);
      if (btnSample3 == null) {
        break missingId;
      }

      id = R.id.btnSample4;
      ShapeableImageView btnSample4 = ViewBindings.findChildViewById(rootView, id);
      if (btnSample4 == null) {
        break missingId;
      }

      id = R.id.btnSample5;
      ShapeableImageView btnSample5 = ViewBindings.findChildViewById(rootView, id);
      if (btnSample5 == null) {
        break missingId;
      }

      id = R.id.cbSample1;
      MaterialCheckBox cbSample1 = ViewBindings.findChildViewById(rootView, id);
      if (cbSample1 == null) {
        break missingId;
      }

      id = R.id.cbSample2;
      MaterialCheckBox cbSample2 = ViewBindings.findChildViewById(rootView, id);
      if (cbSample2 == null) {
        break missingId;
      }

      id = R.id.cbSample3;
      MaterialCheckBox cbSample3 = ViewBindings.findChildViewById(rootView, id);
      if (cbSample3 == null) {
        break missingId;
      }

      id = R.id.cbSample4;
      MaterialCheckBox cbSample4 = ViewBindings.findChildViewById(rootView, id);
      if (cbSample4 == null) {
        break missingId;
      }

      id = R.id.cbSample5;
      MaterialCheckBox cbSample5 = ViewBindings.findChildViewById(rootView, id);
      if (cbSample5 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a different root type fails
      // with a ClassCastException instead of the missing-view message.
      return new FragmentIntroSelectReceiptSampleBinding((ConstraintLayout) rootView, btnAddReceipt,
          btnBack, btnContinue, btnSample1, btnSample2, btnSample3, btnSample4, btnSample5,
          cbSample1, cbSample2, cbSample3, cbSample4, cbSample5, guideline, subtitle, title);
    }
    // Example: if cbSample3 is the first absent view, the eight lookups before it succeed and id
    // equals R.id.cbSample3. The message is that prefix plus the package:type/entry name
    // getResourceName returns, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
