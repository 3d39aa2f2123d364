/*
 * Gives typed access to the views of the fragment_currency_list layout: a root ConstraintLayout
 * and six required descendants held in final fields. Both inflate overloads build the tree and
 * pass it to bind, which also serves trees that already exist. bind looks up each id in a fixed
 * order and calls the private constructor only when all six are found, so every field of a
 * returned instance is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;
import saldo.utils.view.simple_search_view.SimpleSearchView;

public final class FragmentCurrencyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnTopBarClose;

  @NonNull
  public final AppCompatImageView btnTopBarSearch;

  @NonNull
  public final RecyclerView rvCurrency;

  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvToolbar;

  private FragmentCurrencyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnTopBarClose, @NonNull AppCompatImageView btnTopBarSearch,
      @NonNull RecyclerView rvCurrency, @NonNull SimpleSearchView searchView,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.btnTopBarClose = btnTopBarClose;
    this.btnTopBarSearch = btnTopBarSearch;
    this.rvCurrency = rvCurrency;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrencyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false leave the root detached and without parent layout params; the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and a non-null parent
    // only shapes its layout params. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_currency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrencyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the one that fails: if btnTopBarSearch
      // and tvToolbar are both absent, the block exits at btnTopBarSearch and tvToolbar is never
      // checked.
      id = R.id.btnTopBarClose;
      // The generic result is cast to AppCompatImageView at this assignment, so a view of another
      // type under this id throws ClassCastException instead of yielding null.
      AppCompatImageView btnTopBarClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBarClose == null) {
        break missingId;
      }

      id = R.id.btnTopBarSearch;
      AppCompatImageView btnTopBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBarSearch == null) {
        break missingId;
      }

      id = R.id.rvCurrency;
      RecyclerView rvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrency == null) {
        break missingId;
      }

      id = R.id.searchView;
      SimpleSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      // Needs the root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCurrencyListBinding((ConstraintLayout) rootView, btnTopBarClose,
          btnTopBarSearch, rvCurrency, searchView, toolbar, tvToolbar);
    }
    // getResourceName gives the id's package:type/entry form, so the message ends in something
    // like id/rvCurrency rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
