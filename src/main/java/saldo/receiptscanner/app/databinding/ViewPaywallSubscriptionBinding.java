/*
 * Holds the four text views of the view_paywall_subscription layout, covering purchase type, save
 * area, period and price. Instances are built either by inflate, which creates the layout and
 * passes it to bind, or by bind on an existing view. bind resolves the four children by id in a
 * fixed order and throws on the first that is missing, so a holder never has an unset field. The
 * root is a FrameLayout and is reached through getRoot.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class ViewPaywallSubscriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPurchaseType;

  @NonNull
  public final TextView tvSaveArea;

  @NonNull
  public final TextView tvSkuPeriod;

  @NonNull
  public final TextView tvSkuPrice;

  private ViewPaywallSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvPurchaseType, @NonNull TextView tvSaveArea,
      @NonNull TextView tvSkuPeriod, @NonNull TextView tvSkuPrice) {
    this.rootView = rootView;
    this.tvPurchaseType = tvPurchaseType;
    this.tvSaveArea = tvSaveArea;
    this.tvSkuPeriod = tvSkuPeriod;
    this.tvSkuPrice = tvSkuPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaywallSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaywallSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only; attaching is done below so it
    // can be made optional.
    View root = inflater.inflate(R.layout.view_paywall_subscription, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is called on
      // null and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaywallSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tvPurchaseType, tvSaveArea, tvSkuPeriod, tvSkuPrice; each writes id
    // first, so an early break leaves id naming the first missing view in that order.
    missingId: {
      id = R.id.tvPurchaseType;
      TextView tvPurchaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseType == null) {
        break missingId;
      }

      id = R.id.tvSaveArea;
      TextView tvSaveArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveArea == null) {
        break missingId;
      }

      id = R.id.tvSkuPeriod;
      TextView tvSkuPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPeriod == null) {
        break missingId;
      }

      id = R.id.tvSkuPrice;
      TextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs the root to be a FrameLayout.
      return new ViewPaywallSubscriptionBinding((FrameLayout) rootView, tvPurchaseType, tvSaveArea,
          tvSkuPeriod, tvSkuPrice);
    }
    // The thrown message carries the resource name of the id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
