/*
 * Binds one welcome item layout: an ImageView and an AppCompatTextView under a ConstraintLayout
 * root. inflate creates R.layout.fragment_welcome_item and passes the result to bind. bind finds
 * both children in order and returns the wrapper, or throws naming the missing id.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class FragmentWelcomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Reached only from bind once both children exist.
   */
  private FragmentWelcomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent affects only the layout params; addView below
    // attaches the root on request.
    View root = inflater.inflate(R.layout.fragment_welcome_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Shares the R.id.textView name with the feature layouts, but the lookup covers only this
      // item's own root, so a view from another layout is never returned.
      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws otherwise.
      return new FragmentWelcomeItemBinding((ConstraintLayout) rootView, imageView, textView);
    }
    // Names imageView if both children are absent, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
