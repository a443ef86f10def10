/*
 * Holds the four text views of the file info dialog layout as final fields. The constructor sets
 * them once, in the order duration, location, name and size. Instances come only from the static
 * inflate and bind methods. These let ViewDataBinding create FileInfoAlertDialogBindingImpl
 * through the default binding component. The class keeps no state beyond these views and what
 * ViewDataBinding holds.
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
 * Binding for res/layout/file_info_alert_dialog.xml, in the form the data binding tool generates; it carries the
 * views the code uses.
 */
public abstract class FileInfoAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView fileDurationTextView;

  @NonNull
  public final TextView fileLocationTextView;

  @NonNull
  public final TextView fileNameTextView;

  @NonNull
  public final TextView fileSizeTextView;

  /**
   * The parameter order must match the casts in FileInfoAlertDialogBindingImpl. There, slots 1 to
   * 4 go to duration, location, name and size in that order. Any swap would wire one label's field
   * to another label's view.
   */
  protected FileInfoAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fileDurationTextView, TextView fileLocationTextView, TextView fileNameTextView, TextView fileSizeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileDurationTextView = fileDurationTextView;
    this.fileLocationTextView = fileLocationTextView;
    this.fileNameTextView = fileNameTextView;
    this.fileSizeTextView = fileSizeTextView;
  }

  /**
   * attachToRoot true adds the dialog's tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static FileInfoAlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FileInfoAlertDialogBinding>inflateInternal(inflater, R.layout.file_info_alert_dialog, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, which suits a view handed to a dialog afterwards.
   */
  @NonNull
  public static FileInfoAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FileInfoAlertDialogBinding>inflateInternal(inflater, R.layout.file_info_alert_dialog, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from file_info_alert_dialog rather than creating a new one.
   */
  public static FileInfoAlertDialogBinding bind(@NonNull View view) {
    return (FileInfoAlertDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.file_info_alert_dialog);
  }
}
