/*
 * Binds the views of the fragment_categories_list layout: a create button, two top-bar image
 * buttons, an empty-state group with its image and text, a RecyclerView, a SimpleSearchView and a
 * toolbar with its title. The inflate overloads inflate the layout and hand its root to bind,
 * which looks up each id in turn and either builds the binding or throws a NullPointerException
 * naming the first id it could not find. Unlike the auth binding, the root has no public field of
 * its own and is reached only through getRoot.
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

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;
import saldo.utils.view.simple_search_view.SimpleSearchView;

public final class FragmentCategoriesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCreateItem;

  @NonNull
  public final AppCompatImageView btnTopBarClose;

  @NonNull
  public final AppCompatImageView btnTopBarSave;

  /**
   * The empty-state group and its ivEmptyView and tvEmptyView are bound as separate fields, so
   * callers can show or hide the group and set its image and text independently.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AppCompatImageView ivEmptyView;

  @NonNull
  public final RecyclerView rvCategories;

  /**
   * Typed as SimpleSearchView from saldo.utils.view.simple_search_view, so the layout must declare
   * that class under the searchView id or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvEmptyView;

  @NonNull
  public final TextView tvToolbar;

  private FragmentCategoriesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreateItem, @NonNull AppCompatImageView btnTopBarClose,
      @NonNull AppCompatImageView btnTopBarSave, @NonNull LinearLayout emptyView,
      @NonNull AppCompatImageView ivEmptyView, @NonNull RecyclerView rvCategories,
      @NonNull SimpleSearchView searchView, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvEmptyView, @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.btnCreateItem = btnCreateItem;
    this.btnTopBarClose = btnTopBarClose;
    this.btnTopBarSave = btnTopBarSave;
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
  public static FragmentCategoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root belongs to no container until the caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root itself, which bind
    // requires; attaching, when asked for, happens on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_categories_list, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each break leaves id at the failing lookup's id for the message after the block; passing all
    // ten checks reaches the return inside it.
    missingId: {
      id = R.id.btnCreateItem;
      MaterialButton btnCreateItem = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateItem == null) {
        break missingId;
      }

      id = R.id.btnTopBarClose;
      AppCompatImageView btnTopBarClose = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBarClose == null) {
        break missingId;
      }

      id = R.id.btnTopBarSave;
      AppCompatImageView btnTopBarSave = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBarSave == null) {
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, a failure
      // distinct from the missing-view exception.
      return new FragmentCategoriesListBinding((ConstraintLayout) rootView, btnCreateItem,
          btnTopBarClose, btnTopBarSave, emptyView, ivEmptyView, rvCategories, searchView, toolbar,
          tvEmptyView, tvToolbar);
    }
    // With btnCreateItem missing, for example, id is still R.id.btnCreateItem here and the message
    // ends with its resource name in the form package:id/btnCreateItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
