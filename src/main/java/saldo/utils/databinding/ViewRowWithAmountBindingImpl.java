/*
 * Concrete binding for the amount row. It finds the root ConstraintLayout, icon, title and amount
 * field by id once at construction and hands the last three to the parent. No variables or
 * observed fields are bound, so the dirty flag is the only state. invalidateAll marks the binding
 * dirty and requests a rebind, executeBindings clears the flag, and hasPendingBindings reports
 * whether that clearing has happened yet.
 */
package saldo.utils.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import saldo.utils.R;

public class ViewRowWithAmountBindingImpl extends ViewRowWithAmountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array; slot 0 is the root, so the count of 4 given
    // to mapBindings covers the root plus these three views.
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.etPrice, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x1
   * before any rebind runs.
   */
  private long mDirtyFlags = -1L;

  public ViewRowWithAmountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ViewRowWithAmountBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange returns
    // false. Each cast must match the slot chosen in sViewsWithIds, for example slot 3 for
    // etPrice.
    super(bindingComponent, root, 0
        , (saldo.utils.view.AmountEditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's existing tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The value is not stored; true is returned for every id.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so running the bindings only resets the flag;
      // hasPendingBindings then reports false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
