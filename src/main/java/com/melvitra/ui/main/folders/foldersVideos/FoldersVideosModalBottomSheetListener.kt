package com.melvitra.ui.main.folders.foldersVideos

import com.CodeBoy.MediaFacer.mediaHolders.videoContent
import com.melvitra.ui.main.mainUtils.VideoItem

// Callback that gets invoked if user selects an option in modal bottom sheet, passes VideoItem so deleteVideos can be invoked and then
// selects its adapter position
internal class FoldersVideosModalBottomSheetListener(private val fragment: FoldersVideosFragment,
                                                private val videoItem: VideoItem) : (videoContent) -> Unit {
    override fun invoke(video: videoContent) {
        // Only the item this sheet was opened for is deleted; the video argument is not used.
        fragment.deleteVideos(mutableListOf(videoItem))
        // The adapter position is looked up after deleteVideos has run.
        fragment.selectExtension.select(fragment.itemAdapter.getAdapterPosition(videoItem))
    }
}
