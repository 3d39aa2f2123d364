/*
 * Gives typed access to the title and the decimal-number input of the view_row_with_double layout.
 * Its static factories either inflate that layout or bind an existing view of it. The overloads
 * without a component forward to their deprecated twins with DataBindingUtil's default component.
 * All paths reach the library through the layout id R.layout.view_row_with_double, and the result
 * is cast back to this type.
 */
package saldo.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import saldo.utils.R;
import saldo.utils.view.DoubleEditText;

public abstract class ViewRowWithDoubleBinding extends ViewDataBinding {
  @NonNull
  public final DoubleEditText etDouble;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The row has no icon, so only the input and the title are captured; the subclass supplies both
   * already cast.
   */
  protected ViewRowWithDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DoubleEditText etDouble, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDouble = etDouble;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewRowWithDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was registered with DataBindingUtil, and null if nothing
    // was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowWithDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRowWithDoubleBinding>inflateInternal(inflater, R.layout.view_row_with_double, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRowWithDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowWithDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated row is detached and has no parent layout params until
    // the caller adds it.
    return ViewDataBinding.<ViewRowWithDoubleBinding>inflateInternal(inflater, R.layout.view_row_with_double, null, false, component);
  }

  public static ViewRowWithDoubleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRowWithDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having come from view_row_with_double, because that id decides
    // the binding class.
    return (ViewRowWithDoubleBinding)bind(component, view, R.layout.view_row_with_double);
  }
}
