/*
 * Binds the view_report_bottombutton layout, giving access to its image and its text view under a
 * LinearLayoutCompat root. inflate creates the tree and hands it to bind; bind finds both children
 * by id and throws, naming the id, if either is missing. An instance is never built with a missing
 * child.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class ViewReportBottombuttonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView textView;

  private ViewReportBottombuttonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView imageView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportBottombuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so parent layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportBottombuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the separate addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.view_report_bottombutton, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportBottombuttonBinding bind(@NonNull View rootView) {
    int id;
    // imageView is looked up before textView; whichever fails first is the id left for the error
    // message.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new ViewReportBottombuttonBinding((LinearLayoutCompat) rootView, imageView, textView);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
