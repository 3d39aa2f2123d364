/*
 * Holds typed references to every view that bind looks up in the fragment_auth_v2 layout, so
 * callers reach its buttons, containers, text views, guideline, barrier and animation view through
 * fields instead of repeated id lookups. An instance is built only through bind, either on a view
 * the caller already inflated or through one of the two inflate overloads, which inflate the
 * layout and then pass its root to bind. bind fails fast with a NullPointerException naming the
 * first required id it cannot find, so a layout edit that drops or renames an id shows up at
 * inflation rather than at first use. Every field is final and set once in the private
 * constructor, and the root is exposed both through getRoot and through the public vRoot field.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import saldo.receiptscanner.app.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; the class is final
 * and its constructor private, so bind is the single way to obtain an instance.
 */
public final class FragmentAuthV2Binding implements ViewBinding {
  /**
   * Root of the inflated hierarchy returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accentPartTitleView;

  /**
   * The barrier and the guideline are ConstraintLayout helpers, but they are looked up and
   * required like any other view, so removing either id from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final View bgImageViewGradient;

  @NonNull
  public final AppCompatImageView btnConfirmationCodeBack;

  @NonNull
  public final MaterialButton btnPasteConfirmationCode;

  @NonNull
  public final AppCompatImageView btnPutEmailBack;

  @NonNull
  public final MaterialButton btnPutEmailContinue;

  @NonNull
  public final MaterialButton btnResendConfirmationCode;

  @NonNull
  public final MaterialButton btnSignInApple;

  @NonNull
  public final MaterialButton btnSignInEmail;

  @NonNull
  public final MaterialButton btnSignInGoogle;

  @NonNull
  public final AppCompatTextView etConfirmationCode;

  @NonNull
  public final AppCompatEditText etPutEmail;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView imgReceipt;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ConstraintLayout oneClickContainer;

  @NonNull
  public final ConstraintLayout putConfirmationCodeContainer;

  @NonNull
  public final FrameLayout putEmailContainer;

  /**
   * Typed as the Lottie LottieAnimationView, so the layout must declare that class under the
   * scanReceipt id for the typed lookup in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView scanReceipt;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarConfirmationCode;

  @NonNull
  public final AppCompatImageView tvBackspace;

  @NonNull
  public final AppCompatTextView tvConfirmationCodeEmail;

  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNine;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvZero;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind passes the cast root for both
   * parameters; it is the public way to that root besides getRoot.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Only stores references; every null check happens in bind before this runs, which is why each
   * parameter can carry NonNull.
   */
  private FragmentAuthV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accentPartTitleView, @NonNull Barrier barrier,
      @NonNull ImageView bgImageView, @NonNull View bgImageViewGradient,
      @NonNull AppCompatImageView btnConfirmationCodeBack,
      @NonNull MaterialButton btnPasteConfirmationCode,
      @NonNull AppCompatImageView btnPutEmailBack, @NonNull MaterialButton btnPutEmailContinue,
      @NonNull MaterialButton btnResendConfirmationCode, @NonNull MaterialButton btnSignInApple,
      @NonNull MaterialButton btnSignInEmail, @NonNull MaterialButton btnSignInGoogle,
      @NonNull AppCompatTextView etConfirmationCode, @NonNull AppCompatEditText etPutEmail,
      @NonNull Guideline guideline, @NonNull ShapeableImageView imgReceipt,
      @NonNull LinearLayout linearLayout, @NonNull FrameLayout loadingView,
      @NonNull ConstraintLayout oneClickContainer,
      @NonNull ConstraintLayout putConfirmationCodeContainer,
      @NonNull FrameLayout putEmailContainer, @NonNull LottieAnimationView scanReceipt,
      @NonNull TextView title, @NonNull ConstraintLayout toolbarConfirmationCode,
      @NonNull AppCompatImageView tvBackspace, @NonNull AppCompatTextView tvConfirmationCodeEmail,
      @NonNull TextView tvEight, @NonNull TextView tvFive, @NonNull TextView tvFour,
      @NonNull TextView tvLoading, @NonNull TextView tvNine, @NonNull TextView tvOne,
      @NonNull TextView tvSeven, @NonNull TextView tvSix, @NonNull TextView tvTerms,
      @NonNull TextView tvThree, @NonNull TextView tvTwo, @NonNull TextView tvZero,
      @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.accentPartTitleView = accentPartTitleView;
    this.barrier = barrier;
    this.bgImageView = bgImageView;
    this.bgImageViewGradient = bgImageViewGradient;
    this.btnConfirmationCodeBack = btnConfirmationCodeBack;
    this.btnPasteConfirmationCode = btnPasteConfirmationCode;
    this.btnPutEmailBack = btnPutEmailBack;
    this.btnPutEmailContinue = btnPutEmailContinue;
    this.btnResendConfirmationCode = btnResendConfirmationCode;
    this.btnSignInApple = btnSignInApple;
    this.btnSignInEmail = btnSignInEmail;
    this.btnSignInGoogle = btnSignInGoogle;
    this.etConfirmationCode = etConfirmationCode;
    this.etPutEmail = etPutEmail;
    this.guideline = guideline;
    this.imgReceipt = imgReceipt;
    this.linearLayout = linearLayout;
    this.loadingView = loadingView;
    this.oneClickContainer = oneClickContainer;
    this.putConfirmationCodeContainer = putConfirmationCodeContainer;
    this.putEmailContainer = putEmailContainer;
    this.scanReceipt = scanReceipt;
    this.title = title;
    this.toolbarConfirmationCode = toolbarConfirmationCode;
    this.tvBackspace = tvBackspace;
    this.tvConfirmationCodeEmail = tvConfirmationCodeEmail;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvLoading = tvLoading;
    this.tvNine = tvNine;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvTerms = tvTerms;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvZero = tvZero;
    this.vRoot = vRoot;
  }

  /**
   * Satisfies ViewBinding by returning the view that was passed to bind, already cast to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a container and
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, which is what bind needs; when parent is non-null the inflater still uses it to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_auth_v2, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the layout root; calling with attachToParent true
      // and a null parent throws NullPointerException at this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup break straight to the code after it, with id still
    // holding the id that failed; reaching the return inside the block means every lookup
    // succeeded.
    missingId: {
      // The lookup order fixes which id is reported: if both accentPartTitleView and tvZero were
      // missing, the exception would name only accentPartTitleView, since the break happens at the
      // first failure.
      id = R.id.accentPartTitleView;
      // findChildViewById returns null when no view with this id exists under rootView; its
      // generic result is assigned to the declared type, so a view of another class under this id
      // throws ClassCastException instead of taking the missing-view path.
      TextView accentPartTitleView = ViewBindings.findChildViewById(rootView, id);
      if (accentPartTitleView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bgImageView;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.bgImageViewGradient;
      View bgImageViewGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgImageViewGradient == null) {
        break missingId;
      }

      id = R.id.btnConfirmationCodeBack;
      AppCompatImageView btnConfirmationCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmationCodeBack == null) {
        break missingId;
      }

      id = R.id.btnPasteConfirmationCode;
      MaterialButton btnPasteConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnPasteConfirmationCode == null) {
        break missingId;
      }

      id = R.id.btnPutEmailBack;
      AppCompatImageView btnPutEmailBack = ViewBindings.findChildViewById(rootView, id);
      if (btnPutEmailBack == null) {
        break missingId;
      }

      id = R.id.btnPutEmailContinue;
      MaterialButton btnPutEmailContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnPutEmailContinue == null) {
        break missingId;
      }

      id = R.id.btnResendConfirmationCode;
      MaterialButton btnResendConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendConfirmationCode == null) {
        break missingId;
      }

      id = R.id.btnSignInApple;
      MaterialButton btnSignInApple = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInApple == null) {
        break missingId;
      }

      id = R.id.btnSignInEmail;
      MaterialButton btnSignInEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInEmail == null) {
        break missingId;
      }

      id = R.id.btnSignInGoogle;
      MaterialButton btnSignInGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInGoogle == null) {
        break missingId;
      }

      id = R.id.etConfirmationCode;
      AppCompatTextView etConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmationCode == null) {
        break missingId;
      }

      id = R.id.etPutEmail;
      AppCompatEditText etPutEmail = ViewBindings.findChildViewById(rootView, id);
      if (etPutEmail == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgReceipt;
      ShapeableImageView imgReceipt = ViewBindings.findChildViewById(rootView, id);
      if (imgReceipt == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.oneClickContainer;
      ConstraintLayout oneClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (oneClickContainer == null) {
        break missingId;
      }

      id = R.id.putConfirmationCodeContainer;
      ConstraintLayout putConfirmationCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (putConfirmationCodeContainer == null) {
        break missingId;
      }

      id = R.id.putEmailContainer;
      FrameLayout putEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (putEmailContainer == null) {
        break missingId;
      }

      id = R.id.scanReceipt;
      LottieAnimationView scanReceipt = ViewBindings.findChildViewById(rootView, id);
      if (scanReceipt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarConfirmationCode;
      ConstraintLayout toolbarConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConfirmationCode == null) {
        break missingId;
      }

      id = R.id.tvBackspace;
      AppCompatImageView tvBackspace = ViewBindings.findChildViewById(rootView, id);
      if (tvBackspace == null) {
        break missingId;
      }

      id = R.id.tvConfirmationCodeEmail;
      AppCompatTextView tvConfirmationCodeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmationCodeEmail == null) {
        break missingId;
      }

      // The digit-named lookups run in the alphabetical order of their names (eight, five, four,
      // nine, one, seven, six, three, two, zero), not numeric order, so if tvOne and tvNine were
      // both missing, tvNine would be reported.
      id = R.id.tvEight;
      TextView tvEight = ViewBindings.findChildViewById(rootView, id);
      if (tvEight == null) {
        break missingId;
      }

      id = R.id.tvFive;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tvFour;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvNine;
      TextView tvNine = ViewBindings.findChildViewById(rootView, id);
      if (tvNine == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvSeven;
      TextView tvSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tvSix;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tvZero;
      TextView tvZero = ViewBindings.findChildViewById(rootView, id);
      if (tvZero == null) {
        break missingId;
      }

      // Casting the root again for vRoot means vRoot and getRoot() return the very same object.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      // The cast to ConstraintLayout throws ClassCastException if the layout root is another
      // class; that failure is separate from the missing-view exception below.
      return new FragmentAuthV2Binding((ConstraintLayout) rootView, accentPartTitleView, barrier,
          bgImageView, bgImageViewGradient, btnConfirmationCodeBack, btnPasteConfirmationCode,
          btnPutEmailBack, btnPutEmailContinue, btnResendConfirmationCode, btnSignInApple,
          btnSignInEmail, btnSignInGoogle, etConfirmationCode, etPutEmail, guideline, imgReceipt,
          linearLayout, loadingView, oneClickContainer, putConfirmationCodeContainer,
          putEmailContainer, scanReceipt, title, toolbarConfirmationCode, tvBackspace,
          tvConfirmationCodeEmail, tvEight, tvFive, tvFour, tvLoading, tvNine, tvOne, tvSeven, tvSix,
          tvTerms, tvThree, tvTwo, tvZero, vRoot);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/name, so the message names the view instead of a raw integer; for an id that is
    // not a known resource this call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so it propagates out of bind and out of both inflate overloads to
    // whatever code is creating the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
