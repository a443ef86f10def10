/*
 * Re-posts the current value of folders so its observers receive it again.
 */
package com.melvitra.ui.main.folders.foldersVideos

import com.melvitra.ui.main.MainActivityViewModel

internal suspend fun refreshFolders() {
    MainActivityViewModel.folders.postValue(MainActivityViewModel.folders.value)
}
