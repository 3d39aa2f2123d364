/*
 * Gives typed access to the image row's two images and its text, and provides the static factories
 * that make or attach the binding. Each inflate and bind overload passes
 * R.layout.view_one_line_row_image on to ViewDataBinding, which yields the subclass registered for
 * that layout. The subclass fills the fields once, at construction.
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
 * Holds the views of R.layout.view_one_line_row_image: an icon, a text and an image.
 */
public abstract class ViewOneLineRowImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvPrimaryText;

  /**
   * Views are passed in already cast, in field order, together with a count of 0 observed fields.
   */
  protected ViewOneLineRowImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon,
      AppCompatImageView ivImage,
      AppCompatTextView tvPrimaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.tvPrimaryText = tvPrimaryText;
  }

  @NonNull
  public static ViewOneLineRowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null. A non-null root with attachToRoot set to
    // true makes the row its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOneLineRowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent-aware inflation ends here. The layout id selects the layout, and the type argument
    // only types the result.
    return ViewDataBinding.<ViewOneLineRowImageBinding>inflateInternal(inflater, R.layout.view_one_line_row_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOneLineRowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOneLineRowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the row unattached.
    return ViewDataBinding.<ViewOneLineRowImageBinding>inflateInternal(inflater, R.layout.view_one_line_row_image, null, false, component);
  }

  public static ViewOneLineRowImageBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOneLineRowImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this layout id and casts it to this type.
    return (ViewOneLineRowImageBinding)bind(component, view, R.layout.view_one_line_row_image);
  }
}
