/*
 * Holds typed references to the views of the fragment_tags layout, so callers can reach them
 * without repeated id lookups. Both inflate overloads lead to bind. bind looks up each required
 * child by id in a fixed order and only then calls the private constructor, so an instance never
 * holds a null view field. The root must be a ConstraintLayout because bind casts it. If any child
 * is absent, binding stops at the first missing id and throws a NullPointerException that names
 * that resource.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;
import saldo.utils.view.simple_search_view.SimpleSearchView;

/**
 * Instances are immutable: every field is final and is set once by the private constructor, and
 * bind is the only caller of that constructor.
 */
public final class FragmentTagsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addItemView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnTopBarSearch;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final RecyclerView itemsView;

  @NonNull
  public final TextView noSearchResultView;

  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvToolbar;

  /**
   * Receives the views in the same order as the lookups in bind, after each one has already been
   * found non-null.
   */
  private FragmentTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addItemView, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnTopBarSearch, @NonNull LinearLayoutCompat emptyView,
      @NonNull RecyclerView itemsView, @NonNull TextView noSearchResultView,
      @NonNull SimpleSearchView searchView, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvToolbar) {
    this.rootView = rootView;
    this.addItemView = addItemView;
    this.btnBack = btnBack;
    this.btnTopBarSearch = btnTopBarSearch;
    this.emptyView = emptyView;
    this.itemsView = itemsView;
    this.noSearchResultView = noSearchResultView;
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
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from a
    // parent and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. The parent only
    // supplies layout params for the root, and attaching is done separately so that bind receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_tags, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the error path below name the exact view that
      // was missing.
      id = R.id.addItemView;
      MaterialButton addItemView = ViewBindings.findChildViewById(rootView, id);
      if (addItemView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTopBarSearch;
      AppCompatImageView btnTopBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBarSearch == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayoutCompat emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.itemsView;
      RecyclerView itemsView = ViewBindings.findChildViewById(rootView, id);
      if (itemsView == null) {
        break missingId;
      }

      id = R.id.noSearchResultView;
      TextView noSearchResultView = ViewBindings.findChildViewById(rootView, id);
      if (noSearchResultView == null) {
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

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the view
      // given to bind is not a ConstraintLayout.
      return new FragmentTagsBinding((ConstraintLayout) rootView, addItemView, btnBack,
          btnTopBarSearch, emptyView, itemsView, noSearchResultView, searchView, toolbar,
          tvToolbar);
    }
    // Runs only after a break, with id holding the first absent view in lookup order. For example,
    // if both btnBack and toolbar are absent, the message names btnBack because the search stops
    // there. getResourceName yields the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
