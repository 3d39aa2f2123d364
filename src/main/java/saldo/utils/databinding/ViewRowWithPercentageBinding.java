/*
 * Gives the title and the percentage input of the view_row_with_percentage layout as typed fields.
 * Static factories either inflate that layout or attach to a view already made from it. Overloads
 * without a component supply DataBindingUtil's default to the deprecated variants. Every path
 * passes R.layout.view_row_with_percentage to the library and casts the result back to this type.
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
import saldo.utils.view.PercentageEditText;

public abstract class ViewRowWithPercentageBinding extends ViewDataBinding {
  @NonNull
  public final PercentageEditText etPercentage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only two views are captured because this row has no icon; both come pre-cast from the
   * subclass.
   */
  protected ViewRowWithPercentageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PercentageEditText etPercentage, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPercentage = etPercentage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewRowWithPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null when none has been registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowWithPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRowWithPercentageBinding>inflateInternal(inflater, R.layout.view_row_with_percentage, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRowWithPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowWithPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is created detached, with no parent and no container layout params.
    return ViewDataBinding.<ViewRowWithPercentageBinding>inflateInternal(inflater, R.layout.view_row_with_percentage, null, false, component);
  }

  public static ViewRowWithPercentageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRowWithPercentageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, so the cast assumes the view came from
    // view_row_with_percentage.
    return (ViewRowWithPercentageBinding)bind(component, view, R.layout.view_row_with_percentage);
  }
}
