/*
 * Wraps the inflated fragment_more layout in one object whose public fields hold its seventeen
 * named child views, so callers reach them without repeated lookups. Both inflate overloads end in
 * bind, which resolves each id below the root in a fixed order. It then either builds the object
 * through the private constructor or throws, naming the first id it could not find. Every field is
 * final and set once, so a binding stays tied to the single view tree it was built from, and
 * holding the binding keeps that whole tree reachable.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;
import saldo.utils.view.OneLineRow;
import saldo.utils.view.TwoLineRow;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAuth;

  @NonNull
  public final OneLineRow btnCategories;

  /**
   * btnCurrency and btnTheme are TwoLineRow while most rows are OneLineRow; if the layout changes
   * a view's class, the declared type here must change too, or the assignment in bind fails with a
   * ClassCastException at runtime.
   */
  @NonNull
  public final TwoLineRow btnCurrency;

  @NonNull
  public final MaterialButton btnDelete;

  /**
   * Declared as a LinearLayout, not a button class, so callers get only the container's View and
   * ViewGroup members, such as click listeners and visibility.
   */
  @NonNull
  public final LinearLayout btnFullVersion;

  @NonNull
  public final OneLineRow btnHelpCenter;

  @NonNull
  public final OneLineRow btnInvoiceMakerApp;

  @NonNull
  public final OneLineRow btnPrivacyPolicy;

  @NonNull
  public final OneLineRow btnRateUs;

  @NonNull
  public final OneLineRow btnSaldoFinanceApp;

  @NonNull
  public final MaterialButton btnSubscriptions;

  @NonNull
  public final OneLineRow btnTags;

  @NonNull
  public final OneLineRow btnTermsOfUse;

  @NonNull
  public final TwoLineRow btnTheme;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAccount;

  /**
   * Private, so bind is the only way to create an instance, and each field it receives has already
   * passed a null check.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAuth,
      @NonNull OneLineRow btnCategories, @NonNull TwoLineRow btnCurrency,
      @NonNull MaterialButton btnDelete, @NonNull LinearLayout btnFullVersion,
      @NonNull OneLineRow btnHelpCenter, @NonNull OneLineRow btnInvoiceMakerApp,
      @NonNull OneLineRow btnPrivacyPolicy, @NonNull OneLineRow btnRateUs,
      @NonNull OneLineRow btnSaldoFinanceApp, @NonNull MaterialButton btnSubscriptions,
      @NonNull OneLineRow btnTags, @NonNull OneLineRow btnTermsOfUse,
      @NonNull TwoLineRow btnTheme, @NonNull FrameLayout loadingView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView tvAccount) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnCategories = btnCategories;
    this.btnCurrency = btnCurrency;
    this.btnDelete = btnDelete;
    this.btnFullVersion = btnFullVersion;
    this.btnHelpCenter = btnHelpCenter;
    this.btnInvoiceMakerApp = btnInvoiceMakerApp;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRateUs = btnRateUs;
    this.btnSaldoFinanceApp = btnSaldoFinanceApp;
    this.btnSubscriptions = btnSubscriptions;
    this.btnTags = btnTags;
    this.btnTermsOfUse = btnTermsOfUse;
    this.btnTheme = btnTheme;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
    // layout-specific members without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout_* attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: inflating with attach set to true would return the parent rather than
    // the layout root that bind needs, so the parent here only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so when attachToParent is true, parent must be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Any break leaves this block early, skips the return at its end and falls through to the
    // exception below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.btnAuth;
      MaterialButton btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btnCategories;
      OneLineRow btnCategories = ViewBindings.findChildViewById(rootView, id);
      if (btnCategories == null) {
        break missingId;
      }

      // Example: if the layout lacks btnCurrency, the two lookups above succeed, id is set to
      // R.id.btnCurrency, this lookup yields null, and the thrown message names btnCurrency.
      id = R.id.btnCurrency;
      TwoLineRow btnCurrency = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrency == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnFullVersion;
      LinearLayout btnFullVersion = ViewBindings.findChildViewById(rootView, id);
      if (btnFullVersion == null) {
        break missingId;
      }

      id = R.id.btnHelpCenter;
      OneLineRow btnHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpCenter == null) {
        break missingId;
      }

      id = R.id.btnInvoiceMakerApp;
      OneLineRow btnInvoiceMakerApp = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoiceMakerApp == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      OneLineRow btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnRateUs;
      OneLineRow btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btnSaldoFinanceApp;
      OneLineRow btnSaldoFinanceApp = ViewBindings.findChildViewById(rootView, id);
      if (btnSaldoFinanceApp == null) {
        break missingId;
      }

      id = R.id.btnSubscriptions;
      MaterialButton btnSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptions == null) {
        break missingId;
      }

      id = R.id.btnTags;
      OneLineRow btnTags = ViewBindings.findChildViewById(rootView, id);
      if (btnTags == null) {
        break missingId;
      }

      id = R.id.btnTermsOfUse;
      OneLineRow btnTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsOfUse == null) {
        break missingId;
      }

      id = R.id.btnTheme;
      TwoLineRow btnTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      AppCompatTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a missing child view is reported
      // before a root of the wrong class would be.
      return new FragmentMoreBinding((ConstraintLayout) rootView, btnAuth, btnCategories,
          btnCurrency, btnDelete, btnFullVersion, btnHelpCenter, btnInvoiceMakerApp,
          btnPrivacyPolicy, btnRateUs, btnSaldoFinanceApp, btnSubscriptions, btnTags,
          btnTermsOfUse, btnTheme, loadingView, scrollView, tvAccount);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/btnCurrency rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with this message is what a caller sees when the layout and this
    // class disagree on view ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
