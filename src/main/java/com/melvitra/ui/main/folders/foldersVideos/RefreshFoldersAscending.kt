package com.melvitra.ui.main.folders.foldersVideos

import com.melvitra.ui.main.MainActivityViewModel

// Refresh folders (indicate data change)
fun refreshFoldersAscending() {
    // Posting the same list re-notifies observers, and postValue works from background threads.
    MainActivityViewModel.folders.postValue(MainActivityViewModel.folders.value)
}
