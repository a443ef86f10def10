/*
 * Holds the two option text views of the bottom sheet shown from a video's more menu, delete and
 * file info, as final fields. Instances come only from the static inflate and bind methods.
 * ViewDataBinding turns these into VideoItemMoreBottomSheetBindingImpl through the default binding
 * component. The subclass assigns both fields once, from slots 1 and 2 of its mapped array.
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
 * Binding for res/layout/video_item_more_bottom_sheet.xml, in the form the data binding tool generates; it carries the
 * views the code uses.
 */
public abstract class VideoItemMoreBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteTextView;

  @NonNull
  public final TextView fileInfoTextView;

  /**
   * The parameter order, delete then file info, must match the subclass's slots 1 and 2.
   */
  protected VideoItemMoreBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteTextView, TextView fileInfoTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTextView = deleteTextView;
    this.fileInfoTextView = fileInfoTextView;
  }

  /**
   * With attachToRoot false, root only provides layout parameters; true also adds the sheet's tree
   * to root.
   */
  @NonNull
  public static VideoItemMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<VideoItemMoreBottomSheetBinding>inflateInternal(inflater, R.layout.video_item_more_bottom_sheet, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, which fits content given to a bottom sheet afterwards.
   */
  @NonNull
  public static VideoItemMoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<VideoItemMoreBottomSheetBinding>inflateInternal(inflater, R.layout.video_item_more_bottom_sheet, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing video_item_more_bottom_sheet view instead of inflating a new one.
   */
  public static VideoItemMoreBottomSheetBinding bind(@NonNull View view) {
    return (VideoItemMoreBottomSheetBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_item_more_bottom_sheet);
  }
}
