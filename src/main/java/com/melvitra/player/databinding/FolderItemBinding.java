/*
 * Holds the two text views of one folder list row, for the folder's name and its video count.
 * Instances come only from the static inflate and bind methods. These make ViewDataBinding build
 * FolderItemBindingImpl through the default binding component. Both fields are final and set once
 * in the constructor.
 */
package com.melvitra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvitra.player.R;

/**
 * Binding for res/layout/folder_item.xml, in the form the data binding tool generates; it carries the
 * views the code uses.
 */
public abstract class FolderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView folderNameTextView;

  @NonNull
  public final TextView folderVideoCountTextView;

  /**
   * The parameter order, name then count, must match the casts of slots 1 and 2 in
   * FolderItemBindingImpl.
   */
  protected FolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView folderNameTextView, TextView folderVideoCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderNameTextView = folderNameTextView;
    this.folderVideoCountTextView = folderVideoCountTextView;
  }

  /**
   * For list rows, pass the parent as root with attachToRoot false, so the row gets the parent's
   * layout parameters without being added to it.
   */
  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FolderItemBinding>inflateInternal(inflater, R.layout.folder_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so width and height params from the row's root are not applied.
   */
  @NonNull
  public static FolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FolderItemBinding>inflateInternal(inflater, R.layout.folder_item, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated folder_item view instead of inflating a new one.
   */
  public static FolderItemBinding bind(@NonNull View view) {
    return (FolderItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.folder_item);
  }
}
