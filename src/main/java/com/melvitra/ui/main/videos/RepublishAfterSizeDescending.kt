package com.melvitra.ui.main.videos

import com.melvitra.ui.main.MainActivityViewModel

// Post the current list again to notify observers.
suspend fun republishAfterSizeDescending() =
    MainActivityViewModel.videoItems.postValue(MainActivityViewModel.videoItems.value)
