/*
 * Forwards the given videos, with the fragment's mContext, to viewModel.deleteMedia.
 */
package com.melvitra.ui.main.folders.foldersVideos

import com.CodeBoy.MediaFacer.mediaHolders.videoContent

internal suspend fun FoldersVideosFragment.deleteVideos(videos: List<videoContent>) {
    viewModel.deleteMedia(
        videos,
        mContext
    )
}
