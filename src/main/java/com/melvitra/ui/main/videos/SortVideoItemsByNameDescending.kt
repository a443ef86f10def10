/*
 * Sorts the shared videoItems list in place by videoName, descending, without posting it; returns
 * null when no list exists.
 */
package com.melvitra.ui.main.videos

import com.melvitra.ui.main.MainActivityViewModel

suspend fun sortVideoItemsByNameDescending(): Unit? {
    val items = MainActivityViewModel.videoItems.value ?: return null
    if (items.size > 1) items.sortByDescending {
        it.video.videoName
    }
    return Unit
}
