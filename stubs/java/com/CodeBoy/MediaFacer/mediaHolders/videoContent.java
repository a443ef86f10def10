// Stand-in for the MediaFacer library's video record (com.CodeBoy.MediaFacer.mediaHolders.videoContent),
// written from this app's callers: plain public fields, filled by VideoGet.
package com.CodeBoy.MediaFacer.mediaHolders;

public class videoContent {
    public String videoName;
    public long videoId;
    /** content:// uri of the video: the query's uri with the id appended. */
    public String assetFileStringUri;
    /** Milliseconds. */
    public long videoDuration;
    /** Bytes. */
    public long videoSize;
    /** Seconds since the epoch, as MediaStore stores it. */
    public long date_added;
    /** Absolute file path. */
    public String path;
    /** Name of the folder holding the file (MediaStore's bucket display name). */
    public String folderName;
}
