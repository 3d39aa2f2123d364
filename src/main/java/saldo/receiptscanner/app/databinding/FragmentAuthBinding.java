/*
 * Gives typed access to the views of the fragment_auth layout, so callers need no findViewById
 * calls or casts of their own. Control runs from inflate to bind to the private constructor.
 * inflate creates the view tree and can attach it. bind resolves each required child by id and
 * throws NullPointerException naming the first one it cannot find. Only a complete set of views
 * reaches the constructor. All fields are final, so a binding points at the same views for its
 * whole life.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;

public final class FragmentAuthBinding implements ViewBinding {
  /**
   * The inflated layout root; bind casts it to ConstraintLayout, so a layout whose root is any
   * other type fails with ClassCastException inside bind.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView appCompatTextView;

  public final AppCompatTextView appCompatTextView2;

  public final AppCompatImageView btnClose;

  public final AppCompatImageView btnConfirmationCodeBack;

  public final MaterialButton btnPasteConfirmationCode;

  public final AppCompatImageView btnPutEmailBack;

  public final MaterialButton btnPutEmailContinue;

  public final MaterialButton btnResendConfirmationCode;

  public final MaterialButton btnSignInEmail;

  public final MaterialButton btnSignInFacebook;

  public final MaterialButton btnSignInGoogle;

  /**
   * Typed as AppCompatTextView, not as an edit text, so only TextView methods are available on it;
   * the layout view with this id must be that class or a subclass of it.
   */
  public final AppCompatTextView etConfirmationCode;

  public final AppCompatEditText etPutEmail;

  public final Guideline guideline;

  public final LinearLayout linearLayout;

  public final FrameLayout loadingView;

  public final ConstraintLayout oneClickContainer;

  public final ConstraintLayout putConfirmationCodeContainer;

  public final FrameLayout putEmailContainer;

  public final ConstraintLayout toolbarConfirmationCode;

  /**
   * Typed as AppCompatImageView, so it carries a drawable rather than text; its layout view must
   * be of that class.
   */
  public final AppCompatImageView tvBackspace;

  public final AppCompatTextView tvConfirmationCodeEmail;

  /**
   * Fields are declared in alphabetical order, not by value or screen position: tvEight comes
   * before tvFive, and tvLoading and tvTerms sit among them.
   */
  public final TextView tvEight;

  public final TextView tvFive;

  public final TextView tvFour;

  public final TextView tvLoading;

  public final TextView tvNine;

  public final TextView tvOne;

  public final TextView tvSeven;

  public final TextView tvSix;

  public final TextView tvTerms;

  public final TextView tvThree;

  public final TextView tvTwo;

  public final TextView tvZero;

  /**
   * Not a separate child: bind assigns the same cast root object to both vRoot and rootView.
   */
  public final ConstraintLayout vRoot;

  /**
   * Parameters follow the same alphabetical order as the fields and the argument list in bind. A
   * new view must go into the matching spot in all three places, because many neighbouring
   * parameters share a type and a misplaced argument would still compile.
   */
  private FragmentAuthBinding(ConstraintLayout rootView,
      AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
      AppCompatImageView btnClose, AppCompatImageView btnConfirmationCodeBack,
      MaterialButton btnPasteConfirmationCode, AppCompatImageView btnPutEmailBack,
      MaterialButton btnPutEmailContinue,
      MaterialButton btnResendConfirmationCode, MaterialButton btnSignInEmail,
      MaterialButton btnSignInFacebook, MaterialButton btnSignInGoogle,
      AppCompatTextView etConfirmationCode, AppCompatEditText etPutEmail,
      Guideline guideline, LinearLayout linearLayout,
      FrameLayout loadingView, ConstraintLayout oneClickContainer,
      ConstraintLayout putConfirmationCodeContainer,
      FrameLayout putEmailContainer, ConstraintLayout toolbarConfirmationCode,
      AppCompatImageView tvBackspace, AppCompatTextView tvConfirmationCodeEmail,
      TextView tvEight, TextView tvFive, TextView tvFour,
      TextView tvLoading, TextView tvNine, TextView tvOne,
      TextView tvSeven, TextView tvSix, TextView tvTerms,
      TextView tvThree, TextView tvTwo, TextView tvZero,
      ConstraintLayout vRoot) {
    // Assignment only; no view is checked here, because bind has already confirmed that every
    // reference is non-null.
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.appCompatTextView2 = appCompatTextView2;
    this.btnClose = btnClose;
    this.btnConfirmationCodeBack = btnConfirmationCodeBack;
    this.btnPasteConfirmationCode = btnPasteConfirmationCode;
    this.btnPutEmailBack = btnPutEmailBack;
    this.btnPutEmailContinue = btnPutEmailContinue;
    this.btnResendConfirmationCode = btnResendConfirmationCode;
    this.btnSignInEmail = btnSignInEmail;
    this.btnSignInFacebook = btnSignInFacebook;
    this.btnSignInGoogle = btnSignInGoogle;
    this.etConfirmationCode = etConfirmationCode;
    this.etPutEmail = etPutEmail;
    this.guideline = guideline;
    this.linearLayout = linearLayout;
    this.loadingView = loadingView;
    this.oneClickContainer = oneClickContainer;
    this.putConfirmationCodeContainer = putConfirmationCodeContainer;
    this.putEmailContainer = putEmailContainer;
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
   * Returns the root exactly as it was passed to bind, already typed as ConstraintLayout so
   * callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root stays detached and its layout attributes have no container
   * to be resolved against.
   */
  public static FragmentAuthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAuthBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when attachToParent is true, because passing true
    // would make inflate return the parent instead of the layout root that bind needs; attaching
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on a view that is already inflated; rootView must be a ConstraintLayout, and each id
   * looked up below must resolve among its children.
   */
  public static FragmentAuthBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labelled block works as an early exit: any null lookup breaks out past the return, and
    // id still holds the id that failed, ready for the error below. Checks run in alphabetical
    // order, so only the first missing view is reported; if both btnClose and tvZero are absent,
    // the message names btnClose.
    missingId: {
      id = R.id.appCompatTextView;
      // The found view is cast to the declared type with no check, so a view with this id but
      // another class throws ClassCastException instead of reaching the missing-id error.
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.appCompatTextView2;
      AppCompatTextView appCompatTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView2 == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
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

      id = R.id.btnSignInEmail;
      MaterialButton btnSignInEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInEmail == null) {
        break missingId;
      }

      id = R.id.btnSignInFacebook;
      MaterialButton btnSignInFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInFacebook == null) {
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

      // No lookup is needed for vRoot because it is the root itself; this cast is the point where
      // a root that is not a ConstraintLayout fails.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      // Reached only when all 34 lookups succeeded; the root object goes in twice, first as
      // rootView and last as vRoot.
      return new FragmentAuthBinding((ConstraintLayout) rootView, appCompatTextView,
          appCompatTextView2, btnClose, btnConfirmationCodeBack, btnPasteConfirmationCode,
          btnPutEmailBack, btnPutEmailContinue, btnResendConfirmationCode, btnSignInEmail,
          btnSignInFacebook, btnSignInGoogle, etConfirmationCode, etPutEmail, guideline,
          linearLayout, loadingView, oneClickContainer, putConfirmationCodeContainer,
          putEmailContainer, toolbarConfirmationCode, tvBackspace, tvConfirmationCodeEmail, tvEight,
          tvFive, tvFour, tvLoading, tvNine, tvOne, tvSeven, tvSix, tvTerms, tvThree, tvTwo, tvZero,
          vRoot);
    }
    // Reached only through a break, so id holds the one that failed; getResourceName gives it in
    // package:type/entry form, so a missing btnClose yields a name ending in id/btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
