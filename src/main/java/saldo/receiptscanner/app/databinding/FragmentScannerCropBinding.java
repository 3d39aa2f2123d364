/*
 * Holds typed references to the views of the fragment_scanner_crop layout: a cancel image, a
 * CropImageView, a save image, and the root ConstraintLayout. The two-argument inflate builds the
 * view tree and passes its root to bind. bind can also be called on a root that is already
 * inflated. bind looks up every child once and throws if one is absent, so the public fields of
 * any instance are never null.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;

import saldo.receiptscanner.app.R;

public final class FragmentScannerCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cancelView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ConstraintLayout cropViewGroup;

  @NonNull
  public final ImageView saveView;

  private FragmentScannerCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cancelView, @NonNull CropImageView cropImageView,
      @NonNull ConstraintLayout cropViewGroup, @NonNull ImageView saveView) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.cropImageView = cropImageView;
    this.cropViewGroup = cropViewGroup;
    this.saveView = saveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The view is
    // added below only when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scanner_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerCropBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelView;
      AppCompatImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      // The cast runs before saveView is checked. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException even if saveView is also missing.
      ConstraintLayout cropViewGroup = (ConstraintLayout) rootView;

      id = R.id.saveView;
      ImageView saveView = ViewBindings.findChildViewById(rootView, id);
      if (saveView == null) {
        break missingId;
      }

      return new FragmentScannerCropBinding((ConstraintLayout) rootView, cancelView, cropImageView,
          cropViewGroup, saveView);
    }
    // Only a break reaches this line, and id then holds the first id that was not found. For
    // example, if cancelView is found but cropImageView is not, the message names cropImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
