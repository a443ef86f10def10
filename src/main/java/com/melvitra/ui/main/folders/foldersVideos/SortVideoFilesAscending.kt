package com.melvitra.ui.main.folders.foldersVideos

import com.CodeBoy.MediaFacer.mediaHolders.videoContent
import kotlin.comparisons.compareValues

// Sort video files by date added in ascending order
fun sortVideoFilesAscending(VideoFiles: ArrayList<videoContent>) {
    // Lists with zero or one element are left untouched.
    if (VideoFiles.size > 1) {
        // Sorts in place, oldest first.
        VideoFiles.sortWith(Comparator { lhs, rhs ->
            compareValues(lhs.date_added, rhs.date_added)
        })
    }
}
