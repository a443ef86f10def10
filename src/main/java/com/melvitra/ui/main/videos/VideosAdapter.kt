package com.melvitra.ui.main.videos

import android.view.View
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.CodeBoy.MediaFacer.mediaHolders.videoContent

/**
 * The videos as the selection key provider and details lookup see them. The list itself is drawn
 * by FastAdapter (VideosFragment.itemAdapter).
 */
class VideosAdapter(val currentList: List<videoContent>) {

    class VideoItemViewHolder(view: View, private val video: videoContent) : RecyclerView.ViewHolder(view) {
        val itemDetails = object : ItemDetailsLookup.ItemDetails<Long>() {
            override fun getPosition(): Int = bindingAdapterPosition
            override fun getSelectionKey(): Long = video.videoId
        }
    }
}
