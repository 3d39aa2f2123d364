/*
 * Gives callers typed handles to the three views of the one-line action row layout, plus static
 * factories that inflate the layout or wrap an existing view. Every inflate and bind overload ends
 * in a ViewDataBinding call that carries R.layout.view_one_line_action_row, and the library
 * returns the binding subclass registered for that layout.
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
 * Holds the views of R.layout.view_one_line_action_row: an icon, a text and an error mark.
 */
public abstract class ViewOneLineActionRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvPrimaryText;

  /**
   * Receives views that the subclass has already located and cast. The local field count is how
   * many observable fields the binding watches, and the subclass passes 0.
   */
  protected ViewOneLineActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivError,
      AppCompatImageView ivIcon,
      AppCompatTextView tvPrimaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivError = ivError;
    this.ivIcon = ivIcon;
    this.tvPrimaryText = tvPrimaryText;
  }

  @NonNull
  public static ViewOneLineActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, which may be null. With attachToRoot true and a
    // non-null root, the inflated row is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOneLineActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation ends here. The layout id decides what gets inflated, and the type
    // argument only types the result.
    return ViewDataBinding.<ViewOneLineActionRowBinding>inflateInternal(inflater, R.layout.view_one_line_action_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOneLineActionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row's root layout params stay unresolved until the caller
    // adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOneLineActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the returned root view detached.
    return ViewDataBinding.<ViewOneLineActionRowBinding>inflateInternal(inflater, R.layout.view_one_line_action_row, null, false, component);
  }

  public static ViewOneLineActionRowBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOneLineActionRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id and casts it to this type.
    return (ViewOneLineActionRowBinding)bind(component, view, R.layout.view_one_line_action_row);
  }
}
