/*
 * Exposes the icon, title and value views of the view_row_with_value layout as public final
 * fields. Static factories either inflate that layout or attach to a view already inflated from
 * it. Each overload without a component argument supplies DataBindingUtil.getDefaultComponent()
 * and forwards to the overload that does the work. As a result, inflateInternal and the library
 * bind lookup are the only two paths that create a binding, and both return the concrete subclass
 * the library picks for this layout.
 */
package saldo.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import saldo.utils.R;

/**
 * Holds the views of R.layout.view_row_with_value: an icon, a title and a value.
 */
public abstract class ViewRowWithValueBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Receives the views already located in the inflated tree, so the three fields are final and set
   * by the time a factory returns the binding.
   */
  protected ViewRowWithValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon,
      AppCompatTextView tvTitle,
      AppCompatTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  /**
   * With a non-null root and attachToRoot false, the parent only supplies layout parameters for
   * the row, and the row is returned unattached.
   */
  @NonNull
  public static ViewRowWithValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowWithValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRowWithValueBinding>inflateInternal(inflater, R.layout.view_row_with_value, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRowWithValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowWithValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRowWithValueBinding>inflateInternal(inflater, R.layout.view_row_with_value, null, false, component);
  }

  public static ViewRowWithValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRowWithValueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRowWithValueBinding)bind(component, view, R.layout.view_row_with_value);
  }
}
