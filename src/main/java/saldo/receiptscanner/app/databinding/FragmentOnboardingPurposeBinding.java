/*
 * Binds the fragment_onboarding_purpose layout, exposing its button text, list, title and top
 * image as four final fields. Both inflate overloads end in bind, which looks up each id below the
 * root in order. bind then either builds the object through the private constructor or throws a
 * NullPointerException naming the first missing id.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class FragmentOnboardingPurposeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  /**
   * A RecyclerView draws nothing until the caller gives it an adapter and a layout manager; this
   * class sets neither.
   */
  @NonNull
  public final RecyclerView purposesRecyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView topImageView;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views that have
   * been checked for null.
   */
  private FragmentOnboardingPurposeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull RecyclerView purposesRecyclerView,
      @NonNull TextView titleView, @NonNull ImageView topImageView) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.purposesRecyclerView = purposesRecyclerView;
    this.titleView = titleView;
    this.topImageView = topImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root; the parent only
    // resolves its layout params, and attaching happens below only if asked.
    View root = inflater.inflate(R.layout.fragment_onboarding_purpose, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPurposeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block, leaving id at the view that was not
    // found.
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // Example: without purposesRecyclerView, id becomes R.id.purposesRecyclerView, this lookup
      // returns null, and titleView and topImageView are never looked up.
      id = R.id.purposesRecyclerView;
      RecyclerView purposesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (purposesRecyclerView == null) {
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

      // The root cast runs after all lookups, so a missing child is reported first.
      return new FragmentOnboardingPurposeBinding((ConstraintLayout) rootView, btnContinue,
          purposesRecyclerView, titleView, topImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
