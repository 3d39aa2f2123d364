/*
 * Binds the fragment_select_category layout: a toolbar ConstraintLayout with close and search
 * images and a title, a SimpleSearchView, a RecyclerView for categories, and an empty-state
 * LinearLayout with its own image and text. inflate builds the view tree and hands the root to
 * bind. bind looks up each of the nine child views by id in a fixed order and fills the final
 * public fields through the private constructor. An instance exists only after all nine were
 * found, so callers can use any field without a null check.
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

public final class FragmentSelectCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AppCompatImageView ivEmptyView;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvToolbar;

  private FragmentSelectCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnSearch,
      @NonNull LinearLayout emptyView, @NonNull AppCompatImageView ivEmptyView,
      @NonNull RecyclerView rvCategories, @NonNull SimpleSearchView searchView,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvEmptyView,
      @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSearch = btnSearch;
    this.emptyView = emptyView;
    this.ivEmptyView = ivEmptyView;
    this.rvCategories = rvCategories;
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
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional attach happens afterwards through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCategoryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first view that is not found. If several
    // are absent, only the earliest is reported: btnClose is checked first and tvToolbar last.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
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

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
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

      // The root is cast only after all nine lookups succeed. A top-level view of another type
      // therefore fails here with ClassCastException, not with the missing-view error.
      return new FragmentSelectCategoryBinding((ConstraintLayout) rootView, btnClose, btnSearch,
          emptyView, ivEmptyView, rvCategories, searchView, toolbar, tvEmptyView, tvToolbar);
    }
    // getResourceName turns the numeric id kept in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
