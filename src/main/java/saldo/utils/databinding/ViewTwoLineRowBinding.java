/*
 * Exposes the five views of the view_two_line_row layout, two image views and three text views, as
 * public final fields. Static factories inflate the layout or attach to a view already inflated
 * from it. The short overloads add DataBindingUtil.getDefaultComponent() and delegate, which
 * leaves inflateInternal and the library bind lookup as the only paths that build a binding, and
 * each returns the subclass registered for this layout.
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
 * Holds the views of R.layout.view_two_line_row: an icon with a badge, two lines of text and an end text.
 */
public abstract class ViewTwoLineRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvEndText;

  @NonNull
  public final AppCompatTextView tvPrimaryText;

  @NonNull
  public final AppCompatTextView tvSecondaryText;

  /**
   * Parameters arrive in name order: badge, ivIcon, tvEndText, tvPrimaryText, tvSecondaryText.
   * This differs from the slot order in the layout mapping, so a subclass must pass each view by
   * this parameter order, not by slot.
   */
  protected ViewTwoLineRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView badge,
      AppCompatImageView ivIcon,
      AppCompatTextView tvEndText,
      AppCompatTextView tvPrimaryText,
      AppCompatTextView tvSecondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badge = badge;
    this.ivIcon = ivIcon;
    this.tvEndText = tvEndText;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
  }

  @NonNull
  public static ViewTwoLineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTwoLineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTwoLineRowBinding>inflateInternal(inflater, R.layout.view_two_line_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters declared on the row's root are not applied until
   * the row is added to a container.
   */
  @NonNull
  public static ViewTwoLineRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTwoLineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTwoLineRowBinding>inflateInternal(inflater, R.layout.view_two_line_row, null, false, component);
  }

  public static ViewTwoLineRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTwoLineRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTwoLineRowBinding)bind(component, view, R.layout.view_two_line_row);
  }
}
