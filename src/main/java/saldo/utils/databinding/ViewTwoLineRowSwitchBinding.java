/*
 * Exposes the icon, the SwitchMaterial and the TwoLineRowSimple view of the
 * view_two_line_row_switch layout as public final fields. Static factories inflate the layout or
 * attach to a view already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates, so every binding is built by
 * inflateInternal or by the library bind lookup for this layout id.
 */
package saldo.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import saldo.utils.view.TwoLineRowSimple;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import saldo.utils.R;

/**
 * Holds the views of R.layout.view_two_line_row_switch: an icon, a two-line text and a switch.
 */
public abstract class ViewTwoLineRowSwitchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final SwitchMaterial tvSwitch;

  @NonNull
  public final TwoLineRowSimple twoLineRow;

  /**
   * Takes ivIcon, tvSwitch and twoLineRow in this order, whereas the layout mapping puts them in
   * slots 1, 3, 2, so the subclass must reorder them when passing them.
   */
  protected ViewTwoLineRowSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon,
      SwitchMaterial tvSwitch,
      TwoLineRowSimple twoLineRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvSwitch = tvSwitch;
    this.twoLineRow = twoLineRow;
  }

  @NonNull
  public static ViewTwoLineRowSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTwoLineRowSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewTwoLineRowSwitchBinding>inflateInternal(inflater, R.layout.view_two_line_row_switch, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row's root layout parameters are not applied until the row is
   * added to a container.
   */
  @NonNull
  public static ViewTwoLineRowSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTwoLineRowSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewTwoLineRowSwitchBinding>inflateInternal(inflater, R.layout.view_two_line_row_switch, null, false, component);
  }

  public static ViewTwoLineRowSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTwoLineRowSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewTwoLineRowSwitchBinding)bind(component, view, R.layout.view_two_line_row_switch);
  }
}
