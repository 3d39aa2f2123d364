/*
 * Binds an inflated percentage edit row to its typed fields. mapBindings walks the tree once into
 * a five-slot array, the private constructor casts and hands those slots to the superclass, and
 * mDirtyFlags tracks whether a rebind is pending. No variables or observed fields exist, so after
 * construction the views are changed only by the caller.
 */
package saldo.utils.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import saldo.utils.R;

/**
 * Binding for R.layout.view_one_line_edit_row_with_percentage. It has no variables, so executeBindings only resets the dirty flag.
 */
public class ViewOneLineEditRowWithPercentageBindingImpl extends ViewOneLineEditRowWithPercentageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * After the root's slot 0, vRoot gets 1, ivIcon 2, tvEditText 3 and etPercentage 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vRoot, 1);
    sViewsWithIds.put(R.id.ivIcon, 2);
    sViewsWithIds.put(R.id.tvEditText, 3);
    sViewsWithIds.put(R.id.etPercentage, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * -1 sets every bit, so the binding counts as pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ViewOneLineEditRowWithPercentageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A size of 5 holds the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewOneLineEditRowWithPercentageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // The slot order is 4, 2, 3, 1 to match the superclass parameters etPercentage, ivIcon,
    // tvEditText and vRoot. If the id table changes, these indices must move with it.
    super(bindingComponent, root, 0
        , (saldo.utils.view.PercentageEditText) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Leaves this binding on the root view so a later bind call can return it.
    setRootTag(root);
    // Sets bit 1 and requests the first rebind.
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
    // Every id is accepted with true, and nothing is kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag ends the pending state that hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so false is the only result.
    return false;
  }
}
