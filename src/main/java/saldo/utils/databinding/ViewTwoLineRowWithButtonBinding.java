/*
 * Gives the view_two_line_row_with_button layout a binding type that exposes only its root, since
 * no view in it is mapped to a field. Static factories either inflate the layout or attach to a
 * view already inflated from it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate, so inflateInternal and the library bind
 * lookup are the two paths that create the binding.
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
 * Holds the views of R.layout.view_two_line_row_with_button: no view the code reads; the root only.
 */
public abstract class ViewTwoLineRowWithButtonBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach the parent; there are no view fields to set.
   */
  protected ViewTwoLineRowWithButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewTwoLineRowWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTwoLineRowWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTwoLineRowWithButtonBinding>inflateInternal(inflater, R.layout.view_two_line_row_with_button, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the root are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static ViewTwoLineRowWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTwoLineRowWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTwoLineRowWithButtonBinding>inflateInternal(inflater, R.layout.view_two_line_row_with_button, null, false, component);
  }

  public static ViewTwoLineRowWithButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTwoLineRowWithButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTwoLineRowWithButtonBinding)bind(component, view, R.layout.view_two_line_row_with_button);
  }
}
