/*
 * Loads the video list MediaFacer returns for its external content URI, using the fragment's
 * lifecycleActivity as context.
 */
package com.melvitra.ui.main.videos

import com.CodeBoy.MediaFacer.MediaFacer
import com.CodeBoy.MediaFacer.VideoGet
import com.CodeBoy.MediaFacer.mediaHolders.videoContent

suspend fun VideosFragment.loadAllVideoContent(): ArrayList<videoContent> =
    MediaFacer.withVideoContex(lifecycleActivity)
        .getAllVideoContent(VideoGet.externalContentUri)
