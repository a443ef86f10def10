/*
 * Re-posts the list sorted in place so observers see the descending order.
 */
package com.melvitra.ui.main.videos

import com.melvitra.ui.main.MainActivityViewModel

internal fun refreshVideoItemsAfterSortByDateDescending() {
    MainActivityViewModel.videoItems.postValue(MainActivityViewModel.videoItems.value)
}
