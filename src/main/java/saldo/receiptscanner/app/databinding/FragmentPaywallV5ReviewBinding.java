/*
 * Binds one review item layout, pairing a review text with a user line under a ConstraintLayout
 * root. inflate builds R.layout.fragment_paywall_v5_review and then runs bind, which checks
 * reviewTextView before userView and throws on the first one absent.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class FragmentPaywallV5ReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reviewTextView;

  @NonNull
  public final TextView userView;

  /**
   * Reached only from bind, after both text views were found.
   */
  private FragmentPaywallV5ReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reviewTextView, @NonNull TextView userView) {
    this.rootView = rootView;
    this.reviewTextView = reviewTextView;
    this.userView = userView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallV5ReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallV5ReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent false, the root is returned
    // detached and must be added to a container elsewhere.
    View root = inflater.inflate(R.layout.fragment_paywall_v5_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallV5ReviewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.reviewTextView;
      TextView reviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (reviewTextView == null) {
        break missingId;
      }

      // Checked second, so if both children are missing, only reviewTextView is named in the
      // error.
      id = R.id.userView;
      TextView userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws after both lookups have
      // succeeded.
      return new FragmentPaywallV5ReviewBinding((ConstraintLayout) rootView, reviewTextView,
          userView);
    }
    // Converts the failed id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
