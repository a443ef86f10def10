/*
 * Concrete main-layout binding with no variables and no observed fields, so binding reduces to a
 * dirty flag. The public constructor walks the view tree once with mapBindings. The private
 * constructor casts the found views into the parent's field, clears the root tag, tags the root
 * and marks everything dirty. executeBindings later only clears that flag.
 */
package com.melvitra.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.melvitra.player.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the mapped array; slot 0 is kept for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_nav_bar, 1);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll sets it to 1 before any read.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: index 0 receives the root LinearLayout and index 1 the ChipNavigationBar,
    // following the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast index must match the table entry; a wrong index would hand the parent a different
    // view or fail the cast.
    super(bindingComponent, root, 0, (ChipNavigationBar) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the marker tag the binding layout puts on the root, which mapBindings has already
    // read.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // After this, hasPendingBindings reports true until executeBindings runs.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0, so no observable exists whose change could call this.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
