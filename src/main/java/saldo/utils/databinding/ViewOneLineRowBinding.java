/*
 * Exposes typed references to the one-line row's icon, two text views and a plain badge view, plus
 * static factories that create or attach the binding. All inflate and bind overloads pass
 * R.layout.view_one_line_row to ViewDataBinding, which returns the subclass registered for that
 * layout. The fields are final and public, so callers set text and visibility on them directly.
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
 * Holds the views of R.layout.view_one_line_row: an icon, a title, a badge and an end text.
 */
public abstract class ViewOneLineRowBinding extends ViewDataBinding {
  @NonNull
  public final View badge;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvEndText;

  @NonNull
  public final AppCompatTextView tvMerchant;

  /**
   * Gets views that the subclass has already looked up and cast, in field order, with a local
   * field count of 0.
   */
  protected ViewOneLineRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View badge,
      AppCompatImageView ivIcon,
      AppCompatTextView tvEndText,
      AppCompatTextView tvMerchant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.ivIcon = ivIcon;
    this.tvEndText = tvEndText;
    this.tvMerchant = tvMerchant;
  }

  @NonNull
  public static ViewOneLineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null. The row is attached to root only when
    // attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOneLineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All overloads that accept a parent lead here. The layout id is the only input that picks the
    // inflated layout.
    return ViewDataBinding.<ViewOneLineRowBinding>inflateInternal(inflater, R.layout.view_one_line_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOneLineRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must add the returned root to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOneLineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false flag return a detached row.
    return ViewDataBinding.<ViewOneLineRowBinding>inflateInternal(inflater, R.layout.view_one_line_row, null, false, component);
  }

  public static ViewOneLineRowBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOneLineRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id and casts it to this type.
    return (ViewOneLineRowBinding)bind(component, view, R.layout.view_one_line_row);
  }
}
