/*
 * Sorts the shared video list in place by date added, newest first, skipping null lists.
 */
package com.melvitra.ui.main.videos

import com.melvitra.ui.main.MainActivityViewModel

internal fun sortVideoItemsByDateDescending() {
    val items = MainActivityViewModel.videoItems.value
    if (items != null)
        if (items.size > 1)
            items.sortByDescending { it.video.date_added }
}
