/*
 * Exposes the icon, the image and the TwoLineRowSimple view of the view_two_line_row_image layout
 * as public final fields. Static factories inflate the layout or attach to an existing view from
 * it. Overloads lacking a component argument add DataBindingUtil.getDefaultComponent() and
 * delegate, so every binding is built either by inflateInternal or by the library bind lookup for
 * this layout id.
 */
package saldo.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import saldo.utils.view.TwoLineRowSimple;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import saldo.utils.R;

/**
 * Holds the views of R.layout.view_two_line_row_image: an icon, a two-line text and an image.
 */
public abstract class ViewTwoLineRowImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TwoLineRowSimple twoLineRow;

  /**
   * Expects ivIcon, ivImage and twoLineRow in that order, which is not the slot order 1, 3, 2 that
   * the layout mapping gives them.
   */
  protected ViewTwoLineRowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon,
      AppCompatImageView ivImage,
      TwoLineRowSimple twoLineRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.twoLineRow = twoLineRow;
  }

  @NonNull
  public static ViewTwoLineRowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTwoLineRowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTwoLineRowImageBinding>inflateInternal(inflater, R.layout.view_two_line_row_image, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not applied until the row is
   * added to a container.
   */
  @NonNull
  public static ViewTwoLineRowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTwoLineRowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTwoLineRowImageBinding>inflateInternal(inflater, R.layout.view_two_line_row_image, null, false, component);
  }

  /**
   * The view should be the root of a view_two_line_row_image layout.
   */
  public static ViewTwoLineRowImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTwoLineRowImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTwoLineRowImageBinding)bind(component, view, R.layout.view_two_line_row_image);
  }
}
