/*
 * Binds the scanner layout, whose root is a FrameLayout, to typed fields covering a camera
 * PreviewView, photo and flash controls, a chip, loading views and a camera-denied panel. Both
 * inflate methods end in bind, which looks up ten children in a fixed order and throws with the
 * resource name of the first one absent. One child is not kept as a view: bind wraps it in a
 * nested FragmentScannerCropBinding and stores that binding, so its own views are reached through
 * it.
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

/**
 * getRoot returns FrameLayout here, and bind casts the root to FrameLayout, so the layout's top
 * element must be one.
 */
public final class FragmentScanerBinding implements ViewBinding {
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
   * Holds a binding object rather than a view; bind builds it from the child with id
   * scannerCropViewGroup.
   */
  @NonNull
  public final FragmentScannerCropBinding scannerCropViewGroup;

  @NonNull
  public final LinearLayout vCameraDenied;

  @NonNull
  public final FrameLayout vLoading;

  @NonNull
  public final TextView vLoadingText;

  /**
   * Private; bind is the only caller and passes only views whose lookup succeeded.
   */
  private FragmentScanerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnChoicePhoto, @NonNull AppCompatImageView btnFlash,
      @NonNull MaterialButton btnGoToSettings, @NonNull AppCompatImageView btnTakePhoto,
      @NonNull PreviewView cameraView, @NonNull Chip chipReceipt,
      @NonNull FragmentScannerCropBinding scannerCropViewGroup, @NonNull LinearLayout vCameraDenied,
      @NonNull FrameLayout vLoading, @NonNull TextView vLoadingText) {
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
  public static FragmentScanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the root itself; attaching happens by hand below, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanerBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error after the block can name the missing view.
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
      // Found as a plain View because the field keeps a nested binding instead of the view itself.
      View scannerCropViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (scannerCropViewGroup == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, before vCameraDenied, vLoading and
      // vLoadingText are checked. Any exception it throws leaves this method directly instead of
      // reaching the message below.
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

      // All ten lookups passed; the cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new FragmentScanerBinding((FrameLayout) rootView, btnChoicePhoto, btnFlash,
          btnGoToSettings, btnTakePhoto, cameraView, chipReceipt, binding_scannerCropViewGroup,
          vCameraDenied, vLoading, vLoadingText);
    }
    // Only reached through a break. For example, a missing vLoadingText leaves id at
    // R.id.vLoadingText, and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
