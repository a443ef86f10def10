/*
 * Sorts the shared video list in place by date added, oldest first.
 */
package com.melvitra.ui.main.videos

import com.melvitra.ui.main.MainActivityViewModel

internal fun sortVideoItemsByDate() {
    val items = MainActivityViewModel.videoItems.value
    if (items != null)
        if (items.size > 1)
            items.sortBy { it.video.date_added }
}
