/*
 * Binds the views of the report details layout to typed fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or hands an already inflated root straight to bind. bind looks up
 * sixteen required children by id in a fixed order and stops at the first one that is absent. It
 * then throws with that id's resource name, so a binding object is returned only when every child
 * was found. The root is cast to ConstraintLayout, so the layout's top element must be one.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;
import saldo.receiptscanner.app.view.ReportBottomButton;
import saldo.utils.view.TwoLineRowSwitch;
import saldo.utils.view.TwoLineRowWithImage;

/**
 * Immutable once built: every field is final and is set once by the private constructor, so a
 * binding keeps pointing at the same view objects for as long as it is held.
 */
public final class FragmentReportDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout instead
   * of the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child whose resource id has the same name as the field; bind shows
   * the pairing one id at a time.
   */
  @NonNull
  public final TwoLineRowSwitch attachReceiptsView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerDate;

  @NonNull
  public final View dividerToolbar;

  @NonNull
  public final TwoLineRowWithImage exportFormatView;

  @NonNull
  public final ReportBottomButton previewView;

  @NonNull
  public final RecyclerView rvExpenses;

  @NonNull
  public final ReportBottomButton sendView;

  @NonNull
  public final TwoLineRowWithImage sortByView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AutoCompleteTextView tvTitle;

  @NonNull
  public final FrameLayout vLoading;

  @NonNull
  public final LinearLayoutCompat vTotal;

  @NonNull
  public final AppCompatTextView vTotalValue;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after every lookup
   * returned a non-null view.
   */
  private FragmentReportDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TwoLineRowSwitch attachReceiptsView, @NonNull AppCompatImageView btnClose,
      @NonNull MaterialButton btnSave, @NonNull View dividerBottom, @NonNull View dividerDate,
      @NonNull View dividerToolbar, @NonNull TwoLineRowWithImage exportFormatView,
      @NonNull ReportBottomButton previewView, @NonNull RecyclerView rvExpenses,
      @NonNull ReportBottomButton sendView, @NonNull TwoLineRowWithImage sortByView,
      @NonNull ConstraintLayout toolbar, @NonNull AutoCompleteTextView tvTitle,
      @NonNull FrameLayout vLoading, @NonNull LinearLayoutCompat vTotal,
      @NonNull AppCompatTextView vTotalValue) {
    this.rootView = rootView;
    this.attachReceiptsView = attachReceiptsView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.dividerBottom = dividerBottom;
    this.dividerDate = dividerDate;
    this.dividerToolbar = dividerToolbar;
    this.exportFormatView = exportFormatView;
    this.previewView = previewView;
    this.rvExpenses = rvExpenses;
    this.sendView = sendView;
    this.sortByView = sortByView;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vLoading = vLoading;
    this.vTotal = vTotal;
    this.vTotalValue = vTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): with no parent the root is neither attached nor
   * given layout params from a container.
   */
  @NonNull
  public static FragmentReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false to LayoutInflater and adds the root by hand afterwards. With
   * true, LayoutInflater returns the parent rather than the layout root, and bind needs the root
   * itself.
   */
  @NonNull
  public static FragmentReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_details, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the code below the block still knows which
    // view was missing.
    int id;
    // Every failed lookup breaks out of this labelled block; reaching the return at its end is the
    // only normal way to leave it.
    missingId: {
      id = R.id.attachReceiptsView;
      // A null result means no view with this id exists beneath the root.
      TwoLineRowSwitch attachReceiptsView = ViewBindings.findChildViewById(rootView, id);
      if (attachReceiptsView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerDate;
      View dividerDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerDate == null) {
        break missingId;
      }

      id = R.id.dividerToolbar;
      View dividerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.exportFormatView;
      TwoLineRowWithImage exportFormatView = ViewBindings.findChildViewById(rootView, id);
      if (exportFormatView == null) {
        break missingId;
      }

      id = R.id.previewView;
      ReportBottomButton previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rvExpenses;
      RecyclerView rvExpenses = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenses == null) {
        break missingId;
      }

      id = R.id.sendView;
      ReportBottomButton sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = R.id.sortByView;
      TwoLineRowWithImage sortByView = ViewBindings.findChildViewById(rootView, id);
      if (sortByView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AutoCompleteTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLoading;
      FrameLayout vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      id = R.id.vTotal;
      LinearLayoutCompat vTotal = ViewBindings.findChildViewById(rootView, id);
      if (vTotal == null) {
        break missingId;
      }

      id = R.id.vTotalValue;
      AppCompatTextView vTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (vTotalValue == null) {
        break missingId;
      }

      // All sixteen lookups have passed here; the cast throws ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      return new FragmentReportDetailsBinding((ConstraintLayout) rootView, attachReceiptsView,
          btnClose, btnSave, dividerBottom, dividerDate, dividerToolbar, exportFormatView,
          previewView, rvExpenses, sendView, sortByView, toolbar, tvTitle, vLoading, vTotal,
          vTotalValue);
    }
    // Reached only through a break. Example: if tvTitle is absent, id still equals R.id.tvTitle,
    // and getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
