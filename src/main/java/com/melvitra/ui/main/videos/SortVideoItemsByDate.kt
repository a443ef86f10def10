package com.melvitra.ui.main.videos

import com.melvitra.ui.main.MainActivityViewModel
import com.melvitra.ui.main.mainUtils.VideoItem

internal fun sortVideoItemsByDate() {
    // Oldest first by date_added. The sort is in place and stable for equal dates.
    val items = MainActivityViewModel.videoItems.value as MutableList<VideoItem>?
    if (items != null)
        if (items.size > 1)
            items.sortBy { it.video.date_added }
}
