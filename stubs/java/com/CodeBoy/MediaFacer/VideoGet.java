// Stand-in for the MediaFacer library's video query helper (com.CodeBoy.MediaFacer.VideoGet),
// written from this app's callers.
package com.CodeBoy.MediaFacer;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.CodeBoy.MediaFacer.mediaHolders.videoContent;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class VideoGet {

    public static Uri externalContentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    private static final String[] PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
    };

    private final Context context;

    VideoGet(Context context) {
        this.context = context;
    }

    /** Every video the media store lists under contentLocation, in the order the provider returns them. */
    public ArrayList<videoContent> getAllVideoContent(Uri contentLocation) {
        ArrayList<videoContent> videos = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(contentLocation, PROJECTION, null, null, null);
        if (cursor == null) {
            return videos;
        }
        try {
            int idCol = cursor.getColumnIndex(MediaStore.Video.Media._ID);
            int nameCol = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME);
            int dataCol = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            int sizeCol = cursor.getColumnIndex(MediaStore.Video.Media.SIZE);
            int dateCol = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED);
            int durationCol = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            int bucketCol = cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            while (cursor.moveToNext()) {
                videoContent video = new videoContent();
                video.videoId = longAt(cursor, idCol);
                video.videoName = stringAt(cursor, nameCol);
                video.path = stringAt(cursor, dataCol);
                video.videoSize = longAt(cursor, sizeCol);
                video.date_added = longAt(cursor, dateCol);
                video.videoDuration = longAt(cursor, durationCol);
                video.folderName = stringAt(cursor, bucketCol);
                video.assetFileStringUri = ContentUris.withAppendedId(contentLocation, video.videoId).toString();
                videos.add(video);
            }
        } finally {
            cursor.close();
        }
        return videos;
    }

    private static long longAt(Cursor cursor, int column) {
        return column < 0 || cursor.isNull(column) ? 0L : cursor.getLong(column);
    }

    private static String stringAt(Cursor cursor, int column) {
        return column < 0 ? null : cursor.getString(column);
    }
}
