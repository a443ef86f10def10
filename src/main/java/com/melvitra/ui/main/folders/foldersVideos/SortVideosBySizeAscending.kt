/*
 * Sorts the list in place by ascending videoSize, keeping ties in order; lists under two items are
 * skipped.
 */
package com.melvitra.ui.main.folders.foldersVideos

import com.CodeBoy.MediaFacer.mediaHolders.videoContent

internal suspend fun sortVideosBySizeAscending(videoFiles: ArrayList<videoContent>) {
    if (videoFiles.size > 1) {
        videoFiles.sortBy { it.videoSize }
    }
}
