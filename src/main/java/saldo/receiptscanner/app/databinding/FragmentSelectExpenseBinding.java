/*
 * Gives typed access to the fragment_select_expense layout: a toolbar with close and search images
 * and a title, a SimpleSearchView, a RecyclerView of expenses, and an empty-state group. Its
 * structure matches FragmentSelectCategoryBinding, except that the close and search images use the
 * btnTopBar ids and the list uses rvExpenses. Control always goes from inflate to bind. bind
 * resolves the nine children in order, then builds the instance through the private constructor.
 * Because the fields are final and set only there, they keep pointing at the same views for the
 * life of the binding.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * A view binding class for the layout file fragment_select_expense.xml.
 * This class provides easy access to the views in the layout file.
 */
public final class FragmentSelectExpenseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnTopBarClose;

  @NonNull
  public final AppCompatImageView btnTopBarSearch;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AppCompatImageView ivEmptyView;

  @NonNull
  public final RecyclerView rvExpenses;

  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvToolbar;

  /**
   * Argument order here must match the call in bind exactly. Several parameters share a type, such
   * as two AppCompatImageView and two TextView, so a swap would compile but wire the wrong views.
   */
  private FragmentSelectExpenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnTopBarClose, @NonNull AppCompatImageView btnTopBarSearch,
      @NonNull LinearLayout emptyView, @NonNull AppCompatImageView ivEmptyView,
      @NonNull RecyclerView rvExpenses, @NonNull SimpleSearchView searchView,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvEmptyView,
      @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.btnTopBarClose = btnTopBarClose;
    this.btnTopBarSearch = btnTopBarSearch;
    this.emptyView = emptyView;
    this.ivEmptyView = ivEmptyView;
    this.rvExpenses = rvExpenses;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.tvEmptyView = tvEmptyView;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false applies the parent's layout params to the root
    // without adding it. When attachToParent is true, the root is added below, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_select_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectExpenseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The first null result breaks out with id still set to that view's id. For example, if
    // btnTopBarClose and btnTopBarSearch exist but emptyView does not, the exception names
    // emptyView and no later id is checked.
    missingId: {
      id = R.id.btnTopBarClose;
      AppCompatImageView btnTopBarClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBarClose == null) {
        break missingId;
      }

      id = R.id.btnTopBarSearch;
      AppCompatImageView btnTopBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBarSearch == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivEmptyView;
      AppCompatImageView ivEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyView == null) {
        break missingId;
      }

      id = R.id.rvExpenses;
      RecyclerView rvExpenses = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenses == null) {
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

      id = R.id.tvEmptyView;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The root cast runs last. A layout whose top view is not a ConstraintLayout fails with
      // ClassCastException even though every child was found.
      return new FragmentSelectExpenseBinding((ConstraintLayout) rootView, btnTopBarClose,
          btnTopBarSearch, emptyView, ivEmptyView, rvExpenses, searchView, toolbar, tvEmptyView,
          tvToolbar);
    }
    // The message carries the full resource name of the missing id rather than its number, so a
    // failed bind says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
