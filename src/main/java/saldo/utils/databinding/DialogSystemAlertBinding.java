/*
 * Declares the typed view fields of the dialog_system_alert layout and the static ways to inflate
 * that layout or bind an existing view to it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That counterpart then does
 * the work through ViewDataBinding.inflateInternal or bind, using the layout id. A subclass hands
 * the concrete views to the protected constructor, which stores them in the final fields.
 */
package saldo.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import saldo.utils.R;

/**
 * Holds the views of R.layout.dialog_system_alert: an icon, two texts and three buttons, each with a divider above it.
 */
public abstract class DialogSystemAlertBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btn1;

  @NonNull
  public final AppCompatButton btn2;

  @NonNull
  public final AppCompatButton btn3;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvText2;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  /**
   * The fields are assigned positionally from these parameters, so a subclass must pass each view
   * in its matching slot, or the fields would point at the wrong views.
   */
  protected DialogSystemAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btn1,
      AppCompatButton btn2,
      AppCompatButton btn3,
      AppCompatImageView ivIcon,
      AppCompatTextView tvText,
      AppCompatTextView tvText2,
      View vDivider1,
      View vDivider2,
      View vDivider3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
  }

  @NonNull
  public static DialogSystemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSystemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSystemAlertBinding>inflateInternal(inflater, R.layout.dialog_system_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSystemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSystemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSystemAlertBinding>inflateInternal(inflater, R.layout.dialog_system_alert, null, false, component);
  }

  public static DialogSystemAlertBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_system_alert.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSystemAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding from the view and the layout id; the cast expects that view to
    // come from this layout.
    return (DialogSystemAlertBinding)bind(component, view, R.layout.dialog_system_alert);
  }
}
