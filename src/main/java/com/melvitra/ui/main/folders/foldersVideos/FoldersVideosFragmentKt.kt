@file:JvmName("FoldersVideosFragmentKt")

package com.melvitra.ui.main.folders.foldersVideos

/**
 * Private top-level constants, so these keys are visible only within this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

private const val REQUEST_CODE_DELETE = 100
