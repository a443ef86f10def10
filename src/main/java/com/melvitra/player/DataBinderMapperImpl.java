/*
 * Turns layout resource ids into data binding objects for eight layouts in this app. getDataBinder
 * first maps an R.layout id to a local constant from 1 to 8 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the expected "layout/<name>_0" string and builds the
 * matching binding class. getLayoutId goes the other way, from tag string to R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString names binding variable ids through InnerBrLookup.
 * All tables are static and filled once in static initializers, so no call order is needed.
 */
package com.melvitra.player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvitra.player.databinding.ActivityMainBindingImpl;
import com.melvitra.player.databinding.FileInfoAlertDialogBindingImpl;
import com.melvitra.player.databinding.FolderItemBindingImpl;
import com.melvitra.player.databinding.FoldersFragmentBindingImpl;
import com.melvitra.player.databinding.FragmentFoldersVideosBindingImpl;
import com.melvitra.player.databinding.VideoItemBindingImpl;
import com.melvitra.player.databinding.VideoItemMoreBottomSheetBindingImpl;
import com.melvitra.player.databinding.VideosFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps binding variable ids to their names for convertBrIdToString. Being a nested class, its
   * table is built only when that method first reads it.
   */
  private static final class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps tag strings to R.layout ids for getLayoutId. The keys are the same "layout/<name>_0"
   * strings that getDataBinder accepts as view tags.
   */
  private static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_main_0", com.melvitra.player.R.layout.activity_main);
      sKeys.put("layout/file_info_alert_dialog_0", com.melvitra.player.R.layout.file_info_alert_dialog);
      sKeys.put("layout/folder_item_0", com.melvitra.player.R.layout.folder_item);
      sKeys.put("layout/folders_fragment_0", com.melvitra.player.R.layout.folders_fragment);
      sKeys.put("layout/fragment_folders_videos_0", com.melvitra.player.R.layout.fragment_folders_videos);
      sKeys.put("layout/video_item_0", com.melvitra.player.R.layout.video_item);
      sKeys.put("layout/video_item_more_bottom_sheet_0", com.melvitra.player.R.layout.video_item_more_bottom_sheet);
      sKeys.put("layout/videos_fragment_0", com.melvitra.player.R.layout.videos_fragment);
    }
  }

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FILEINFOALERTDIALOG = 2;

  private static final int LAYOUT_FOLDERITEM = 3;

  private static final int LAYOUT_FOLDERSFRAGMENT = 4;

  private static final int LAYOUT_FRAGMENTFOLDERSVIDEOS = 5;

  private static final int LAYOUT_VIDEOITEM = 6;

  private static final int LAYOUT_VIDEOITEMMOREBOTTOMSHEET = 7;

  private static final int LAYOUT_VIDEOSFRAGMENT = 8;

  /**
   * Sized for the eight layouts and filled in the static block below. Both getDataBinder overloads
   * read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvitra.player.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvitra.player.R.layout.file_info_alert_dialog, LAYOUT_FILEINFOALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvitra.player.R.layout.folder_item, LAYOUT_FOLDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvitra.player.R.layout.folders_fragment, LAYOUT_FOLDERSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvitra.player.R.layout.fragment_folders_videos, LAYOUT_FRAGMENTFOLDERSVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvitra.player.R.layout.video_item, LAYOUT_VIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvitra.player.R.layout.video_item_more_bottom_sheet, LAYOUT_VIDEOITEMMOREBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melvitra.player.R.layout.videos_fragment, LAYOUT_VIDEOSFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout from another module is not a key here, so this yields 0 and the method falls
    // through to return null. A known layout yields a value from 1 to 8.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout variant was inflated. A known layout whose view
      // has no tag throws here instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact "_0" tag. For example, a view inflated from video_item
      // with any other tag makes that case throw IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FILEINFOALERTDIALOG: {
          if ("layout/file_info_alert_dialog_0".equals(tag)) {
            return new FileInfoAlertDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for file_info_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERITEM: {
          if ("layout/folder_item_0".equals(tag)) {
            return new FolderItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for folder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSFRAGMENT: {
          if ("layout/folders_fragment_0".equals(tag)) {
            return new FoldersFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for folders_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDERSVIDEOS: {
          if ("layout/fragment_folders_videos_0".equals(tag)) {
            return new FragmentFoldersVideosBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_folders_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEM: {
          if ("layout/video_item_0".equals(tag)) {
            return new VideoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOITEMMOREBOTTOMSHEET: {
          if ("layout/video_item_more_bottom_sheet_0".equals(tag)) {
            return new VideoItemMoreBottomSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_item_more_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOSFRAGMENT: {
          if ("layout/videos_fragment_0".equals(tag)) {
            return new VideosFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for videos_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null here means this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for a null or empty array before any lookup, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. After that check every path ends in return null, and
      // a missing tag still throws for a known layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps an unknown tag from unboxing a null Integer, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent id, so only id 0 gives a name ("_all").
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the library's base adapters mapper as this mapper's single dependency. Layout ids
    // and tags it knows can then be looked up there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
