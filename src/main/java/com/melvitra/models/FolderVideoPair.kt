/*
 * Immutable value pairing a folder name with a numeric video id.
 */
package com.melvitra.models

data class FolderVideoPair(val folderName:String,val videoId:Long)
