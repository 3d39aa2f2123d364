/*
 * Wraps the fragment_edit_category layout: bind finds five required descendants by id, in order,
 * and pairs them with the root in a holder of final fields. vRoot is not looked up but is the root
 * cast to ConstraintLayout, so vRoot and getRoot() return the same object. If any of the five is
 * missing, bind throws a NullPointerException naming the first one absent.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;

public final class FragmentEditCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatEditText vCategoryName;

  /**
   * Public alias of the private rootView field; both refer to the same view.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  private FragmentEditCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull ConstraintLayout header, @NonNull View topDivider,
      @NonNull TextView tvTitle, @NonNull AppCompatEditText vCategoryName,
      @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.header = header;
    this.topDivider = topDivider;
    this.tvTitle = tvTitle;
    this.vCategoryName = vCategoryName;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root itself comes back; it is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the reported id: with btnSave and tvTitle both absent the block exits
      // at btnSave, so only that one appears in the message.
      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vCategoryName;
      AppCompatEditText vCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (vCategoryName == null) {
        break missingId;
      }

      // vRoot is the root view itself.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      // The root needs no lookup or null check: ViewBindings.findChildViewById searches only
      // descendants, so it could not find the root's own id, and rootView is already non-null.
      return new FragmentEditCategoryBinding((ConstraintLayout) rootView, btnSave, header,
          topDivider, tvTitle, vCategoryName, vRoot);
    }
    // A layout edit that drops or renames any of the five ids fails here at bind time instead of
    // leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
