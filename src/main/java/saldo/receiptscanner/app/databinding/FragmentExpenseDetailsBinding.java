/*
 * Binds the fragment_expense_details layout: a root ConstraintLayout and 26 required descendants,
 * among them ProgressBars, custom views from saldo.utils.view, a MerchantNamesListView and a
 * BigImageView. inflate builds the tree detached and delegates to bind, which checks each id in a
 * fixed order, keeps every result in a local, and constructs the holder only once all 26 are
 * found. The constructor takes every view by position. Adding or removing a view therefore means
 * changing the fields, the constructor parameters and assignments, the lookup sequence and the
 * final constructor call together.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;
import saldo.receiptscanner.app.view.merchant_names.MerchantNamesListView;
import saldo.utils.view.OneLineEditRow;
import saldo.utils.view.OneLineRow;
import saldo.utils.view.OneLineRowWithAmount;
import saldo.utils.view.TwoLineRow;

public final class FragmentExpenseDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnAddReceipt;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayout btnInvoiceTitle;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * dividerReceipt and dividerToolbar are typed as plain View, so any view class carrying these
   * ids passes the lookup.
   */
  @NonNull
  public final View dividerReceipt;

  @NonNull
  public final View dividerToolbar;

  @NonNull
  public final TwoLineRow itemsView;

  @NonNull
  public final LinearLayoutCompat merchantNameContainer;

  @NonNull
  public final ProgressBar merchantNameProgressView;

  @NonNull
  public final AutoCompleteTextView merchantView;

  @NonNull
  public final MerchantNamesListView merchantsListView;

  /**
   * progressCurrency, progressDate, progressItems and progressTotal share the ProgressBar type
   * with merchantNameProgressView; only their ids tell them apart.
   */
  @NonNull
  public final ProgressBar progressCurrency;

  @NonNull
  public final ProgressBar progressDate;

  @NonNull
  public final ProgressBar progressItems;

  @NonNull
  public final ProgressBar progressTotal;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvAddReceiptSubtitle;

  /**
   * tvCategory, tvCurrency, tvDate and tvTags all share the OneLineRow type; tvDescription and
   * tvTotal are declared as OneLineEditRow and OneLineRowWithAmount instead.
   */
  @NonNull
  public final OneLineRow tvCategory;

  @NonNull
  public final OneLineRow tvCurrency;

  @NonNull
  public final OneLineRow tvDate;

  @NonNull
  public final OneLineEditRow tvDescription;

  @NonNull
  public final OneLineRow tvTags;

  @NonNull
  public final OneLineRowWithAmount tvTotal;

  @NonNull
  public final FrameLayout vLoading;

  @NonNull
  public final BigImageView vPhoto;

  /**
   * Private, so bind is the only way in. Parameters follow field order, and because neighbouring
   * parameters share types, the compiler would not catch two same-typed arguments passed in
   * swapped order.
   */
  private FragmentExpenseDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnAddReceipt, @NonNull AppCompatImageView btnClose,
      @NonNull LinearLayout btnInvoiceTitle, @NonNull ImageView btnRefresh,
      @NonNull MaterialButton btnSave, @NonNull View dividerReceipt, @NonNull View dividerToolbar,
      @NonNull TwoLineRow itemsView, @NonNull LinearLayoutCompat merchantNameContainer,
      @NonNull ProgressBar merchantNameProgressView, @NonNull AutoCompleteTextView merchantView,
      @NonNull MerchantNamesListView merchantsListView, @NonNull ProgressBar progressCurrency,
      @NonNull ProgressBar progressDate, @NonNull ProgressBar progressItems,
      @NonNull ProgressBar progressTotal, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView tvAddReceiptSubtitle, @NonNull OneLineRow tvCategory,
      @NonNull OneLineRow tvCurrency, @NonNull OneLineRow tvDate,
      @NonNull OneLineEditRow tvDescription, @NonNull OneLineRow tvTags,
      @NonNull OneLineRowWithAmount tvTotal, @NonNull FrameLayout vLoading,
      @NonNull BigImageView vPhoto) {
    this.rootView = rootView;
    this.btnAddReceipt = btnAddReceipt;
    this.btnClose = btnClose;
    this.btnInvoiceTitle = btnInvoiceTitle;
    this.btnRefresh = btnRefresh;
    this.btnSave = btnSave;
    this.dividerReceipt = dividerReceipt;
    this.dividerToolbar = dividerToolbar;
    this.itemsView = itemsView;
    this.merchantNameContainer = merchantNameContainer;
    this.merchantNameProgressView = merchantNameProgressView;
    this.merchantView = merchantView;
    this.merchantsListView = merchantsListView;
    this.progressCurrency = progressCurrency;
    this.progressDate = progressDate;
    this.progressItems = progressItems;
    this.progressTotal = progressTotal;
    this.toolbar = toolbar;
    this.tvAddReceiptSubtitle = tvAddReceiptSubtitle;
    this.tvCategory = tvCategory;
    this.tvCurrency = tvCurrency;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvTags = tvTags;
    this.tvTotal = tvTotal;
    this.vLoading = vLoading;
    this.vPhoto = vPhoto;
  }

  /**
   * Returns the private root; all other views are reached through the public fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpenseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout's root is returned and a non-null parent only
    // shapes its layout params. Attaching happens by hand when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_expense_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpenseDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The 26 lookups run in field order and stop at the first gap: if tvDate and vPhoto are both
      // absent, the block breaks at tvDate with id still holding R.id.tvDate, so vPhoto is never
      // looked up or reported.
      id = R.id.btnAddReceipt;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast at this assignment, so a wrongly typed view under this id throws
      // ClassCastException rather than breaking out.
      LinearLayoutCompat btnAddReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReceipt == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnInvoiceTitle;
      LinearLayout btnInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.dividerReceipt;
      // Any view class passes here since the local is a plain View; only presence is checked.
      View dividerReceipt = ViewBindings.findChildViewById(rootView, id);
      if (dividerReceipt == null) {
        break missingId;
      }

      id = R.id.dividerToolbar;
      View dividerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.itemsView;
      // The view found must be a TwoLineRow or a subclass of it, else this assignment throws
      // ClassCastException; the same holds for the other custom types below.
      TwoLineRow itemsView = ViewBindings.findChildViewById(rootView, id);
      if (itemsView == null) {
        break missingId;
      }

      id = R.id.merchantNameContainer;
      LinearLayoutCompat merchantNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameContainer == null) {
        break missingId;
      }

      id = R.id.merchantNameProgressView;
      ProgressBar merchantNameProgressView = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameProgressView == null) {
        break missingId;
      }

      id = R.id.merchantView;
      // Declared as AutoCompleteTextView, so a plain EditText or TextView under this id would fail
      // the cast.
      AutoCompleteTextView merchantView = ViewBindings.findChildViewById(rootView, id);
      if (merchantView == null) {
        break missingId;
      }

      id = R.id.merchantsListView;
      MerchantNamesListView merchantsListView = ViewBindings.findChildViewById(rootView, id);
      if (merchantsListView == null) {
        break missingId;
      }

      id = R.id.progressCurrency;
      // The ProgressBar lookups accept any ProgressBar, so a layout that swaps two of these ids
      // still binds without error, just to the other bar.
      ProgressBar progressCurrency = ViewBindings.findChildViewById(rootView, id);
      if (progressCurrency == null) {
        break missingId;
      }

      id = R.id.progressDate;
      ProgressBar progressDate = ViewBindings.findChildViewById(rootView, id);
      if (progressDate == null) {
        break missingId;
      }

      id = R.id.progressItems;
      ProgressBar progressItems = ViewBindings.findChildViewById(rootView, id);
      if (progressItems == null) {
        break missingId;
      }

      id = R.id.progressTotal;
      ProgressBar progressTotal = ViewBindings.findChildViewById(rootView, id);
      if (progressTotal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddReceiptSubtitle;
      AppCompatTextView tvAddReceiptSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReceiptSubtitle == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      OneLineRow tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      OneLineRow tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDate;
      OneLineRow tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      OneLineEditRow tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTags;
      OneLineRow tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      OneLineRowWithAmount tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.vLoading;
      FrameLayout vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      id = R.id.vPhoto;
      // Last of the 26 checks; passing it means every local above is non-null.
      BigImageView vPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vPhoto == null) {
        break missingId;
      }

      // Every argument is matched by position to the constructor: swapping tvCurrency and tvDate
      // here would still compile, since both are OneLineRow. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new FragmentExpenseDetailsBinding((ConstraintLayout) rootView, btnAddReceipt, btnClose,
          btnInvoiceTitle, btnRefresh, btnSave, dividerReceipt, dividerToolbar, itemsView,
          merchantNameContainer, merchantNameProgressView, merchantView, merchantsListView,
          progressCurrency, progressDate, progressItems, progressTotal, toolbar,
          tvAddReceiptSubtitle, tvCategory, tvCurrency, tvDate, tvDescription, tvTags, tvTotal,
          vLoading, vPhoto);
    }
    // Runs only after a break; getResourceName turns id into a package:type/entry name, e.g. one
    // ending in id/vPhoto, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
