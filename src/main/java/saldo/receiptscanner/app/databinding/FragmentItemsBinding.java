/*
 * Binds the fragment_items layout: an add button, a close icon, a list, a toolbar and an included
 * empty-state block. The included block is not stored as a plain view. It is wrapped in its own
 * FragmentItemsEmptyBinding, so callers reach its root through emptyView.getRoot(). Both inflate
 * overloads end in bind, which either returns a binding with every field set or throws, naming the
 * first missing id.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;

public final class FragmentItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addItemView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * A nested binding for the included empty-state layout rather than a view. Its root is the view
   * found under R.id.emptyView.
   */
  @NonNull
  public final FragmentItemsEmptyBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout toolbarView;

  private FragmentItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addItemView, @NonNull AppCompatImageView btnClose,
      @NonNull FragmentItemsEmptyBinding emptyView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout toolbarView) {
    this.rootView = rootView;
    this.addItemView = addItemView;
    this.btnClose = btnClose;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.toolbarView = toolbarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addItemView;
      MaterialButton addItemView = ViewBindings.findChildViewById(rootView, id);
      if (addItemView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // The view is fetched as a plain View because it is the root of an included layout, and it
      // is handed to that layout's own binding below.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // FragmentItemsEmptyBinding.bind casts the view to LinearLayout, so the included layout must
      // keep a LinearLayout root or this throws ClassCastException. The nested binding is created
      // before recyclerView and toolbarView are checked, and it is discarded if either of them is
      // missing.
      FragmentItemsEmptyBinding binding_emptyView = FragmentItemsEmptyBinding.bind(emptyView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarView;
      LinearLayout toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      // The nested binding_emptyView is passed, not the raw emptyView, to match the field type.
      return new FragmentItemsBinding((ConstraintLayout) rootView, addItemView, btnClose,
          binding_emptyView, recyclerView, toolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
