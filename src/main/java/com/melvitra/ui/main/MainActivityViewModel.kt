package com.melvitra.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.CodeBoy.MediaFacer.mediaHolders.videoContent
import com.CodeBoy.MediaFacer.mediaHolders.videoFolderContent
import com.melvitra.models.FolderVideoPair
import com.melvitra.ui.main.mainUtils.VideoItem

class MainActivityViewModel : ViewModel() {

    /**
     * Whether back at the root leaves the app at once. It doesn't: back at the root first clears a
     * selection, then shows the exit dialog.
     */
    fun isBackPressed(): Boolean = false

    companion object {
        /**
         * The device's videos in the saved sort order. Starts empty, never null: MainActivity casts it.
         */
        val videos = MutableLiveData<List<videoContent>>(emptyList())

        /**
         * The Videos tab's rows; sorted in place and re-posted to redraw.
         */
        val videoItems = MutableLiveData<MutableList<VideoItem>>()

        /**
         * The same videos grouped by the folder that holds them.
         */
        val folders = MutableLiveData<MutableList<videoFolderContent>>()

        /**
         * Videos deleted from the Videos tab whose folders still hold them; runDeleteSync consumes it.
         */
        val toDeleteFolderVideoPair = mutableListOf<FolderVideoPair>()

        private val readPermissionGranted = MutableLiveData<Boolean>()

        fun isReadPermissionGranted(): MutableLiveData<Boolean> = readPermissionGranted
    }
}
