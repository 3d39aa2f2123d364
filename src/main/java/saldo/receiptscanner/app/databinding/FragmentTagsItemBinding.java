/*
 * Binds the fragment_tags_item layout to four typed child views plus its ConstraintLayout root.
 * inflate creates the views and passes the root to bind. bind checks checkboxView, clickableView,
 * editableView and nameView in that order and builds the instance only if all four are found. A
 * missing view ends binding with a NullPointerException naming the first absent id.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class FragmentTagsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxView;

  @NonNull
  public final View clickableView;

  @NonNull
  public final ImageView editableView;

  @NonNull
  public final AppCompatTextView nameView;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentTagsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxView, @NonNull View clickableView,
      @NonNull ImageView editableView, @NonNull AppCompatTextView nameView) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
    this.clickableView = clickableView;
    this.editableView = editableView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens below, so the
    // returned binding always wraps the item's own root.
    View root = inflater.inflate(R.layout.fragment_tags_item, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.checkboxView;
      CheckBox checkboxView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxView == null) {
        break missingId;
      }

      id = R.id.clickableView;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.editableView;
      ImageView editableView = ViewBindings.findChildViewById(rootView, id);
      if (editableView == null) {
        break missingId;
      }

      id = R.id.nameView;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentTagsItemBinding((ConstraintLayout) rootView, checkboxView, clickableView,
          editableView, nameView);
    }
    // id holds the first missing view in lookup order. If editableView and nameView are both
    // absent, the message names editableView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
