/*
 * A bottom sheet built entirely in init, so a caller only has to construct it and call show(). It
 * deletes nothing itself; it passes the video back through the callback it was given when it was
 * constructed.
 */
package com.melvitra.ui.main.mainUtils

import android.content.Context
import android.text.format.Formatter
import androidx.appcompat.app.AlertDialog
import com.CodeBoy.MediaFacer.mediaHolders.videoContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melvitra.base.TimeUtil
import com.melvitra.player.R
import com.melvitra.player.databinding.FileInfoAlertDialogBinding
import com.melvitra.player.databinding.VideoItemMoreBottomSheetBinding

/**
 * A row's "more" sheet: Delete hands the video to the caller's delete callback, File info shows its
 * name, size, duration and location.
 */
class VideoItemMoreBottomSheet(
    context: Context,
    private val video: videoContent,
    private val deleteCallback: (videoContent) -> Unit
) : BottomSheetDialog(context) {

    init {
        val binding = VideoItemMoreBottomSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.deleteTextView.setOnClickListener {
            // Each action dismisses the sheet first, so the callback's work or the info dialog
            // does not appear on top of it.
            dismiss()
            deleteCallback(video)
        }
        binding.fileInfoTextView.setOnClickListener {
            dismiss()
            showFileInfo()
        }
    }

    private fun showFileInfo() {
        val binding = FileInfoAlertDialogBinding.inflate(layoutInflater)
        binding.fileNameTextView.text = context.getString(R.string.file_info_name, video.videoName)
        // formatFileSize turns the byte count into a localized size; for example, 1500000 bytes
        // shows as about 1.5 MB.
        binding.fileSizeTextView.text =
            context.getString(R.string.file_info_size, Formatter.formatFileSize(context, video.videoSize))
        binding.fileDurationTextView.text =
            context.getString(R.string.file_info_duration, TimeUtil.getMillisToTimeStr(video.videoDuration))
        binding.fileLocationTextView.text = context.getString(R.string.file_info_location, video.path)
        // A separate AlertDialog, because the sheet has already been dismissed. The OK button has
        // no listener and only closes the dialog.
        AlertDialog.Builder(context, R.style.AlertDialogStyle)
            .setTitle(R.string.file_info)
            .setView(binding.root)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
