/*
 * Gives typed access to the report preview layout's toolbar, back button, WebView and loading
 * views. Both inflate methods create the layout and pass its root to bind, which can also be
 * called directly with an inflated root. bind looks up six children in order and throws naming the
 * first absent id. The private root field and the public rootView field hold the same
 * ConstraintLayout, because bind passes the cast root for both.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class FragmentReportPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * Not looked up by id; bind fills it with the layout root, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final WebView wvPreview;

  private FragmentReportPreviewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView btnBack, @NonNull FrameLayout loadingView,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tvLoading, @NonNull TextView tvToolbar, @NonNull WebView wvPreview) {
    this.root = root;
    this.btnBack = btnBack;
    this.loadingView = loadingView;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvLoading = tvLoading;
    this.tvToolbar = tvToolbar;
    this.wvPreview = wvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentReportPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand so that bind always receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_report_preview, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportPreviewBinding bind(@NonNull View rootView) {
    // Remembers the id of the current lookup so the error after the block can name it.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root itself serves as the rootView field, so it needs no lookup or null check. A root
      // that is not a ConstraintLayout fails this cast with ClassCastException before the
      // remaining lookups run.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.wvPreview;
      WebView wvPreview = ViewBindings.findChildViewById(rootView, id);
      if (wvPreview == null) {
        break missingId;
      }

      // The same root is passed twice, once as root and once as rootView1, which is why the two
      // fields are identical.
      return new FragmentReportPreviewBinding((ConstraintLayout) rootView, btnBack, loadingView,
          rootView1, toolbar, tvLoading, tvToolbar, wvPreview);
    }
    // Example: if wvPreview is absent, id still holds R.id.wvPreview, and getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
