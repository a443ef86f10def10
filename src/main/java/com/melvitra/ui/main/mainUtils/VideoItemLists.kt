package com.melvitra.ui.main.mainUtils

import android.content.Context
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.CodeBoy.MediaFacer.mediaHolders.videoContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.select.SelectExtension
import com.mikepenz.fastadapter.select.getSelectExtension

/**
 * Shows VideoItems through FastAdapter. A long press selects rows, and [tracker] follows the
 * selection by video id.
 */
fun RecyclerView.setUpSelectableVideoList(tracker: SelectionTracker<Long>): Pair<ItemAdapter<VideoItem>, SelectExtension<VideoItem>> {
    val itemAdapter = ItemAdapter<VideoItem>()
    val fastAdapter = FastAdapter.with(itemAdapter)
    val selectExtension = fastAdapter.getSelectExtension()
    selectExtension.isSelectable = true
    selectExtension.multiSelect = true
    selectExtension.selectOnLongClick = true
    // Rebinds a row whose selection changes, so VideoItem draws it selected or not.
    selectExtension.selectWithItemUpdate = true
    selectExtension.selectionListener = object : ISelectionListener<VideoItem> {
        override fun onSelectionChanged(item: VideoItem, selected: Boolean) {
            if (selected) tracker.select(item.video.videoId) else tracker.deselect(item.video.videoId)
        }
    }
    layoutManager = LinearLayoutManager(context)
    adapter = fastAdapter
    return itemAdapter to selectExtension
}

/**
 * A row whose "more" button opens the bottom sheet with the delete callback made for that row.
 */
fun videoItemWithMoreSheet(context: Context, video: videoContent, deleteCallback: (VideoItem) -> (videoContent) -> Unit): VideoItem {
    val item = VideoItem(video, OnClickListeners.OnClickListener { videoItem ->
        VideoItemMoreBottomSheet(context, videoItem.video, deleteCallback(videoItem)).show()
    })
    // FastAdapter finds items, and compares them, by identifier.
    item.identifier = video.videoId
    return item
}
