/*
 * Removes deleted videos from the shared lists in three steps, each on the Default dispatcher and
 * run one after another. First, the VideoItems in deletedItems are matched by videoId and dropped
 * from MainActivityViewModel.videoItems. Next, the entries in viewModel.videosToDelete are dropped
 * from the current folder's videoFiles. Last, videosToDelete is cleared, which must come after the
 * folder step that reads it.
 */
package com.melvitra.ui.main.folders.foldersVideos

import com.melvitra.ui.main.MainActivityViewModel
import com.melvitra.ui.main.mainUtils.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// After deleting files this function is invoked to update appropriate data structures
suspend fun FoldersVideosFragment.deleteSync(deletedItems: List<VideoItem>) {
    // Delete entry from videoItems
    withContext(Dispatchers.Default) {
        val videoItems = MainActivityViewModel.videoItems.value
        for (deletedItem in deletedItems) {
            // The break stops at the first match, so that once removeAt shifts the later indices
            // the loop does not go on to read them.
            for (i in 0..videoItems!!.size - 1) {
                if (deletedItem.video.videoId == videoItems[i].video.videoId) {
                    MainActivityViewModel.videoItems.value?.removeAt(i)
                    break
                }
            }
        }
    }

    // Delete entry from folders
    withContext(Dispatchers.Default) {
        for (deletedItem in viewModel.videosToDelete) {
            // args.position picks the folder this fragment shows.
            MainActivityViewModel.folders.value?.get(args.position)!!.videoFiles
                .remove(deletedItem)
        }
    }

    // Clear videosToDelete
    withContext(Dispatchers.Default) {
        if (viewModel.videosToDelete.size > 0)
            viewModel.videosToDelete.clear()
    }
}
