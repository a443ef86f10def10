// Stand-in for the device's media store content provider (authority "media"), which Robolectric
// does not have. It lists the video files found under MediaStoreProvider.root, deletes them on
// request and answers MediaStore.createDeleteRequest. Register it with
// Robolectric.setupContentProvider(MediaStoreProvider.class, "media") after setting root.
package com.melvitra.stubs;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaStoreProvider extends ContentProvider {

    /** Folder whose video files (searched recursively) make up the media store. */
    public static File root;

    /** Uris of the latest create_delete_request, waiting for confirmDelete. */
    public static List<Uri> pendingDeleteRequest = new ArrayList<>();

    private static final String[] ALL_COLUMNS = {
            "_id", "_display_name", "_data", "_size", "date_added", "duration", "bucket_display_name"
    };

    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "mkv", "avi", "3gp", "webm", "mov");

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * One row for every video under root, sorted by path, with the projection's columns (all of
     * them when it is null). Selection and sort order are not applied.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String[] columns = projection != null ? projection : ALL_COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        for (File file : videoFiles(root, new ArrayList<>())) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = columnValue(file, columns[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** Deletes the video whose id ends the uri; returns the number of files deleted. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int deleted = 0;
        for (File file : videoFiles(root, new ArrayList<>())) {
            if (String.valueOf(idOf(file)).equals(uri.getLastPathSegment()) && file.delete()) {
                deleted++;
            }
        }
        return deleted;
    }

    /**
     * Answers "create_delete_request" as MediaStore.createDeleteRequest sends it: the uris in the
     * extras' "clip_data" wait in pendingDeleteRequest, and the returned Bundle's "result" is a
     * PendingIntent standing for the system's confirmation screen.
     */
    @Override
    @SuppressWarnings("deprecation")
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return null;
        }
        pendingDeleteRequest.clear();
        ClipData clip = extras.getParcelable("clip_data");
        for (int i = 0; i < clip.getItemCount(); i++) {
            pendingDeleteRequest.add(clip.getItemAt(i).getUri());
        }
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent("com.melvitra.stubs.CONFIRM_DELETE"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    /**
     * Plays the user's "Allow" on the delete confirmation: deletes every pending uri through the
     * context's ContentResolver and returns the number of files deleted.
     */
    public static int confirmDelete(Context c) {
        int count = 0;
        for (Uri uri : pendingDeleteRequest) {
            count += c.getContentResolver().delete(uri, null, null);
        }
        pendingDeleteRequest.clear();
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    private static long idOf(File file) {
        return file.getAbsolutePath().hashCode() & 0x7fffffff;
    }

    private static Object columnValue(File file, String column) {
        switch (column) {
            case "_id":
                return idOf(file);
            case "_display_name":
                return file.getName();
            case "_data":
                return file.getAbsolutePath();
            case "_size":
                return file.length();
            case "date_added":
                return file.lastModified() / 1000;
            case "duration":
                return durationMs(file);
            case "bucket_display_name":
                return file.getParentFile().getName();
            default:
                return null;
        }
    }

    /** Adds the video files under dir, in path order, to found. */
    private static List<File> videoFiles(File dir, List<File> found) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return found;
        }
        Arrays.sort(children);
        for (File child : children) {
            String name = child.getName().toLowerCase(Locale.ROOT);
            if (child.isDirectory()) {
                videoFiles(child, found);
            } else if (VIDEO_EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1))) {
                found.add(child);
            }
        }
        return found;
    }

    /** Duration in ms from the MP4 header (the moov box's mvhd), or 0 when there is none. */
    static long durationMs(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            return findDuration(in, 0, in.length());
        } catch (IOException e) {
            return 0;
        }
    }

    /** Walks the boxes in [start, end), descending into moov, until it reads mvhd. */
    private static long findDuration(RandomAccessFile in, long start, long end) throws IOException {
        for (long pos = start; pos + 8 <= end; ) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            byte[] type = new byte[4];
            in.readFully(type);
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header) {
                return 0;
            }
            String name = new String(type, "ISO-8859-1");
            if (name.equals("moov")) {
                return findDuration(in, pos + header, pos + size);
            }
            if (name.equals("mvhd")) {
                int version = in.readUnsignedByte();
                in.skipBytes(3 + (version == 1 ? 16 : 8)); // flags, creation and modification times
                long timescale = in.readInt() & 0xffffffffL;
                long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                return timescale == 0 ? 0 : duration * 1000 / timescale;
            }
            pos += size;
        }
        return 0;
    }
}
