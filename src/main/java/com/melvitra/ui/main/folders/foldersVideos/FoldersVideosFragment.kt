/*
 * Shows one folder's videos as selectable rows, sorts them from the toolbar, and deletes them
 * either from a row's sheet or as the selected set. onCreateView picks the folder out of the
 * shared folders list by the navigation position, wires up the selection and the menus, and
 * rebuilds the rows whenever folders is posted. Deletion gathers videos in
 * viewModel.videosToDelete. The system's confirmation comes back through onActivityResult, which
 * either syncs the lists or drops the pending set.
 */
package com.melvitra.ui.main.folders.foldersVideos

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.selection.SelectionTracker
import com.melvitra.player.R
import com.melvitra.player.databinding.FragmentFoldersVideosBinding
import com.melvitra.ui.main.MainActivityViewModel
import com.melvitra.ui.main.mainUtils.VideoItem
import com.melvitra.ui.main.mainUtils.setUpSelectableVideoList
import com.melvitra.ui.main.mainUtils.videoItemWithMoreSheet
import com.melvitra.utils.SortOrder
import com.melvitra.utils.sortOrderOfMenuItem
import com.melvitra.utils.updateCheckedStatus
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.SelectExtension
import kotlinx.coroutines.launch

/**
 * Private top-level constants, so these keys are visible only within this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Sent with startIntentSenderForResult so onActivityResult can recognise the answer to the delete
 * confirmation.
 */
private const val REQUEST_CODE_DELETE = 100

/**
 * One folder's videos (args.position in MainActivityViewModel.folders): sortable, and deletable one
 * at a time from the "more" sheet or all selected ones from the toolbar.
 */
class FoldersVideosFragment : Fragment() {

    val viewModel: FoldersVideosViewModel by lazy { ViewModelProvider(this).get(FoldersVideosViewModel::class.java) }
    val args: FoldersVideosFragmentArgs by lazy { FoldersVideosFragmentArgs.fromBundle(requireNavArguments()) }
    lateinit var mContext: Context
    lateinit var itemAdapter: ItemAdapter<VideoItem>
    lateinit var selectExtension: SelectExtension<VideoItem>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFoldersVideosBinding.inflate(inflater, container, false)
        // Throws if folders holds no value yet or the position is out of range. The position
        // indexes this list as it was when the row was tapped.
        viewModel.folder = MainActivityViewModel.folders.value!![args.position]

        val tracker = SelectionTracker<Long>()
        tracker.addObserver(FoldersVideosTrackerObserver(tracker))
        // Both lateinit fields are set here, before the menu listener or the folders observer can
        // run and use them.
        binding.foldersVideosRecyclerView.setUpSelectableVideoList(tracker).let { (adapter, selection) ->
            itemAdapter = adapter
            selectExtension = selection
        }

        binding.foldersVideosToolbar.title = viewModel.folder.folderName
        binding.foldersVideosToolbar.inflateMenu(R.menu.delete_menu)
        binding.foldersVideosToolbar.inflateMenu(R.menu.sort_menu)
        binding.foldersVideosToolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.delete_menu_item) {
                // With nothing selected the delete item does nothing, so no empty request is made.
                if (selectExtension.selectedItems.isNotEmpty()) deleteVideos(selectExtension.selectedItems.toList())
            } else {
                sortOrderOfMenuItem(menuItem.itemId)?.let {
                    sortVideos(it)
                    binding.foldersVideosToolbar.menu.updateCheckedStatus(it.order)
                }
            }
            true
        }

        // Each IntentSender posted to viewModel.intentSender is launched for a result under
        // REQUEST_CODE_DELETE. The user's answer arrives in onActivityResult.
        viewModel.intentSender.observe(viewLifecycleOwner) {
            startIntentSenderForResult(it, REQUEST_CODE_DELETE, null, 0, 0, 0, null)
        }
        MainActivityViewModel.folders.observe(viewLifecycleOwner) {
            // The posted value is ignored. Rows are rebuilt from viewModel.folder, the folder
            // picked in onCreateView, and each row's sheet gets a delete listener made for that
            // row.
            itemAdapter.set(viewModel.folder.videoFiles.map { video ->
                videoItemWithMoreSheet(mContext, video) { FoldersVideosModalBottomSheetListener(this, it) }
            })
        }
        return binding.root
    }

    /**
     * Each branch reorders the folder's videoFiles and then refreshes. The coroutine belongs to
     * the fragment's lifecycle and is cancelled when the fragment is destroyed.
     */
    private fun sortVideos(order: SortOrder) = lifecycleScope.launch {
        val videoFiles = viewModel.folder.videoFiles
        when (order) {
            SortOrder.NEWEST_DATE_FIRST -> {
                sortVideoFilesDescending(videoFiles)
                refreshFoldersDescending()
            }
            SortOrder.OLDEST_DATE_FIRST -> {
                sortVideoFilesAscending(videoFiles)
                refreshFoldersAscending()
            }
            SortOrder.LARGEST_FIRST -> {
                sortVideosBySizeDescending(videoFiles)
                refreshFolders()
            }
            SortOrder.SMALLEST_FIRST -> {
                sortVideosBySizeAscending(videoFiles)
                refreshFolders()
            }
            SortOrder.NAME_A_TO_Z -> {
                sortVideosByNameAscending(videoFiles)
                refreshFolders()
            }
            SortOrder.NAME_Z_TO_A -> {
                sortVideosByNameDescending(videoFiles)
                refreshFolders()
            }
        }
    }

    /**
     * Above API 29 the user confirms the deletion first and deleteSync follows on RESULT_OK; below,
     * the files are deleted and the lists synced at once.
     */
    fun deleteVideos(videoItems: List<VideoItem>) {
        // The videos are added to the pending set rather than replacing it, so videos still
        // waiting for confirmation stay in it. The videos list below is a snapshot of the whole
        // set.
        viewModel.videosToDelete.addAll(videoItems.map { it.video })
        val videos = viewModel.videosToDelete.toList()
        lifecycleScope.launch {
            // SDK_INT 29 is Q, so API 29 and lower take the else branch; only API 30 and above go
            // through confirmation.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) deleteVideos(videos) else deleteVideosAndSync(videos)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE_DELETE) return
        if (resultCode != Activity.RESULT_OK) {
            // A declined or failed confirmation empties the pending set, so those videos are not
            // carried into a later request.
            viewModel.videosToDelete.clear()
            return
        }
        // Rows are matched against the pending set, not against the current selection, and are
        // collected before deselect runs.
        val deletedItems = itemAdapter.adapterItems.filter { it.video in viewModel.videosToDelete }
        selectExtension.deselect()
        lifecycleScope.launch {
            deleteSync(deletedItems)
            refreshFolders()
        }
    }
}
