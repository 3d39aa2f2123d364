/*
 * Binds the feature list block. It is used twice in the paywall, once by FragmentPaywallV5Binding
 * through featuresListView and once inside FragmentPaywallV5ThirdBinding. bind looks up the
 * deduction row, the live-support row as a PaywallV5FeatureView, and a TextView, and exposes the
 * root itself a second time as parentView. Either all three lookups succeed and an instance is
 * returned, or the first absent id is reported in a NullPointerException.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;
import saldo.receiptscanner.app.view.PaywallV5FeatureView;

public final class FragmentPaywallV5FeatureslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout deductionLineView;

  @NonNull
  public final PaywallV5FeatureView liveSupportLineView;

  /**
   * bind assigns the root itself here instead of searching, so this field and getRoot always
   * return the same object.
   */
  @NonNull
  public final LinearLayoutCompat parentView;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this. rootView and parentView arrive as the same reference.
   */
  private FragmentPaywallV5FeatureslistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout deductionLineView,
      @NonNull PaywallV5FeatureView liveSupportLineView,
      @NonNull LinearLayoutCompat parentView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.deductionLineView = deductionLineView;
    this.liveSupportLineView = liveSupportLineView;
    this.parentView = parentView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallV5FeatureslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallV5FeatureslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the list layout on its own; when it is included in a larger layout, the outer bind
    // calls bind directly instead.
    View root = inflater.inflate(R.layout.fragment_paywall_v5_featureslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called by the two outer paywall bindings on their included views, as well as by inflate.
   */
  @NonNull
  public static FragmentPaywallV5FeatureslistBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.deductionLineView;
      LinearLayout deductionLineView = ViewBindings.findChildViewById(rootView, id);
      if (deductionLineView == null) {
        break missingId;
      }

      id = R.id.liveSupportLineView;
      PaywallV5FeatureView liveSupportLineView = ViewBindings.findChildViewById(rootView, id);
      if (liveSupportLineView == null) {
        break missingId;
      }

      // There is no lookup and hence no break here. The cast cannot yield null; it can only throw
      // ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat parentView = (LinearLayoutCompat) rootView;

      // Checked after the cast, so a wrong root type is reported before a missing textView would
      // be.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as parentView.
      return new FragmentPaywallV5FeatureslistBinding((LinearLayoutCompat) rootView,
          deductionLineView, liveSupportLineView, parentView, textView);
    }
    // id still holds the failed lookup: deductionLineView, liveSupportLineView or textView, in
    // that order of checking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
