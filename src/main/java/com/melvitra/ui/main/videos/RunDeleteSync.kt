/*
 * On the Default dispatcher, removes each pending folder and video pair from the matching folder's
 * video list, then empties the pending list.
 */
package com.melvitra.ui.main.videos

import com.melvitra.ui.main.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun runDeleteSync() {
        withContext(Dispatchers.Default) {
            // Each pair removes at most one video: the first match on folder name and video id
            // ends that pair; folders must already hold a value, or the !! throws.
            MainActivityViewModel.toDeleteFolderVideoPair.forEach pairLoop@{ pair ->
                MainActivityViewModel.folders.value!!.forEach { folder ->
                    if (pair.folderName == folder.folderName)
                        folder.videoFiles.forEach { video ->
                            if (pair.videoId == video.videoId) {
                                folder.videoFiles.remove(video)
                                // Stop iterating the modified list and move on to the next pair
                                return@pairLoop
                            }
                        }
                }
            }
        }
        // Clearing afterwards stops the same pairs from being applied on a later run.
        withContext(Dispatchers.Default) {
            MainActivityViewModel.toDeleteFolderVideoPair.clear()
        }

}
