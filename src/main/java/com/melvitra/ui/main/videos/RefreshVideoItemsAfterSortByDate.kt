/*
 * Sorting changes the list in place without notifying, so this re-posts it.
 */
package com.melvitra.ui.main.videos

import com.melvitra.ui.main.MainActivityViewModel

internal fun refreshVideoItemsAfterSortByDate() {
    MainActivityViewModel.videoItems.postValue(MainActivityViewModel.videoItems.value)
}
