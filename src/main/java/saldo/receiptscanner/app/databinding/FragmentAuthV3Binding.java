/*
 * Holds typed references to the views of the fragment_auth_v3 layout, so callers can reach them
 * without their own id lookups. A caller gets an instance from inflate, which inflates the layout
 * and hands its root to bind, or calls bind directly on a root inflated elsewhere. bind resolves
 * each child by id under that root and then calls the private constructor, so an instance exists
 * only once every looked-up view has been found. The root must be a ConstraintLayout. getRoot
 * returns it, and vRoot refers to the same object.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;

/**
 * Every field is public final and assigned once in the private constructor, and the only way to
 * get an instance is through bind. A caller holding an instance therefore never sees a field whose
 * lookup failed.
 */
public final class FragmentAuthV3Binding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. It is private, but the public vRoot field exposes the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertTextView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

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
  public final MaterialButton btnSignInEmail;

  @NonNull
  public final MaterialButton btnSignInFacebook;

  @NonNull
  public final MaterialButton btnSignInGoogle;

  /**
   * Despite its et prefix this is typed as AppCompatTextView. Code using this field only gets
   * TextView methods, not EditText ones.
   */
  @NonNull
  public final AppCompatTextView etConfirmationCode;

  @NonNull
  public final AppCompatEditText etPutEmail;

  @NonNull
  public final Guideline guideline;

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

  @NonNull
  public final TextView subAlertTitleView;

  @NonNull
  public final ConstraintLayout toolbarConfirmationCode;

  /**
   * Typed as AppCompatImageView, unlike the TextView fields that share the tv prefix.
   */
  @NonNull
  public final AppCompatImageView tvBackspace;

  @NonNull
  public final AppCompatTextView tvConfirmationCodeEmail;

  /**
   * Fields are declared in alphabetical order, so the ten digit-named fields, tvZero through
   * tvNine, are spread through this list rather than kept in numeric order.
   */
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
  public final TextView tvSupportLink;

  @NonNull
  public final TextView tvSupportTitle;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvZero;

  /**
   * This field needs no id and cannot be reported missing, because bind sets it by casting the
   * root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Argument order matches field declaration order. Adding or removing a view means changing the
   * field, this parameter list, the assignments and the constructor call in bind together.
   */
  private FragmentAuthV3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView alertTextView,
      @NonNull AppCompatTextView appCompatTextView,
      @NonNull AppCompatImageView btnConfirmationCodeBack,
      @NonNull MaterialButton btnPasteConfirmationCode,
      @NonNull AppCompatImageView btnPutEmailBack, @NonNull MaterialButton btnPutEmailContinue,
      @NonNull MaterialButton btnResendConfirmationCode, @NonNull MaterialButton btnSignInEmail,
      @NonNull MaterialButton btnSignInFacebook, @NonNull MaterialButton btnSignInGoogle,
      @NonNull AppCompatTextView etConfirmationCode, @NonNull AppCompatEditText etPutEmail,
      @NonNull Guideline guideline, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout loadingView, @NonNull ConstraintLayout oneClickContainer,
      @NonNull ConstraintLayout putConfirmationCodeContainer,
      @NonNull FrameLayout putEmailContainer, @NonNull TextView subAlertTitleView,
      @NonNull ConstraintLayout toolbarConfirmationCode,
      @NonNull AppCompatImageView tvBackspace,
      @NonNull AppCompatTextView tvConfirmationCodeEmail, @NonNull TextView tvEight,
      @NonNull TextView tvFive, @NonNull TextView tvFour, @NonNull TextView tvLoading,
      @NonNull TextView tvNine, @NonNull TextView tvOne, @NonNull TextView tvSeven,
      @NonNull TextView tvSix, @NonNull TextView tvSupportLink, @NonNull TextView tvSupportTitle,
      @NonNull TextView tvTerms, @NonNull TextView tvThree, @NonNull TextView tvTwo,
      @NonNull TextView tvZero, @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.alertTextView = alertTextView;
    this.appCompatTextView = appCompatTextView;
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
    this.subAlertTitleView = subAlertTitleView;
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
    this.tvSupportLink = tvSupportLink;
    this.tvSupportTitle = tvSupportTitle;
    this.tvTerms = tvTerms;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvZero = tvZero;
    this.vRoot = vRoot;
  }

  /**
   * A covariant override of ViewBinding.getRoot that returns the ConstraintLayout type, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentAuthV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null, because addView is then called on
   * parent.
   */
  @NonNull
  public static FragmentAuthV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root pick up layout params from it. Passing false keeps the return
    // value as the layout root rather than the parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_auth_v3, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation adds the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from fragment_auth_v3. It throws NullPointerException naming the
   * first absent id, or ClassCastException if a view or the root has a different type than its
   * declared field.
   */
  @NonNull
  public static FragmentAuthV3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. At
    // that point id holds the id that failed.
    missingId: {
      // id is updated before each lookup, so after a break it names exactly the absent view and
      // not the last one found.
      id = R.id.alertTextView;
      // findChildViewById searches the views below rootView for a match on id and returns null
      // when none matches. The check that follows turns that null into a break.
      TextView alertTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertTextView == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are absent only the first one in this
      // sequence is reported.
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.btnConfirmationCodeBack;
      AppCompatImageView btnConfirmationCodeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmationCodeBack == null) {
        break missingId;
      }

      id = R.id.btnPasteConfirmationCode;
      // The view's type is fixed by the variable it is assigned to. If a view carries this id but
      // is not a MaterialButton, the assignment throws ClassCastException instead of a missing-id
      // error.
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

      id = R.id.subAlertTitleView;
      TextView subAlertTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subAlertTitleView == null) {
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

      id = R.id.tvSupportLink;
      TextView tvSupportLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportLink == null) {
        break missingId;
      }

      id = R.id.tvSupportTitle;
      TextView tvSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTitle == null) {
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

      // This cast runs only after every lookup has succeeded. An absent child is therefore
      // reported by id before a root of the wrong type would raise ClassCastException here.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      // The root is cast a second time for the rootView parameter. Both casts yield the same
      // object, so getRoot() and vRoot are identical.
      return new FragmentAuthV3Binding((ConstraintLayout) rootView, alertTextView,
          appCompatTextView, btnConfirmationCodeBack, btnPasteConfirmationCode, btnPutEmailBack,
          btnPutEmailContinue, btnResendConfirmationCode, btnSignInEmail, btnSignInFacebook,
          btnSignInGoogle, etConfirmationCode, etPutEmail, guideline, linearLayout, loadingView,
          oneClickContainer, putConfirmationCodeContainer, putEmailContainer, subAlertTitleView,
          toolbarConfirmationCode, tvBackspace, tvConfirmationCodeEmail, tvEight, tvFive, tvFour,
          tvLoading, tvNine, tvOne, tvSeven, tvSix, tvSupportLink, tvSupportTitle, tvTerms,
          tvThree, tvTwo, tvZero, vRoot);
    }
    // getResourceName returns the qualified package:type/entry form. For example, if etPutEmail is
    // the first absent view, id still holds R.id.etPutEmail and the message ends with
    // id/etPutEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
