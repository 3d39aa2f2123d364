/*
 * Binds the fragment_main layout: a ConstraintLayout root holding a bottom navigation bar, a
 * fragment container, a toolbar, search and support icons, two action buttons, sync status views
 * and two layout helpers, a Barrier and a Guideline. bind resolves seventeen children one by one
 * and builds the object only after all of them are found. Any missing child stops the lookups, and
 * the method throws with that id's resource name. The root appears twice, as the private root
 * returned by getRoot and as the public rootView field, and both are the same ConstraintLayout.
 */
package saldo.receiptscanner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import saldo.receiptscanner.app.R;
import saldo.utils.view.simple_search_view.SimpleSearchView;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public rootView field points at the same object, and since both are
   * final they cannot diverge.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Barrier and Guideline are ordinary child views to findChildViewById, so a missing helper fails
   * the bind like any other view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnMainAction;

  @NonNull
  public final AppCompatImageView btnSupport;

  @NonNull
  public final AppCompatImageView btnSupportBadge;

  @NonNull
  public final AppCompatImageView btnTopBarSearch;

  @NonNull
  public final AppCompatImageView ivSyncIcon;

  @NonNull
  public final LinearLayout mainToolbar;

  @NonNull
  public final FragmentContainerView navHostMainFragment;

  /**
   * Set from the same cast as root in bind, so this is the root view itself, not a child found by
   * id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleSearchView searchView;

  @NonNull
  public final CircularProgressIndicator syncProgress;

  @NonNull
  public final ConstraintLayout syncStateLayout;

  @NonNull
  public final AppCompatTextView tvPrimaryText;

  @NonNull
  public final AppCompatTextView tvSecondaryText;

  @NonNull
  public final TextView tvToolbar;

  private FragmentMainBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull Guideline bottomGuideline, @NonNull BottomNavigationView bottomNavigation,
      @NonNull MaterialButton btnAction, @NonNull MaterialButton btnMainAction,
      @NonNull AppCompatImageView btnSupport, @NonNull AppCompatImageView btnSupportBadge,
      @NonNull AppCompatImageView btnTopBarSearch, @NonNull AppCompatImageView ivSyncIcon,
      @NonNull LinearLayout mainToolbar, @NonNull FragmentContainerView navHostMainFragment,
      @NonNull ConstraintLayout rootView, @NonNull SimpleSearchView searchView,
      @NonNull CircularProgressIndicator syncProgress, @NonNull ConstraintLayout syncStateLayout,
      @NonNull AppCompatTextView tvPrimaryText, @NonNull AppCompatTextView tvSecondaryText,
      @NonNull TextView tvToolbar) {
    this.root = root;
    this.barrier = barrier;
    this.bottomGuideline = bottomGuideline;
    this.bottomNavigation = bottomNavigation;
    this.btnAction = btnAction;
    this.btnMainAction = btnMainAction;
    this.btnSupport = btnSupport;
    this.btnSupportBadge = btnSupportBadge;
    this.btnTopBarSearch = btnTopBarSearch;
    this.ivSyncIcon = ivSyncIcon;
    this.mainToolbar = mainToolbar;
    this.navHostMainFragment = navHostMainFragment;
    this.rootView = rootView;
    this.searchView = searchView;
    this.syncProgress = syncProgress;
    this.syncStateLayout = syncStateLayout;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks run in field order. If btnSupportBadge and searchView are both absent, the block is
    // left at btnSupportBadge, and the later lookups, including the root cast, never run.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnMainAction;
      MaterialButton btnMainAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMainAction == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      AppCompatImageView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnSupportBadge;
      AppCompatImageView btnSupportBadge = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportBadge == null) {
        break missingId;
      }

      id = R.id.btnTopBarSearch;
      AppCompatImageView btnTopBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnTopBarSearch == null) {
        break missingId;
      }

      id = R.id.ivSyncIcon;
      AppCompatImageView ivSyncIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncIcon == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      LinearLayout mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      // The resource id uses snake_case while the field is camelCase, so renaming the view in the
      // layout means updating this reference by hand.
      id = R.id.nav_host_main_fragment;
      FragmentContainerView navHostMainFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostMainFragment == null) {
        break missingId;
      }

      // The root is cast here, after eleven lookups have passed. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, and only when those earlier
      // views are all present.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.searchView;
      SimpleSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.syncProgress;
      CircularProgressIndicator syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.syncStateLayout;
      ConstraintLayout syncStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncStateLayout == null) {
        break missingId;
      }

      id = R.id.tvPrimaryText;
      AppCompatTextView tvPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryText == null) {
        break missingId;
      }

      id = R.id.tvSecondaryText;
      AppCompatTextView tvSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryText == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object and fill root and rootView
      // respectively.
      return new FragmentMainBinding((ConstraintLayout) rootView, barrier, bottomGuideline,
          bottomNavigation, btnAction, btnMainAction, btnSupport, btnSupportBadge, btnTopBarSearch,
          ivSyncIcon, mainToolbar, navHostMainFragment, rootView_, searchView, syncProgress,
          syncStateLayout, tvPrimaryText, tvSecondaryText, tvToolbar);
    }
    // id holds the last lookup attempted. For example, a missing tvToolbar gives a message ending
    // with the resource name for R.id.tvToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
