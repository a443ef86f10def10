/*
 * Exposes the RecyclerView of the folders screen layout as a final field. Callers obtain an
 * instance through the static inflate or bind methods. These delegate to ViewDataBinding, which
 * creates FoldersFragmentBindingImpl via the default binding component. The binding carries no
 * variables of its own.
 */
package com.melvitra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvitra.player.R;

/**
 * Binding for res/layout/folders_fragment.xml, in the form the data binding tool generates; it carries the
 * views the code uses.
 */
public abstract class FoldersFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView foldersRecyclerView;

  /**
   * The recycler view passed here comes from slot 1 of the subclass's mapped array.
   */
  protected FoldersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView foldersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foldersRecyclerView = foldersRecyclerView;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters, which suits inflation inside a
   * fragment's container.
   */
  @NonNull
  public static FoldersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FoldersFragmentBinding>inflateInternal(inflater, R.layout.folders_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters.
   */
  @NonNull
  public static FoldersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FoldersFragmentBinding>inflateInternal(inflater, R.layout.folders_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing folders_fragment view rather than inflating a new one.
   */
  public static FoldersFragmentBinding bind(@NonNull View view) {
    return (FoldersFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.folders_fragment);
  }
}
