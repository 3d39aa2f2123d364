/*
 * Offers typed access to a row made of a plain view, a read-only text and an editable text, plus
 * the static factories that inflate or wrap it. Every inflate and bind overload sends
 * R.layout.view_one_line_row_with_edit_text through ViewDataBinding, which returns the subclass
 * registered for that layout. The fields are assigned once and are read by callers to wire clicks
 * and input.
 */
package saldo.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import saldo.utils.R;

/**
 * Holds the views of R.layout.view_one_line_row_with_edit_text: a clickable area, a title and an edit field.
 */
public abstract class ViewOneLineRowWithEditTextBinding extends ViewDataBinding {
  @NonNull
  public final View clickableView;

  @NonNull
  public final AppCompatEditText tvEditText;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * The subclass hands over views it has already cast, in field order, along with 0 observed
   * fields.
   */
  protected ViewOneLineRowWithEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clickableView,
      AppCompatEditText tvEditText,
      AppCompatTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickableView = clickableView;
    this.tvEditText = tvEditText;
    this.tvText = tvText;
  }

  @NonNull
  public static ViewOneLineRowWithEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null. The row joins root only when root is
    // non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOneLineRowWithEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads that take a parent land here. The layout id is what fixes the inflated layout.
    return ViewDataBinding.<ViewOneLineRowWithEditTextBinding>inflateInternal(inflater, R.layout.view_one_line_row_with_edit_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOneLineRowWithEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOneLineRowWithEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With null and false, the row comes back detached.
    return ViewDataBinding.<ViewOneLineRowWithEditTextBinding>inflateInternal(inflater, R.layout.view_one_line_row_with_edit_text, null, false, component);
  }

  public static ViewOneLineRowWithEditTextBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOneLineRowWithEditTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this layout id and casts it to this type.
    return (ViewOneLineRowWithEditTextBinding)bind(component, view, R.layout.view_one_line_row_with_edit_text);
  }
}
