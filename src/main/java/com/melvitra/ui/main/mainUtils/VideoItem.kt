/*
 * Defines a FastAdapter list entry that fills an inflated layout binding with one video's name,
 * thumbnail, duration and size. It shows either a more-menu icon or a check icon depending on
 * whether the item is selected. Tapping the more icon hands the item itself to a click handler
 * supplied by the caller.
 */
package com.melvitra.ui.main.mainUtils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import com.CodeBoy.MediaFacer.mediaHolders.videoContent
import com.melvitra.player.R
import com.melvitra.player.databinding.VideoItemBinding
import com.melvitra.ui.main.bindImage
import com.melvitra.ui.main.bindVideoDurationTextView
import com.melvitra.ui.main.bindVideoNameTextView
import com.melvitra.ui.main.bindVideoSize
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class VideoItem(
    val video: videoContent,
    var moreImageOnClickListener: OnClickListeners.OnClickListener,
) :
    AbstractBindingItem<VideoItemBinding>() {

    override fun bindView(binding: VideoItemBinding, payloads: List<Any>) {
        binding.apply {
            videoTitleTextView.bindVideoNameTextView(video.videoName)

            videoThumbnailImageView.bindImage(video.assetFileStringUri.toUri())

            videoDurationTextView.bindVideoDurationTextView(video.videoDuration)

            videoSizeTextView.bindVideoSize(video.videoSize)
            root.isActivated = isSelected
            // Both branches set both icons because bound views can be reused from rows in the
            // other state.
            if (isSelected) {
                moreMenuItemImageView.visibility = View.GONE
                checkItemImageView.visibility = View.VISIBLE
            } else {
                moreMenuItemImageView.visibility = View.VISIBLE
                checkItemImageView.visibility = View.GONE
            }


            // Passes this item, not the binding, so the handler can reach its video.
            moreMenuItemImageView.setOnClickListener {
                moreImageOnClickListener.OnClick(this@VideoItem)
            }

        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): VideoItemBinding {
        return VideoItemBinding.inflate(inflater, parent, false)
    }

    /**
     * The layout id doubles as the view type, so items sharing it share recycled views.
     */
    override val type: Int
        get() = R.id.video_item_relative_layout


}
