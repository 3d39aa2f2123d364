/*
 * Binds the fragment_expences layout: four plain descendants plus one container that is wrapped in
 * its own FragmentMainEmptyBinding. bind checks each id in order, and once the emptyView container
 * is found it hands it straight to FragmentMainEmptyBinding.bind before checking the rest. The
 * emptyView field therefore holds that nested binding object, not a View. A missing id makes bind
 * throw a NullPointerException naming the first absent one.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import saldo.receiptscanner.app.R;

public final class FragmentExpencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view under R.id.emptyView; the container view itself is not
   * stored in this class.
   */
  @NonNull
  public final FragmentMainEmptyBinding emptyView;

  @NonNull
  public final ConstraintLayout freeTrialView;

  @NonNull
  public final TextView getFullVersionBtn;

  @NonNull
  public final TextView prefixFreeTrialView;

  @NonNull
  public final RecyclerView rvExpenses;

  private FragmentExpencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentMainEmptyBinding emptyView, @NonNull ConstraintLayout freeTrialView,
      @NonNull TextView getFullVersionBtn, @NonNull TextView prefixFreeTrialView,
      @NonNull RecyclerView rvExpenses) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.freeTrialView = freeTrialView;
    this.getFullVersionBtn = getFullVersionBtn;
    this.prefixFreeTrialView = prefixFreeTrialView;
    this.rvExpenses = rvExpenses;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachToParent true adds it by hand and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_expences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpencesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyView;
      // Typed only as View because here it is just checked for presence; typed access to its
      // contents comes from the nested bind call.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before freeTrialView and the later ids are checked, so it is called on the container
      // even if a later lookup then fails.
      FragmentMainEmptyBinding binding_emptyView = FragmentMainEmptyBinding.bind(emptyView);

      id = R.id.freeTrialView;
      ConstraintLayout freeTrialView = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialView == null) {
        break missingId;
      }

      id = R.id.getFullVersionBtn;
      TextView getFullVersionBtn = ViewBindings.findChildViewById(rootView, id);
      if (getFullVersionBtn == null) {
        break missingId;
      }

      id = R.id.prefixFreeTrialView;
      TextView prefixFreeTrialView = ViewBindings.findChildViewById(rootView, id);
      if (prefixFreeTrialView == null) {
        break missingId;
      }

      id = R.id.rvExpenses;
      RecyclerView rvExpenses = ViewBindings.findChildViewById(rootView, id);
      if (rvExpenses == null) {
        break missingId;
      }

      // Passes binding_emptyView, not the raw container, so callers reach that part only through
      // the nested object.
      return new FragmentExpencesBinding((ConstraintLayout) rootView, binding_emptyView,
          freeTrialView, getFullVersionBtn, prefixFreeTrialView, rvExpenses);
    }
    // The id's resource name, e.g. one ending in id/rvExpenses, replaces the integer in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
