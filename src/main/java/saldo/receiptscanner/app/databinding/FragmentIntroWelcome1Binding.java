/*
 * Binds the fragment_intro_welcome1 layout, rooted in a ConstraintLayout, to final fields for two
 * image views (awward and review), a continue button, a Guideline and a text view. Both inflate
 * overloads build the view tree and finish in bind. bind either returns a fully populated instance
 * or throws a NullPointerException naming the first id it cannot find. Because the constructor
 * runs only after every lookup succeeds, a partly filled binding is never produced.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;

public final class FragmentIntroWelcome1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView awward;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView review;

  @NonNull
  public final AppCompatTextView welcomeText;

  private FragmentIntroWelcome1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView awward, @NonNull MaterialButton btnContinue,
      @NonNull Guideline guideline, @NonNull AppCompatImageView review,
      @NonNull AppCompatTextView welcomeText) {
    this.rootView = rootView;
    this.awward = awward;
    this.btnContinue = btnContinue;
    this.guideline = guideline;
    this.review = review;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroWelcome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroWelcome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given, so parent only shapes the layout params.
    // Attaching happens solely in the addView below.
    View root = inflater.inflate(R.layout.fragment_intro_welcome1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroWelcome1Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    // Each lookup sets id first, so a break leaves the id of the view that was just found missing.
    missingId: {
      id = R.id.awward;
      AppCompatImageView awward = ViewBindings.findChildViewById(rootView, id);
      if (awward == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.review;
      AppCompatImageView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      // The lookup uses R.id.welcome_text while the field is welcomeText. A change to that id in
      // the layout has to be matched on this line, not in the field name.
      id = R.id.welcome_text;
      AppCompatTextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise this line throws
      // ClassCastException.
      return new FragmentIntroWelcome1Binding((ConstraintLayout) rootView, awward, btnContinue,
          guideline, review, welcomeText);
    }
    // Lookup order decides the message. For example, with awward and btnContinue present but
    // guideline absent, the message names guideline, and review and welcome_text are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
