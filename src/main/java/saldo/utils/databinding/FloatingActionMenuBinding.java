/*
 * Declares the typed view fields of the floating_action_menu layout and the static ways to inflate
 * that layout or bind an existing view to it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart. That counterpart does the
 * work through ViewDataBinding.inflateInternal or bind, using the layout id. A subclass hands the
 * concrete views to the protected constructor, which stores them in the final fields.
 */
package saldo.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import saldo.utils.R;

/**
 * Holds the views of R.layout.floating_action_menu: a dimming background, the main button and two action buttons, each with its label.
 */
public abstract class FloatingActionMenuBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final FloatingActionButton button1;

  @NonNull
  public final AppCompatTextView button1Label;

  @NonNull
  public final FloatingActionButton button2;

  @NonNull
  public final AppCompatTextView button2Label;

  @NonNull
  public final FloatingActionButton mainButton;

  @NonNull
  public final AppCompatTextView mainButtonLabel;

  /**
   * The fields are assigned positionally, so a subclass must pass backgroundView, then button1 and
   * its label, button2 and its label, and the main button and its label in exactly this order.
   */
  protected FloatingActionMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView,
      FloatingActionButton button1,
      AppCompatTextView button1Label,
      FloatingActionButton button2,
      AppCompatTextView button2Label,
      FloatingActionButton mainButton,
      AppCompatTextView mainButtonLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.button1 = button1;
    this.button1Label = button1Label;
    this.button2 = button2;
    this.button2Label = button2Label;
    this.mainButton = mainButton;
    this.mainButtonLabel = mainButtonLabel;
  }

  @NonNull
  public static FloatingActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated menu is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatingActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatingActionMenuBinding>inflateInternal(inflater, R.layout.floating_action_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FloatingActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatingActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FloatingActionMenuBinding>inflateInternal(inflater, R.layout.floating_action_menu, null, false, component);
  }

  public static FloatingActionMenuBinding bind(@NonNull View view) {
    // For a view already inflated from floating_action_menu.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatingActionMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding from the view and the layout id; the cast expects that view to
    // come from this layout.
    return (FloatingActionMenuBinding)bind(component, view, R.layout.floating_action_menu);
  }
}
