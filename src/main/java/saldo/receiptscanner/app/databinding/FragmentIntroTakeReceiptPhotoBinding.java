/*
 * Binds the fragment_intro_take_receipt_photo layout, whose root is a FrameLayout, to typed
 * fields. These cover a camera PreviewView, three image-view controls, a settings button, a Chip,
 * a LinearLayout, a loading FrameLayout with a TextView, and a nested FragmentScannerCropBinding.
 * inflate passes the inflated root to bind, which looks up each id in order and stops at the first
 * miss with a NullPointerException naming it. The scannerCropViewGroup entry is found as a plain
 * View and passed to FragmentScannerCropBinding.bind. The result of that call is stored in place
 * of the view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import saldo.receiptscanner.app.R;

public final class FragmentIntroTakeReceiptPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnChoicePhoto;

  @NonNull
  public final AppCompatImageView btnFlash;

  @NonNull
  public final MaterialButton btnGoToSettings;

  @NonNull
  public final AppCompatImageView btnTakePhoto;

  @NonNull
  public final PreviewView cameraView;

  @NonNull
  public final Chip chipReceipt;

  /**
   * Typed as the nested binding rather than a View, so callers reach that part of the layout
   * through FragmentScannerCropBinding.
   */
  @NonNull
  public final FragmentScannerCropBinding scannerCropViewGroup;

  @NonNull
  public final LinearLayout vCameraDenied;

  @NonNull
  public final FrameLayout vLoading;

  @NonNull
  public final TextView vLoadingText;

  private FragmentIntroTakeReceiptPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnChoicePhoto, @NonNull AppCompatImageView btnFlash,
      @NonNull MaterialButton btnGoToSettings, @NonNull AppCompatImageView btnTakePhoto,
      @NonNull PreviewView cameraView, @NonNull Chip chipReceipt,
      @NonNull FragmentScannerCropBinding scannerCropViewGroup,
      @NonNull LinearLayout vCameraDenied, @NonNull FrameLayout vLoading,
      @NonNull TextView vLoadingText) {
    this.rootView = rootView;
    this.btnChoicePhoto = btnChoicePhoto;
    this.btnFlash = btnFlash;
    this.btnGoToSettings = btnGoToSettings;
    this.btnTakePhoto = btnTakePhoto;
    this.cameraView = cameraView;
    this.chipReceipt = chipReceipt;
    this.scannerCropViewGroup = scannerCropViewGroup;
    this.vCameraDenied = vCameraDenied;
    this.vLoading = vLoading;
    this.vLoadingText = vLoadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroTakeReceiptPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroTakeReceiptPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params (attachToRoot false) and attaching manually below keeps
    // attachment under the caller's attachToParent flag.
    View root = inflater.inflate(R.layout.fragment_intro_take_receipt_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroTakeReceiptPhotoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view for the error message.
    int id;
    missingId: {
      id = R.id.btnChoicePhoto;
      AppCompatImageView btnChoicePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnChoicePhoto == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      AppCompatImageView btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnGoToSettings;
      MaterialButton btnGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSettings == null) {
        break missingId;
      }

      id = R.id.btnTakePhoto;
      AppCompatImageView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.chipReceipt;
      Chip chipReceipt = ViewBindings.findChildViewById(rootView, id);
      if (chipReceipt == null) {
        break missingId;
      }

      id = R.id.scannerCropViewGroup;
      // Fetched as a plain View because it is handed to FragmentScannerCropBinding.bind rather
      // than stored directly.
      View scannerCropViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (scannerCropViewGroup == null) {
        break missingId;
      }
      // Runs before vCameraDenied, vLoading and vLoadingText are searched. Any exception thrown by
      // the nested bind leaves this method at once, without the missing-view message built below.
      FragmentScannerCropBinding binding_scannerCropViewGroup = FragmentScannerCropBinding.bind(scannerCropViewGroup);

      id = R.id.vCameraDenied;
      LinearLayout vCameraDenied = ViewBindings.findChildViewById(rootView, id);
      if (vCameraDenied == null) {
        break missingId;
      }

      id = R.id.vLoading;
      FrameLayout vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      id = R.id.vLoadingText;
      TextView vLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; a different root type raises
      // ClassCastException here.
      return new FragmentIntroTakeReceiptPhotoBinding((FrameLayout) rootView, btnChoicePhoto,
          btnFlash, btnGoToSettings, btnTakePhoto, cameraView, chipReceipt,
          binding_scannerCropViewGroup, vCameraDenied, vLoading, vLoadingText);
    }
    // Example: with every view up to chipReceipt present but scannerCropViewGroup absent, id here
    // is R.id.scannerCropViewGroup. The nested bind is then never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
