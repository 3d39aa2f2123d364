/*
 * Both inflate overloads inflate bottom_dialog_tag without attaching it, add it to the parent if
 * asked, and pass the root to bind(). bind() looks up the five child views by id in field order
 * and builds the binding only when all are found. The first id not found stops it with a
 * NullPointerException naming that resource.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;

/**
 * Holds typed views of bottom_dialog_tag (TagDialog: create, rename or delete a tag). The root must be a
 * LinearLayout.
 */
public final class BottomDialogTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final AppCompatEditText nameEditView;

  @NonNull
  public final TextView tvTitle;

  private BottomDialogTagBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnSave, @NonNull TextView errorView,
      @NonNull AppCompatEditText nameEditView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.errorView = errorView;
    this.nameEditView = nameEditView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogTagBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, still supplies layout params although attachment is done by hand
    // below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_dialog_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogTagBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the labelled block can name the view that
    // was not found.
    int id;
    // A break jumps past the return to the throw below, so reaching the return means every view
    // was found.
    missingId: {
      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.nameEditView;
      AppCompatEditText nameEditView = ViewBindings.findChildViewById(rootView, id);
      if (nameEditView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is anything other than a
      // LinearLayout.
      return new BottomDialogTagBinding((LinearLayout) rootView, btnDelete, btnSave, errorView,
          nameEditView, tvTitle);
    }
    // getResourceName gives the full "package:id/name" form, such as the package followed by
    // ":id/btnSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
