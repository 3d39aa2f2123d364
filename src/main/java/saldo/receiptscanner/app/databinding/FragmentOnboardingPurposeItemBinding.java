/*
 * Holds typed references to the views of the fragment_onboarding_purpose_item layout: a checkbox,
 * a clickable view, an image and two text views under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks up each child by id, fails on the first absent one, and
 * otherwise hands every view to the private constructor, so a binding exists only with all five
 * children and the root set.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class FragmentOnboardingPurposeItemBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns this same object, which is the view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxView;

  @NonNull
  public final View clickableView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null, which is
   * what keeps the NonNull annotations on the public fields true.
   */
  private FragmentOnboardingPurposeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxView, @NonNull View clickableView, @NonNull ImageView imageView,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
    this.clickableView = clickableView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPurposeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes are not turned into layout parameters,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPurposeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters. Attaching is left
    // false and done by hand below, because an attaching inflate would return the parent and bind
    // must receive the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_onboarding_purpose_item, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPurposeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // this sequence is reported.
      id = R.id.checkboxView;
      CheckBox checkboxView = ViewBindings.findChildViewById(rootView, id);
      if (checkboxView == null) {
        break missingId;
      }

      id = R.id.clickableView;
      View clickableView = ViewBindings.findChildViewById(rootView, id);
      if (clickableView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new FragmentOnboardingPurposeItemBinding((ConstraintLayout) rootView, checkboxView,
          clickableView, imageView, subtitleView, titleView);
    }
    // Reached only after a break. If the checkbox is found but clickableView is not, id still
    // holds R.id.clickableView and the message ends with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
