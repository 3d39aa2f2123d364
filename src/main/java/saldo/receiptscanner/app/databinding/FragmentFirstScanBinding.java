/*
 * Holds the views of the fragment_first_scan layout, a root ConstraintLayout with one image view
 * and three text views, in final fields. inflate builds the tree detached and passes it to bind,
 * which checks the four ids in order and throws a NullPointerException naming the first absent
 * one.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class FragmentFirstScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView scanView;

  /**
   * AppCompatTextView extends TextView, so skipView and titleView also work wherever a plain
   * TextView is expected.
   */
  @NonNull
  public final AppCompatTextView skipView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Private; instances come only from bind, after all four views have been found.
   */
  private FragmentFirstScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull TextView scanView,
      @NonNull AppCompatTextView skipView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.scanView = scanView;
    this.skipView = skipView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root; when attachToParent is true it is added by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_first_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With imageView and titleView both missing, the block exits at imageView and titleView is
      // never checked, so fixing one gap can reveal the next.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scanView;
      TextView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.skipView;
      AppCompatTextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise it throws ClassCastException.
      return new FragmentFirstScanBinding((ConstraintLayout) rootView, imageView, scanView,
          skipView, titleView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
