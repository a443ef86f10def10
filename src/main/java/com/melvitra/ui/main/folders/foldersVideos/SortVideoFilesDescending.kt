package com.melvitra.ui.main.folders.foldersVideos

import com.CodeBoy.MediaFacer.mediaHolders.videoContent

// Sort video files by date added in descending order
fun sortVideoFilesDescending(videoFiles: ArrayList<videoContent>) {
    // Lists with zero or one element are left untouched.
    if (videoFiles.size > 1) {
        // Swapping the arguments puts the newest first; sorting is in place.
        videoFiles.sortWith(Comparator { lhs, rhs ->
            compareValues(rhs.date_added, lhs.date_added)
        })
    }
}
