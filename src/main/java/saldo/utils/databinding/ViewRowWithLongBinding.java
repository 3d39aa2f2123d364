/*
 * Exposes the whole-number input, icon and title of the view_row_with_long layout as final fields.
 * It also provides static ways to inflate that layout or wrap an existing view of it. The
 * two-argument and four-argument inflate forms, plus bind, delegate to deprecated overloads that
 * take an explicit component. The default comes from DataBindingUtil, and each path names
 * R.layout.view_row_with_long before casting the result to this type.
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
import saldo.utils.view.LongEditText;

public abstract class ViewRowWithLongBinding extends ViewDataBinding {
  @NonNull
  public final LongEditText etLong;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The views arrive already cast by the subclass and are kept for the binding's lifetime.
   */
  protected ViewRowWithLongBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LongEditText etLong, AppCompatImageView ivIcon, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLong = etLong;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewRowWithLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowWithLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRowWithLongBinding>inflateInternal(inflater, R.layout.view_row_with_long, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRowWithLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowWithLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached row without container layout params.
    return ViewDataBinding.<ViewRowWithLongBinding>inflateInternal(inflater, R.layout.view_row_with_long, null, false, component);
  }

  public static ViewRowWithLongBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRowWithLongBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being view_row_with_long, since that id picks the
    // binding class.
    return (ViewRowWithLongBinding)bind(component, view, R.layout.view_row_with_long);
  }
}
