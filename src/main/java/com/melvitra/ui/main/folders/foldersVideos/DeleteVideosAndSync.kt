/*
 * Deletes the given videos, then removes their adapter entries, running both steps on the main
 * thread.
 */
package com.melvitra.ui.main.folders.foldersVideos

import com.CodeBoy.MediaFacer.mediaHolders.videoContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FoldersVideosFragment.deleteVideosAndSync(videos: List<videoContent>) {
    withContext(Dispatchers.Main) {
        deleteVideos(videos)
    }
    withContext(Dispatchers.Main) {
        // This filter runs after deleteVideos returns and matches adapter items by equals against
        // the list.
        deleteSync(itemAdapter.adapterItems.filter { it.video in videos })
    }
}
