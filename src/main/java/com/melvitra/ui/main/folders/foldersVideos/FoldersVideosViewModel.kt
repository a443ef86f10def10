/*
 * Keeps a folder, a videosToDelete list and an IntentSender LiveData as screen state. deleteMedia
 * branches on SDK level: newer releases get one bulk request from FileOperations and publish its
 * IntentSender to observers. Older ones delete each video in turn on the IO dispatcher inside
 * viewModelScope, so that work is cancelled when the ViewModel is cleared.
 */
package com.melvitra.ui.main.folders.foldersVideos

import android.content.Context
import android.content.IntentSender
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.CodeBoy.MediaFacer.mediaHolders.videoContent
import com.CodeBoy.MediaFacer.mediaHolders.videoFolderContent
import com.melvitra.utils.FileOperations
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FoldersVideosViewModel : ViewModel() {

    lateinit var folder: videoFolderContent
    var videosToDelete: MutableList<videoContent> = ArrayList()
    val intentSender      = MutableLiveData<IntentSender>()

    fun deleteMedia(videos: List<videoContent>, context: Context) {
        // Above API 29 deletion goes through a user confirmation request
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // LiveData.value may only be set on the main thread, so this path must be called from
            // it.
            intentSender.value = FileOperations.deleteMediaBulk(context, videos)
        } else {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    videos.forEach { FileOperations.deleteMedia(context, it) }
                }
            }
        }
    }
}
