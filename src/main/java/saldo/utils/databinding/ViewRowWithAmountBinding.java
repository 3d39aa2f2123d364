/*
 * Holds typed references to the three views of the view_row_with_amount layout (an amount input,
 * an icon and a title) and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Every inflate overload ends in inflateInternal with
 * R.layout.view_row_with_amount, and both bind overloads pass the same layout id. The concrete
 * binding chosen for that layout is returned cast to this type.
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
import saldo.utils.view.AmountEditText;

public abstract class ViewRowWithAmountBinding extends ViewDataBinding {
  @NonNull
  public final AmountEditText etPrice;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The fields are final and set once here; the subclass passes the views already cast from its
   * bindings array.
   */
  protected ViewRowWithAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AmountEditText etPrice, AppCompatImageView ivIcon, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPrice = etPrice;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewRowWithAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which stays null unless one was registered
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowWithAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRowWithAmountBinding>inflateInternal(inflater, R.layout.view_row_with_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRowWithAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowWithAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is inflated without layout params from a
    // container and is left for the caller to add.
    return ViewDataBinding.<ViewRowWithAmountBinding>inflateInternal(inflater, R.layout.view_row_with_amount, null, false, component);
  }

  public static ViewRowWithAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRowWithAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so the cast assumes the view was
    // inflated from view_row_with_amount.
    return (ViewRowWithAmountBinding)bind(component, view, R.layout.view_row_with_amount);
  }
}
