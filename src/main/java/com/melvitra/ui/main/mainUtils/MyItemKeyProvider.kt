/*
 * Converts between list positions and video ids used as selection keys, reading the adapter's
 * current list on each call.
 */
package com.melvitra.ui.main.mainUtils

import androidx.recyclerview.selection.ItemKeyProvider
import com.CodeBoy.MediaFacer.mediaHolders.videoContent
import com.melvitra.ui.main.videos.VideosAdapter

class MyItemKeyProvider(private val adapter: VideosAdapter) :
    ItemKeyProvider<Long>(SCOPE_CACHED) {
    override fun getKey(position: Int): Long {
        return adapter.currentList[position].videoId
    }

    override fun getPosition(key: Long): Int {

        adapter.currentList.forEachIndexed { index, videoContent ->
            if (videoContent.videoId == key) {
                return index
            }
        }
        // Returns -1 when no video in the current list has this id.
        return -1
    }
}
