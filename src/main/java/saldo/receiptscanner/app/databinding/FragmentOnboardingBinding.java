/*
 * Ties the fragment_onboarding layout to eight final public view fields, set once through a
 * private constructor that only bind calls. The inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each id in turn below that root and throws on the first one it
 * cannot find, naming it through the layout's resources. Five of the fields are checked text
 * views; they only show a checked state, so setting it is left to whoever handles their clicks.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import saldo.receiptscanner.app.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so the layout's root element
   * must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  /**
   * CheckedTextView does not flip its own checked state on click, so callers must call setChecked
   * or toggle for each of these options.
   */
  @NonNull
  public final AppCompatCheckedTextView ctvControlCompanyExpenses;

  @NonNull
  public final AppCompatCheckedTextView ctvOther;

  @NonNull
  public final AppCompatCheckedTextView ctvReimburseExpenses;

  @NonNull
  public final AppCompatCheckedTextView ctvSendExpenses;

  @NonNull
  public final AppCompatCheckedTextView ctvStoreReceipts;

  /**
   * An EditText bound like the other views; its contents are read and checked by callers.
   */
  @NonNull
  public final EditText otherDetailedReasonView;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private, so instances only come from bind, after every argument has been checked for null.
   */
  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnContinue, @NonNull AppCompatCheckedTextView ctvControlCompanyExpenses,
      @NonNull AppCompatCheckedTextView ctvOther,
      @NonNull AppCompatCheckedTextView ctvReimburseExpenses,
      @NonNull AppCompatCheckedTextView ctvSendExpenses,
      @NonNull AppCompatCheckedTextView ctvStoreReceipts, @NonNull EditText otherDetailedReasonView,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ctvControlCompanyExpenses = ctvControlCompanyExpenses;
    this.ctvOther = ctvOther;
    this.ctvReimburseExpenses = ctvReimburseExpenses;
    this.ctvSendExpenses = ctvSendExpenses;
    this.ctvStoreReceipts = ctvStoreReceipts;
    this.otherDetailedReasonView = otherDetailedReasonView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes get no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than the parent;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A break jumps past the return at the end of this block to the throw, and id still holds the
    // lookup that failed.
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.ctvControlCompanyExpenses;
      AppCompatCheckedTextView ctvControlCompanyExpenses = ViewBindings.findChildViewById(rootView, id);
      if (ctvControlCompanyExpenses == null) {
        break missingId;
      }

      // Example: if ctvOther is missing, btnContinue and ctvControlCompanyExpenses are found, id
      // is set to R.id.ctvOther, the lookup returns null, and the message names ctvOther.
      id = R.id.ctvOther;
      AppCompatCheckedTextView ctvOther = ViewBindings.findChildViewById(rootView, id);
      if (ctvOther == null) {
        break missingId;
      }

      id = R.id.ctvReimburseExpenses;
      AppCompatCheckedTextView ctvReimburseExpenses = ViewBindings.findChildViewById(rootView, id);
      if (ctvReimburseExpenses == null) {
        break missingId;
      }

      id = R.id.ctvSendExpenses;
      AppCompatCheckedTextView ctvSendExpenses = ViewBindings.findChildViewById(rootView, id);
      if (ctvSendExpenses == null) {
        break missingId;
      }

      id = R.id.ctvStoreReceipts;
      AppCompatCheckedTextView ctvStoreReceipts = ViewBindings.findChildViewById(rootView, id);
      if (ctvStoreReceipts == null) {
        break missingId;
      }

      id = R.id.otherDetailedReasonView;
      EditText otherDetailedReasonView = ViewBindings.findChildViewById(rootView, id);
      if (otherDetailedReasonView == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentOnboardingBinding((ConstraintLayout) rootView, btnContinue,
          ctvControlCompanyExpenses, ctvOther, ctvReimburseExpenses, ctvSendExpenses,
          ctvStoreReceipts, otherDetailedReasonView, titleText);
    }
    // Produces the package:type/entry name, so the message names the view's id rather than showing
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
