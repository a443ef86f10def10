/*
 * Extension functions that fill a video row's views: the thumbnail through Glide, the name as
 * given, the duration as a time string from milliseconds, and the byte count as a locale-formatted
 * file size.
 */
package com.melvitra.ui.main

import android.net.Uri
import android.text.format.Formatter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.melvitra.base.TimeUtil

fun ImageView.bindImage(uri: Uri) {
    // Glide decodes a frame of the video as its thumbnail.
    Glide.with(this).load(uri).into(this)
}

fun TextView.bindVideoNameTextView(name: String) {
    text = name
}

fun TextView.bindVideoDurationTextView(durationMillis: Long) {
    text = TimeUtil.getMillisToTimeStr(durationMillis)
}

fun TextView.bindVideoSize(sizeBytes: Long) {
    text = Formatter.formatFileSize(context, sizeBytes)
}
