/*
 * Exposes typed handles to the four views of the one-line edit row: two images, an editable text
 * field and a plain view. It also offers static factories that build or attach the binding. Each
 * inflate and bind overload funnels into ViewDataBinding with R.layout.view_one_line_edit_row, and
 * the library supplies the subclass registered for that layout.
 */
package saldo.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import saldo.utils.R;

/**
 * Holds the views of R.layout.view_one_line_edit_row: a clickable background, an icon, an edit field and an error mark.
 */
public abstract class ViewOneLineEditRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatEditText tvEditText;

  @NonNull
  public final View vRoot;

  /**
   * The subclass passes in views it has already found and cast, with 0 as the count of observed
   * fields. Parameters arrive in field order.
   */
  protected ViewOneLineEditRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivError,
      AppCompatImageView ivIcon,
      AppCompatEditText tvEditText,
      View vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivError = ivError;
    this.ivIcon = ivIcon;
    this.tvEditText = tvEditText;
    this.vRoot = vRoot;
  }

  @NonNull
  public static ViewOneLineEditRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which may be null, and passes the parent and attach flag through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOneLineEditRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload that takes a parent lands here. The layout id chosen here is the only thing
    // that selects the inflated layout.
    return ViewDataBinding.<ViewOneLineEditRowBinding>inflateInternal(inflater, R.layout.view_one_line_edit_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOneLineEditRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOneLineEditRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false yields a detached row.
    return ViewDataBinding.<ViewOneLineEditRowBinding>inflateInternal(inflater, R.layout.view_one_line_edit_row, null, false, component);
  }

  public static ViewOneLineEditRowBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOneLineEditRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding tied to this layout id and casts it to this type.
    return (ViewOneLineEditRowBinding)bind(component, view, R.layout.view_one_line_edit_row);
  }
}
