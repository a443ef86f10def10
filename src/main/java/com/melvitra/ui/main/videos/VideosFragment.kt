/*
 * Shows every loaded video as selectable rows and keeps the shared lists in MainActivityViewModel
 * in step with sorting and deleting. Loading starts when read permission is granted. Videos are
 * read on the IO dispatcher, then published three ways: as a sorted list, grouped into folders,
 * and as rows. Sorting saves the chosen order to shared preferences before reordering the rows.
 * Deleting either asks the system to confirm and syncs on RESULT_OK, or deletes at once and syncs.
 * Each sync deselects, queues folder-video pairs and removes the rows.
 */
package com.melvitra.ui.main.videos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import com.CodeBoy.MediaFacer.mediaHolders.videoFolderContent
import com.melvitra.models.FolderVideoPair
import com.melvitra.player.R
import com.melvitra.player.databinding.VideosFragmentBinding
import com.melvitra.ui.main.MainActivityViewModel
import com.melvitra.ui.main.mainUtils.VideoItem
import com.melvitra.ui.main.mainUtils.setUpSelectableVideoList
import com.melvitra.ui.main.mainUtils.videoItemWithMoreSheet
import com.melvitra.utils.Constants
import com.melvitra.utils.FileOperations
import com.melvitra.utils.SortOrder
import com.melvitra.utils.saveInt
import com.melvitra.utils.sort
import com.melvitra.utils.sortOrderOfMenuItem
import com.melvitra.utils.sortVideoItems
import com.melvitra.utils.updateCheckedStatus
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.SelectExtension
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val REQUEST_CODE_DELETE = 100

/**
 * The Videos tab: every video on the device in the saved sort order. A long press selects rows;
 * the multi-select toolbar deletes them.
 */
class VideosFragment : Fragment() {

    lateinit var binding: VideosFragmentBinding
    lateinit var mContext: Context
    lateinit var itemAdapter: ItemAdapter<VideoItem>
    lateinit var selectExtension: SelectExtension<VideoItem>

    val lifecycleActivity: FragmentActivity?
        get() = activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VideosFragmentBinding.inflate(inflater, container, false)

        val tracker = SelectionTracker<Long>()
        // setUpSelectableVideoList mirrors every selection change into this tracker by video id,
        // and the observer hears of each change.
        tracker.addObserver(VideoSelectionObserver(tracker, this))
        binding.videosRecyclerView.setUpSelectableVideoList(tracker).let { (adapter, selection) ->
            itemAdapter = adapter
            selectExtension = selection
        }

        binding.toolbarVideosFragment.inflateMenu(R.menu.sort_menu)
        // Checks the saved order's menu item before any sort, so the menu matches the order
        // loadVideos uses.
        binding.toolbarVideosFragment.menu.updateCheckedStatus(savedSortOrder())
        binding.toolbarVideosFragment.setOnMenuItemClickListener { menuItem ->
            sortOrderOfMenuItem(menuItem.itemId)?.let { sortVideos(it) }
            true
        }
        binding.videoFragmentToolbarMultiSelect.inflateMenu(R.menu.delete_menu)
        binding.videoFragmentToolbarMultiSelect.setOnMenuItemClickListener {
            deleteVideos(selectExtension.selectedItems.toList())
            true
        }

        // Every post replaces the adapter's items, including a re-post of the same list after it
        // was changed in place.
        MainActivityViewModel.videoItems.observe(viewLifecycleOwner) { itemAdapter.set(it) }
        MainActivityViewModel.isReadPermissionGranted().observe(viewLifecycleOwner) { granted ->
            if (granted) loadVideos()
        }
        return binding.root
    }

    private fun sortPreferences() = mContext.getSharedPreferences(Constants.VIDEO_SORT_ORDER_PREF, Context.MODE_PRIVATE)

    private fun savedSortOrder() = sortPreferences().getInt(Constants.SORT_ORDER, SortOrder.NEWEST_DATE_FIRST.order)

    /**
     * Reads the videos off the main thread, then publishes them sorted, as rows and by folder.
     */
    private fun loadVideos() = lifecycleScope.launch {
        val videos = withContext(Dispatchers.IO) { loadAllVideoContent() }
        val order = savedSortOrder()
        MainActivityViewModel.videos.value = videos.sort(order)
        // Groups by folder name, keeping the order in which names first appear. Example: videos in
        // folders A, B, A give folder A with two videos, then folder B with one.
        MainActivityViewModel.folders.value = videos.groupBy { it.folderName }.map { (folderName, files) ->
            videoFolderContent(folderName).apply { videoFiles.addAll(files) }
        }.toMutableList()
        // Rows are built from the unsorted load and then ordered by sortVideoItems, using the same
        // saved order as the videos list.
        MainActivityViewModel.videoItems.value = videos.map { video ->
            videoItemWithMoreSheet(mContext, video) { DeleteVideoCallback(this@VideosFragment, it) }
        }.toMutableList().sortVideoItems(order)
    }

    private fun sortVideos(order: SortOrder) = lifecycleScope.launch {
        // The order is saved first, so the next load uses it, and the menu check follows the
        // choice before the rows are reordered.
        sortPreferences().saveInt(Constants.SORT_ORDER, order.order)
        binding.toolbarVideosFragment.menu.updateCheckedStatus(order.order)
        // For newest first, refreshVideoItemsAfterSortByDateDescending re-posts the same list so
        // the adapter reloads it. Each other branch pairs its sort with its own refresh.
        when (order) {
            SortOrder.NEWEST_DATE_FIRST -> {
                sortVideoItemsByDateDescending()
                refreshVideoItemsAfterSortByDateDescending()
            }
            SortOrder.OLDEST_DATE_FIRST -> {
                sortVideoItemsByDate()
                refreshVideoItemsAfterSortByDate()
            }
            SortOrder.LARGEST_FIRST -> {
                sortVideoItemsBySizeDescending()
                republishAfterSizeDescending()
            }
            SortOrder.SMALLEST_FIRST -> {
                sortVideoItemsBySizeAscending()
                republishAfterSizeAscending()
            }
            SortOrder.NAME_A_TO_Z -> {
                sortVideoItemsByNameAscending()
                republishAfterNameAscending()
            }
            SortOrder.NAME_Z_TO_A -> {
                sortVideoItemsByNameDescending()
                republishAfterNameDescending()
            }
        }
    }

    /**
     * Above API 29 the user confirms the whole deletion once and the lists follow on RESULT_OK;
     * below, the files are deleted one by one and the lists follow at once.
     */
    fun deleteVideos(videoItems: List<VideoItem>) {
        // SDK_INT above Q (29) means API 30 or newer. There, one bulk request covers every item.
        // On 29 or lower the files are deleted one by one, in list order.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            val intentSender = FileOperations.deleteMediaBulk(mContext, videoItems.map { it.video })
            startIntentSenderForResult(intentSender, REQUEST_CODE_DELETE, null, 0, 0, 0, null)
        } else lifecycleScope.launch {
            videoItems.forEach { FileOperations.deleteMedia(mContext, it.video) }
            deleteSync(videoItems)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or any other result such as the user declining, leaves the lists
        // and the selection unchanged.
        if (requestCode == REQUEST_CODE_DELETE && resultCode == Activity.RESULT_OK) {
            // The selection is read now rather than stored when the request was made, so it must
            // not change while the confirmation is showing.
            deleteSync(selectExtension.selectedItems.toList())
        }
    }

    /**
     * Drops deleted videos from the rows, and through runDeleteSync from their folders.
     */
    private fun deleteSync(deletedItems: List<VideoItem>) = lifecycleScope.launch {
        // deletedItems is a separate list made with toList, so clearing the selection does not
        // empty it.
        selectExtension.deselect()
        deletedItems.forEach {
            // Each deleted video is queued as its folder name and video id, which runDeleteSync
            // uses to drop it from that folder.
            MainActivityViewModel.toDeleteFolderVideoPair.add(FolderVideoPair(it.video.folderName, it.video.videoId))
        }
        runDeleteSync()
        // removeAll changes the list in place, which observers do not see, so the next line sets
        // the same list again to notify them. A null value skips the removal.
        MainActivityViewModel.videoItems.value?.removeAll(deletedItems)
        MainActivityViewModel.videoItems.value = MainActivityViewModel.videoItems.value
    }

    /**
     * Back with a selection clears it and is handled here.
     */
    fun onBackPressed(): Boolean {
        // Returning false when nothing is selected leaves the back press for the caller to handle.
        if (selectExtension.selectedItems.isEmpty()) return false
        selectExtension.deselect()
        return true
    }
}
