/*
 * Holds the two toolbars of the videos screen layout, a normal one and one for multi-select, and
 * its RecyclerView, all as final fields. Callers get an instance through the static inflate or
 * bind methods. ViewDataBinding turns these into VideosFragmentBindingImpl using the default
 * binding component. The subclass supplies the three views in a fixed slot order.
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
 * Binding for res/layout/videos_fragment.xml, in the form the data binding tool generates; it carries the
 * views the code uses.
 */
public abstract class VideosFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbarVideosFragment;

  @NonNull
  public final Toolbar videoFragmentToolbarMultiSelect;

  @NonNull
  public final RecyclerView videosRecyclerView;

  /**
   * The parameter order, normal toolbar, multi-select toolbar, recycler view, must match slots 1
   * to 3 in the subclass. Swapping the two toolbars would compile and run but attach each field to
   * the other bar.
   */
  protected VideosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbarVideosFragment, Toolbar videoFragmentToolbarMultiSelect, RecyclerView videosRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarVideosFragment = toolbarVideosFragment;
    this.videoFragmentToolbarMultiSelect = videoFragmentToolbarMultiSelect;
    this.videosRecyclerView = videosRecyclerView;
  }

  /**
   * attachToRoot false still lets root size the layout, as needed when inflating inside a fragment
   * container.
   */
  @NonNull
  public static VideosFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<VideosFragmentBinding>inflateInternal(inflater, R.layout.videos_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static VideosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<VideosFragmentBinding>inflateInternal(inflater, R.layout.videos_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from videos_fragment.
   */
  public static VideosFragmentBinding bind(@NonNull View view) {
    return (VideosFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.videos_fragment);
  }
}
