/*
 * Sorts the shared videoItems list in place by videoSize, ascending, without posting it; returns
 * null when no list exists.
 */
package com.melvitra.ui.main.videos

import com.melvitra.ui.main.MainActivityViewModel

suspend fun sortVideoItemsBySizeAscending(): Unit? {
    val items = MainActivityViewModel.videoItems.value ?: return null
    if (items.size > 1) items.sortBy {
        it.video.videoSize
    }
    return Unit
}
