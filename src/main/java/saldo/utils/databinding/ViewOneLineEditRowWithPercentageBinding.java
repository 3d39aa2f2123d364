/*
 * Provides typed handles to the four views of the edit row that has a percentage field: an icon,
 * an editable text, a PercentageEditText and a plain view. It also provides the static factories
 * that produce the binding. All inflate and bind overloads route to ViewDataBinding with
 * R.layout.view_one_line_edit_row_with_percentage, and the library picks the subclass registered
 * for that layout. Callers then work directly on the public final fields, which are set once in
 * the constructor.
 */
package saldo.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import saldo.utils.view.PercentageEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import saldo.utils.R;

/**
 * Holds the views of R.layout.view_one_line_edit_row_with_percentage: a clickable background, an icon, an edit field and a percentage field.
 */
public abstract class ViewOneLineEditRowWithPercentageBinding extends ViewDataBinding {
  @NonNull
  public final PercentageEditText etPercentage;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatEditText tvEditText;

  @NonNull
  public final View vRoot;

  /**
   * Views arrive already cast by the subclass, in field order, with 0 observed fields.
   */
  protected ViewOneLineEditRowWithPercentageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentageEditText etPercentage,
      AppCompatImageView ivIcon,
      AppCompatEditText tvEditText,
      View vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPercentage = etPercentage;
    this.ivIcon = ivIcon;
    this.tvEditText = tvEditText;
    this.vRoot = vRoot;
  }

  @NonNull
  public static ViewOneLineEditRowWithPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null. If attachToRoot is true and root is non-null,
    // the row becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOneLineEditRowWithPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-aware overload ends here. The layout id is what chooses the inflated layout,
    // and the type argument only types the return.
    return ViewDataBinding.<ViewOneLineEditRowWithPercentageBinding>inflateInternal(inflater, R.layout.view_one_line_edit_row_with_percentage, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOneLineEditRowWithPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller has to place the returned root into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOneLineEditRowWithPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false makes the inflated row free-standing.
    return ViewDataBinding.<ViewOneLineEditRowWithPercentageBinding>inflateInternal(inflater, R.layout.view_one_line_edit_row_with_percentage, null, false, component);
  }

  public static ViewOneLineEditRowWithPercentageBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOneLineEditRowWithPercentageBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding keyed on this layout id and casts it to this type.
    return (ViewOneLineEditRowWithPercentageBinding)bind(component, view, R.layout.view_one_line_edit_row_with_percentage);
  }
}
