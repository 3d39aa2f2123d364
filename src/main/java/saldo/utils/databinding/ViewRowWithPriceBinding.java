/*
 * Provides final references to the price input, icon and title of the view_row_with_price layout.
 * It has static helpers to inflate that layout or bind a view already inflated from it. The
 * shorter overloads add DataBindingUtil's default component and delegate to deprecated versions.
 * Those name R.layout.view_row_with_price and cast the binding the library builds to this type.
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
import saldo.utils.view.PriceEditText;

public abstract class ViewRowWithPriceBinding extends ViewDataBinding {
  @NonNull
  public final PriceEditText etPrice;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The subclass passes in views already cast from its lookup array; they are assigned once here.
   */
  protected ViewRowWithPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PriceEditText etPrice, AppCompatImageView ivIcon, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewRowWithPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unless one was registered with DataBindingUtil, the default component is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowWithPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRowWithPriceBinding>inflateInternal(inflater, R.layout.view_row_with_price, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRowWithPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowWithPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row is inflated detached, and the caller must attach it to a container.
    return ViewDataBinding.<ViewRowWithPriceBinding>inflateInternal(inflater, R.layout.view_row_with_price, null, false, component);
  }

  public static ViewRowWithPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRowWithPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Because view_row_with_price selects the binding class, the cast expects a view inflated from
    // that layout.
    return (ViewRowWithPriceBinding)bind(component, view, R.layout.view_row_with_price);
  }
}
