/*
 * Binds the layout that shows an app icon, name, text, a features list and a get-app button to
 * typed fields. Both inflate methods inflate the layout unattached, optionally add it to a parent,
 * and pass the root to bind, which callers can also use on an already inflated root. bind looks up
 * eight children in a fixed order, leaves its labelled block at the first absent one and throws
 * with that id's resource name. Otherwise it casts the root to ConstraintLayout and returns the
 * binding.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;

/**
 * Every field is final and set once, so the binding always refers to the views found when bind
 * ran.
 */
public final class FragmentSaldoAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnGetApp;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RecyclerView rvFeatures;

  /**
   * Space draws nothing, yet bind treats it like any other required child, so a layout without
   * spaceTop makes bind throw.
   */
  @NonNull
  public final Space spaceTop;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvAppText;

  /**
   * Private; bind calls it only after all eight lookups returned non-null views.
   */
  private FragmentSaldoAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnGetApp,
      @NonNull AppCompatImageView ivIcon, @NonNull RecyclerView rvFeatures,
      @NonNull Space spaceTop, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvAppText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGetApp = btnGetApp;
    this.ivIcon = ivIcon;
    this.rvFeatures = rvFeatures;
    this.spaceTop = spaceTop;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
    this.tvAppText = tvAppText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static FragmentSaldoAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaldoAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false here even when attaching is requested, because LayoutInflater would
    // otherwise return the parent and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_saldo_app, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaldoAppBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGetApp;
      MaterialButton btnGetApp = ViewBindings.findChildViewById(rootView, id);
      if (btnGetApp == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvFeatures;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvAppText;
      AppCompatTextView tvAppText = ViewBindings.findChildViewById(rootView, id);
      if (tvAppText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentSaldoAppBinding((ConstraintLayout) rootView, btnClose, btnGetApp, ivIcon,
          rvFeatures, spaceTop, toolbar, tvAppName, tvAppText);
    }
    // Example: if btnGetApp is missing, id still equals R.id.btnGetApp, and getResourceName
    // supplies its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
