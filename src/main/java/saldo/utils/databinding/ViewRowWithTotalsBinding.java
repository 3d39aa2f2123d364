/*
 * Exposes the two text views of the view_row_with_totals layout, a title and a value, as typed
 * fields. It offers static factories that inflate that layout or wrap a view already inflated from
 * it. Overloads without a component use DataBindingUtil's default and delegate to deprecated
 * variants. Those pass R.layout.view_row_with_totals to the library and cast the resulting binding
 * to this type.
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

public abstract class ViewRowWithTotalsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Both views are plain text views with no input field; they are set once from arguments the
   * subclass casts.
   */
  protected ViewRowWithTotalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvTitle, AppCompatTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ViewRowWithTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowWithTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRowWithTotalsBinding>inflateInternal(inflater, R.layout.view_row_with_totals, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRowWithTotalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowWithTotalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the row has no container layout params
    // yet.
    return ViewDataBinding.<ViewRowWithTotalsBinding>inflateInternal(inflater, R.layout.view_row_with_totals, null, false, component);
  }

  public static ViewRowWithTotalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRowWithTotalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from view_row_with_totals, since that layout id chooses the binding
    // class.
    return (ViewRowWithTotalsBinding)bind(component, view, R.layout.view_row_with_totals);
  }
}
