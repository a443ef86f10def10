/*
 * Holds the recycler view and the toolbar of the layout that lists a folder's videos, both as
 * final fields. Callers get an instance through the static inflate or bind methods.
 * ViewDataBinding then builds FragmentFoldersVideosBindingImpl with the default binding component.
 * The subclass fills the two fields from its mapped view array in a fixed order.
 */
package com.melvitra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvitra.player.R;

/**
 * Binding for res/layout/fragment_folders_videos.xml, in the form the data binding tool generates; it carries the
 * views the code uses.
 */
public abstract class FragmentFoldersVideosBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView foldersVideosRecyclerView;

  @NonNull
  public final Toolbar foldersVideosToolbar;

  /**
   * The parameter order, recycler view first and toolbar second, must match slots 1 and 2 in the
   * subclass; if the order is swapped, the casts fail.
   */
  protected FragmentFoldersVideosBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView foldersVideosRecyclerView, Toolbar foldersVideosToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foldersVideosRecyclerView = foldersVideosRecyclerView;
    this.foldersVideosToolbar = foldersVideosToolbar;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only to size the new root view.
   */
  @NonNull
  public static FragmentFoldersVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentFoldersVideosBinding>inflateInternal(inflater, R.layout.fragment_folders_videos, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentFoldersVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentFoldersVideosBinding>inflateInternal(inflater, R.layout.fragment_folders_videos, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated fragment_folders_videos view.
   */
  public static FragmentFoldersVideosBinding bind(@NonNull View view) {
    return (FragmentFoldersVideosBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_folders_videos);
  }
}
