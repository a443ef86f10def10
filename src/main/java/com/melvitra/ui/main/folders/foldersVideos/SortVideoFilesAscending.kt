package com.melvitra.ui.main.folders.foldersVideos

import com.CodeBoy.MediaFacer.mediaHolders.videoContent

// Sort video files by date added in ascending order
fun sortVideoFilesAscending(videoFiles: ArrayList<videoContent>) {
    // Lists with zero or one element are left untouched.
    if (videoFiles.size > 1) {
        // Sorts in place, oldest first.
        videoFiles.sortWith(Comparator { lhs, rhs ->
            compareValues(lhs.date_added, rhs.date_added)
        })
    }
}
