/*
 * Deletes videos through MediaStore and returns an IntentSender whenever the system needs the user
 * to approve the deletion. deleteMedia first tries to remove one row directly on the IO
 * dispatcher, and turns a recoverable permission failure into the sender the caller must launch.
 * deleteMediaBulk asks for approval for the whole list at once.
 */
package com.melvitra.utils

import android.app.RecoverableSecurityException
import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.CodeBoy.MediaFacer.mediaHolders.videoContent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileOperations {

    // Returns an IntentSender when the user has to confirm the deletion, otherwise null.
    suspend fun deleteMedia(context: Context, video: videoContent): IntentSender? {

        // The content resolver call does disk and IPC work, so it runs off the caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                // The selection narrows the delete to the row whose _ID equals the video's id,
                // passed as a bound argument.
                context.contentResolver.delete(Uri.parse(video.assetFileStringUri),
                    "${MediaStore.Video.Media._ID} = ?", arrayOf(video.videoId.toString())
                )

                null
            } catch (securityException: SecurityException) {
                // Only a RecoverableSecurityException carries a user action. Any other
                // SecurityException, or any on older releases, is rethrown to the caller.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                    val recoverableSecurityException = securityException as? RecoverableSecurityException
                        ?: throw securityException
                    recoverableSecurityException.userAction.actionIntent.intentSender
                }else{
                    throw securityException
                }

            }
        }
    }



    /**
     * MediaStore.createDeleteRequest exists only from API 30, so callers must only reach this on
     * such devices. Nothing is deleted until the returned sender is launched and the user
     * confirms.
     */
    fun deleteMediaBulk(context:Context,videos:List<videoContent>): IntentSender {

        val uriList = videos.map { Uri.parse(it.assetFileStringUri) }

            return MediaStore.createDeleteRequest(context.contentResolver,uriList).intentSender

    }
}
