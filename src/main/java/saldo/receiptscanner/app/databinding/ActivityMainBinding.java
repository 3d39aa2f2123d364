/*
 * Binds the activity_main layout, a FrameLayout root holding one FragmentContainerView, to typed
 * fields. inflate creates the view tree and hands it to bind. bind looks up the required child by
 * ID and casts the root, and throws a NullPointerException naming the resource if the child is
 * absent.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class ActivityMainBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FragmentContainerView baseNavHost;

  private ActivityMainBinding(FrameLayout rootView,
      FragmentContainerView baseNavHost) {
    this.rootView = rootView;
    this.baseNavHost = baseNavHost;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and added by hand afterwards, so root is the
    // layout's own view, not the parent; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the shared error path, with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.baseNavHost;
      FragmentContainerView baseNavHost = ViewBindings.findChildViewById(rootView, id);
      if (baseNavHost == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, baseNavHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
