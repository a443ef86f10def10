/*
 * Concrete binding for a video row, whose root is a RelativeLayout. A seven-slot mapBindings pass
 * fills index 0 with the root and indexes 1 to 6 with the row's views. The private constructor
 * casts each view to ImageView or TextView, as the parent's parameters require. With no variables
 * or observed fields, executeBindings only clears the dirty flag.
 */
package com.melvitra.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.melvitra.player.R;

public class VideoItemBindingImpl extends VideoItemBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The six ids take slots 1 to 6; for example the thumbnail is index 5 and the title index 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.check_item_image_view, 1);
    sViewsWithIds.put(R.id.more_menu_item_image_view, 2);
    sViewsWithIds.put(R.id.video_duration_text_view, 3);
    sViewsWithIds.put(R.id.video_size_text_view, 4);
    sViewsWithIds.put(R.id.video_thumbnail_image_view, 5);
    sViewsWithIds.put(R.id.video_title_text_view, 6);
  }

  /**
   * Unlike the other layouts, the root here is a RelativeLayout, so the slot 0 cast uses that
   * type.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * The constructor's invalidateAll replaces this with 1 before any read.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public VideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six row views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private VideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast type must fit its slot, with ImageView at 1, 2 and 5 and TextView at 3, 4 and 6;
    // any mismatch throws ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Drops the root's marker tag after mapBindings has consumed it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the row's binding pending and schedules a rebind.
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
    // No variables are declared, so every setVariable call reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is evaluated; only the pending state is reset.
      mDirtyFlags = 0;
    }
  }
}
