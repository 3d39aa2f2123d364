/*
 * Binds the fragment_start_migration layout: two MaterialButtons, an AppCompatImageView, and a
 * LinearLayout holding text, all under a root ConstraintLayout. inflate creates the tree and sends
 * the root to bind. bind finds the four children by id in order and stops with a
 * NullPointerException naming the first one that is absent. Only a complete set of four reaches
 * the private constructor, so every public field of an instance refers to a real view.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import saldo.receiptscanner.app.R;

public final class FragmentStartMigrationBinding implements ViewBinding {
  /**
   * getRoot returns this same view, the one that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnNotReady;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout textContainer;

  /**
   * btnContinue and btnNotReady share a type, so swapping them here or in the call from bind would
   * compile and silently exchange the two buttons.
   */
  private FragmentStartMigrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnNotReady,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout textContainer) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnNotReady = btnNotReady;
    this.imageView = imageView;
    this.textContainer = textContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false, so the root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. The addView call below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_start_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartMigrationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Order is btnContinue, btnNotReady, imageView, then textContainer. For example, if the first
    // two are present but imageView is missing, the error names imageView and textContainer is
    // never searched.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnNotReady;
      MaterialButton btnNotReady = ViewBindings.findChildViewById(rootView, id);
      if (btnNotReady == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      // The root cast runs after the four lookups. A top view that is not a ConstraintLayout
      // throws ClassCastException here.
      return new FragmentStartMigrationBinding((ConstraintLayout) rootView, btnContinue,
          btnNotReady, imageView, textContainer);
    }
    // The numeric id left in id is turned into its resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
