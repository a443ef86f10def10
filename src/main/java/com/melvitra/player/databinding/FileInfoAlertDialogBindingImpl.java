/*
 * Concrete binding for the file info dialog layout. One pass of mapBindings fills a five-slot
 * array, and the private constructor casts slots 1 to 4 into the parent's text view fields. The
 * layout has no variables or observed fields. The dirty flag therefore only shows whether the
 * scheduled, empty executeBindings has run.
 */
package com.melvitra.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.melvitra.player.R;

public class FileInfoAlertDialogBindingImpl extends FileInfoAlertDialogBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The ids occupy slots 1 to 4; for example the name view lands at index 3 and the size view at
    // index 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.file_duration_text_view, 1);
    sViewsWithIds.put(R.id.file_location_text_view, 2);
    sViewsWithIds.put(R.id.file_name_text_view, 3);
    sViewsWithIds.put(R.id.file_size_text_view, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Overwritten with 1 by invalidateAll in the constructor, so the all-ones start value is never
   * observed.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FileInfoAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root LinearLayout plus the four text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FileInfoAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 1 goes to duration and index 4 to size, matching both the table and the parent's
    // parameter order.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's marker tag after mapBindings has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks bindings pending and schedules a rebind through requestRebind.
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so no field change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no variables to apply, running the bindings only clears the pending state.
      mDirtyFlags = 0;
    }
  }
}
