/*
 * Deletes one video item through the fragment when invoked with a videoContent, then selects the
 * adapter position that item held.
 */
package com.melvitra.ui.main.videos

import com.CodeBoy.MediaFacer.mediaHolders.videoContent
import com.melvitra.ui.main.mainUtils.VideoItem

class DeleteVideoCallback(
    private val fragment: VideosFragment,
    private val videoItem: VideoItem
) : (videoContent) -> Unit {
    override fun invoke(it: videoContent) {
        // The position is read before deleteVideos runs, while the item is still in the adapter.
        val position = fragment.itemAdapter.getAdapterPosition(videoItem)
        fragment.deleteVideos(mutableListOf(videoItem))
        fragment.selectExtension.select(position)
    }
}
