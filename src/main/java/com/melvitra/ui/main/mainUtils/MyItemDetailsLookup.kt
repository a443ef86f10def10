/*
 * Maps a touch point to the selection details of the video row under it, for the RecyclerView
 * selection library.
 */
package com.melvitra.ui.main.mainUtils

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.melvitra.ui.main.videos.VideosAdapter

class MyItemDetailsLookup(private val recyclerView: RecyclerView) :
    ItemDetailsLookup<Long>() {
    override fun getItemDetails(event: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(event.x, event.y)
        // A touch on empty space returns null; any row found is assumed to use the video view
        // holder.
        return if (view != null) {
            (recyclerView.getChildViewHolder(view) as VideosAdapter.VideoItemViewHolder).itemDetails
        } else null
    }
}
