package com.melvitra.ui.main.folders.foldersVideos

import com.CodeBoy.MediaFacer.mediaHolders.videoContent
import kotlin.comparisons.compareValues

// Sort video files by date added in descending order
fun sortVideoFilesDescending(VideoFiles: ArrayList<videoContent>) {
    // Lists with zero or one element are left untouched.
    if (VideoFiles.size > 1) {
        // Swapping the arguments puts the newest first; sorting is in place.
        VideoFiles.sortWith(Comparator { lhs, rhs ->
            compareValues(rhs.date_added, lhs.date_added)
        })
    }
}
