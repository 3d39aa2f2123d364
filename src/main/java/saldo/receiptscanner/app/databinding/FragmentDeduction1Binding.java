/*
 * Holds typed references to the views of the fragment_deduction_1 layout. Instances are built by
 * inflate, which inflates that layout and passes the root to bind, or by calling bind on an
 * existing root. bind checks each required child by id and throws if one is absent.
 * deductionContainerView is the root itself rather than a child, so it and getRoot refer to the
 * same object.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class FragmentDeduction1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDeduct;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ConstraintLayout deductionContainerView;

  @NonNull
  public final LinearLayoutCompat subtitle2View;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Private, so instances come only from bind, after every looked-up child has been found.
   */
  private FragmentDeduction1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDeduct, @NonNull TextView btnSkip,
      @NonNull ConstraintLayout deductionContainerView,
      @NonNull LinearLayoutCompat subtitle2View, @NonNull TextView subtitleView,
      @NonNull TextView titleView, @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.btnDeduct = btnDeduct;
    this.btnSkip = btnSkip;
    this.deductionContainerView = deductionContainerView;
    this.subtitle2View = subtitle2View;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeduction1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only with a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static FragmentDeduction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the return value the layout root, and that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_deduction_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeduction1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnDeduct;
      TextView btnDeduct = ViewBindings.findChildViewById(rootView, id);
      if (btnDeduct == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // This field is the root cast directly, not a looked-up child. Because the cast sits between
      // lookups, a root that is not a ConstraintLayout throws ClassCastException here, before
      // subtitle2View and the later ids are checked, even if one of them is absent.
      ConstraintLayout deductionContainerView = (ConstraintLayout) rootView;

      id = R.id.subtitle2View;
      LinearLayoutCompat subtitle2View = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2View == null) {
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

      id = R.id.topImageView;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      // rootView is cast a second time, so the root and deductionContainerView point to the same
      // view.
      return new FragmentDeduction1Binding((ConstraintLayout) rootView, btnDeduct, btnSkip,
          deductionContainerView, subtitle2View, subtitleView, titleView, topImageView);
    }
    // For example, with btnDeduct present and btnSkip absent, id still holds R.id.btnSkip when the
    // block is left, so the message ends with id/btnSkip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
