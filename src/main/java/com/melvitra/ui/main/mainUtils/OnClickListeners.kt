/*
 * Wraps a lambda so a video item click handler can be passed as an object.
 */
package com.melvitra.ui.main.mainUtils

class OnClickListeners {
    class OnClickListener(val clickListener: (video: VideoItem) -> Unit) {
        fun OnClick(videoItem: VideoItem) = clickListener(videoItem)
    }
}
