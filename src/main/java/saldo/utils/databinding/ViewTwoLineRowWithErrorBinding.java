/*
 * Gives the view_two_line_row_with_error layout a binding type that exposes only its root view,
 * with no view fields. Static factories either inflate that layout or attach to a view already
 * inflated from it. Overloads lacking a component supply DataBindingUtil.getDefaultComponent() and
 * delegate, so every binding comes from inflateInternal or from the library bind lookup keyed by
 * this layout id.
 */
package saldo.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import saldo.utils.R;

/**
 * Holds the views of R.layout.view_two_line_row_with_error: no view the code reads; the root only.
 */
public abstract class ViewTwoLineRowWithErrorBinding extends ViewDataBinding {
  /**
   * Passes only the root and the local field count on; a subclass has no views to supply.
   */
  protected ViewTwoLineRowWithErrorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewTwoLineRowWithErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTwoLineRowWithErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTwoLineRowWithErrorBinding>inflateInternal(inflater, R.layout.view_two_line_row_with_error, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static ViewTwoLineRowWithErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTwoLineRowWithErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTwoLineRowWithErrorBinding>inflateInternal(inflater, R.layout.view_two_line_row_with_error, null, false, component);
  }

  public static ViewTwoLineRowWithErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the lookup returns for this layout id to this type.
   */
  @Deprecated
  public static ViewTwoLineRowWithErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTwoLineRowWithErrorBinding)bind(component, view, R.layout.view_two_line_row_with_error);
  }
}
