/*
 * Exposes the primary and secondary text views of the view_two_line_row_simple layout as public
 * final fields. Static factories inflate the layout or attach to a view already inflated from it.
 * Each short overload supplies DataBindingUtil.getDefaultComponent() and delegates, so
 * inflateInternal and the library bind lookup build every binding, returning the subclass the
 * library maps to this layout id.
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

/**
 * Holds the views of R.layout.view_two_line_row_simple: two lines of text.
 */
public abstract class ViewTwoLineRowSimpleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPrimaryText;

  @NonNull
  public final AppCompatTextView tvSecondaryText;

  /**
   * The parameter order here matches the slots 1 and 2 that the layout mapping assigns, so the
   * subclass passes bindings[1] then bindings[2].
   */
  protected ViewTwoLineRowSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvPrimaryText,
      AppCompatTextView tvSecondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
  }

  @NonNull
  public static ViewTwoLineRowSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTwoLineRowSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTwoLineRowSimpleBinding>inflateInternal(inflater, R.layout.view_two_line_row_simple, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; layout parameters on the row's root are not applied until the row is
   * placed in a container.
   */
  @NonNull
  public static ViewTwoLineRowSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTwoLineRowSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTwoLineRowSimpleBinding>inflateInternal(inflater, R.layout.view_two_line_row_simple, null, false, component);
  }

  public static ViewTwoLineRowSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the library lookup keyed by this layout id and casts the result to this type.
   */
  @Deprecated
  public static ViewTwoLineRowSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTwoLineRowSimpleBinding)bind(component, view, R.layout.view_two_line_row_simple);
  }
}
