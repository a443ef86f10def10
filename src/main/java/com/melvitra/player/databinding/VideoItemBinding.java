/*
 * Holds the six views of one video list row: a check mark, a more-menu icon, duration, size,
 * thumbnail and title. Instances come from the static inflate or bind methods. These make
 * ViewDataBinding create VideoItemBindingImpl through the default binding component. Each field is
 * final and assigned once by the constructor, in alphabetical id order.
 */
package com.melvitra.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melvitra.player.R;

/**
 * Binding for res/layout/video_item.xml, in the form the data binding tool generates; it carries the
 * views the code uses.
 */
public abstract class VideoItemBinding extends ViewDataBinding {
  /**
   * Assigned from slot 1; the other fields follow in order up to slot 6, the title.
   */
  @NonNull
  public final ImageView checkItemImageView;

  @NonNull
  public final ImageView moreMenuItemImageView;

  @NonNull
  public final TextView videoDurationTextView;

  @NonNull
  public final TextView videoSizeTextView;

  @NonNull
  public final ImageView videoThumbnailImageView;

  @NonNull
  public final TextView videoTitleTextView;

  /**
   * The parameter order must match slots 1 to 6 in VideoItemBindingImpl: check, more menu,
   * duration, size, thumbnail, title. An ImageView and a TextView swapped here would fail the
   * subclass's casts.
   */
  protected VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkItemImageView, ImageView moreMenuItemImageView, TextView videoDurationTextView, TextView videoSizeTextView, ImageView videoThumbnailImageView, TextView videoTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkItemImageView = checkItemImageView;
    this.moreMenuItemImageView = moreMenuItemImageView;
    this.videoDurationTextView = videoDurationTextView;
    this.videoSizeTextView = videoSizeTextView;
    this.videoThumbnailImageView = videoThumbnailImageView;
    this.videoTitleTextView = videoTitleTextView;
  }

  /**
   * For adapter rows, pass the parent with attachToRoot false, so the row takes the list's layout
   * parameters but the list adds it itself.
   */
  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<VideoItemBinding>inflateInternal(inflater, R.layout.video_item, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no layout parameters from a parent.
   */
  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<VideoItemBinding>inflateInternal(inflater, R.layout.video_item, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a row view that was already inflated from video_item.
   */
  public static VideoItemBinding bind(@NonNull View view) {
    return (VideoItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_item);
  }
}
