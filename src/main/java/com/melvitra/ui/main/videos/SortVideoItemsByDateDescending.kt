package com.melvitra.ui.main.videos

import com.melvitra.ui.main.MainActivityViewModel
import com.melvitra.ui.main.mainUtils.VideoItem

internal fun sortVideoItemsByDateDescending() {
    // Newest first, sorted in place. Null or single-item lists are skipped.
    val items = MainActivityViewModel.videoItems.value as MutableList<VideoItem>?
    if (items != null)
        if (items.size > 1)
            items.sortByDescending { it.video.date_added }
}
