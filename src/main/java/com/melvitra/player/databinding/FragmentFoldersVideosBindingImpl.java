/*
 * Concrete binding for the folder videos layout. A three-slot mapBindings pass puts the root
 * LinearLayout at 0, the recycler view at 1 and the toolbar at 2. The private constructor casts
 * slots 1 and 2 into the parent, tags the root and calls invalidateAll. The dirty flag is the only
 * binding state, because there are no variables.
 */
package com.melvitra.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.melvitra.player.R;

public class FragmentFoldersVideosBindingImpl extends FragmentFoldersVideosBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The recycler view is placed at index 1 and the toolbar at index 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.folders_videos_recycler_view, 1);
    sViewsWithIds.put(R.id.folders_videos_toolbar, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Never read as all ones, since the constructor sets it to 1 first.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentFoldersVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root, recycler view and toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentFoldersVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casting index 2 to Toolbar depends on the table above; renumbering without updating this
    // line breaks the cast.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (Toolbar) bindings[2]);
    // Slot 0 is always the root view that mapBindings was given.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root so the binding can be retrieved from its view.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, because the layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change is handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the pending state; no values are pushed into the views.
      mDirtyFlags = 0;
    }
  }
}
