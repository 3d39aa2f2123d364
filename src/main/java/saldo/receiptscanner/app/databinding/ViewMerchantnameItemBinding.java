/*
 * Binds the view_merchantname_item layout, exposing two text views and the root
 * LinearLayoutCompat. inflate builds the tree and calls bind, which resolves the two text views by
 * id and throws if one is missing. The root field holds the same view as rootView, so getRoot and
 * root return one object.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class ViewMerchantnameItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView amountView;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final LinearLayoutCompat root;

  private ViewMerchantnameItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView amountView, @NonNull AppCompatTextView nameView,
      @NonNull LinearLayoutCompat root) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.nameView = nameView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMerchantnameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attach, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMerchantnameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root here is a local of inflate, not the root field; the parent only supplies layout params
    // at this point.
    View root = inflater.inflate(R.layout.view_merchantname_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMerchantnameItemBinding bind(@NonNull View rootView) {
    int id;
    // amountView is looked up before nameView; a break leaves id on the first one that failed.
    missingId: {
      id = R.id.amountView;
      AppCompatTextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.nameView;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // The root itself needs no lookup; it is the passed view cast to LinearLayoutCompat, and any
      // other type throws ClassCastException.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      return new ViewMerchantnameItemBinding((LinearLayoutCompat) rootView, amountView, nameView,
          root);
    }
    // Reports the missing child by resource name rather than by numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
