/*
 * Holds typed references to the views of the fragment_intro_welcome4 layout: a ConstraintLayout
 * root with an image, a button and two text views. Both inflate overloads end in bind, which looks
 * up each child by id and builds the object only when all four are found. The fields are final and
 * set once in the private constructor, so a binding keeps pointing at the same views for its whole
 * life.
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

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;

public final class FragmentIntroWelcome4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private FragmentIntroWelcome4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull MaterialButton btnContinue,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.btnContinue = btnContinue;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroWelcome4Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroWelcome4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand below. The inflater still uses
    // parent for layout params, and the returned view is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_intro_welcome4, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroWelcome4Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      // findChildViewById returns null when no view under rootView has this id, which sends
      // control to the error path below.
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentIntroWelcome4Binding((ConstraintLayout) rootView, background, btnContinue,
          subtitle, title);
    }
    // id still holds the failed lookup, so if only title is absent, the message ends with the
    // resource name for R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
