/*
 * Binds the fragment_paywall_carousel_page layout, whose ConstraintLayout root holds a text view,
 * an image view and two plain View dividers. bind resolves the four children in order and throws a
 * NullPointerException naming the first absent one. Only when all four are found does it build the
 * binding through the private constructor, and both inflate overloads route through bind.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class FragmentPaywallCarouselPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView carouselText;

  /**
   * divider and dividerTop are bound as plain View, so only View methods such as visibility or
   * background are reachable on them without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Private; the only caller is bind, after all four lookups have succeeded.
   */
  private FragmentPaywallCarouselPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView carouselText, @NonNull View divider, @NonNull View dividerTop,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.carouselText = carouselText;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallCarouselPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the page root is returned detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallCarouselPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the page root, not the parent, is returned and bound; attaching
    // happens below if asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_paywall_carousel_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallCarouselPageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is absent.
      id = R.id.carouselText;
      AppCompatTextView carouselText = ViewBindings.findChildViewById(rootView, id);
      if (carouselText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPaywallCarouselPageBinding((ConstraintLayout) rootView, carouselText,
          divider, dividerTop, image);
    }
    // If carouselText and divider exist but dividerTop does not, id still holds R.id.dividerTop
    // and the image is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
