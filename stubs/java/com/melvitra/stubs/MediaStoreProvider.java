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
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaStoreProvider extends ContentProvider {

    /** Folder whose video files (searched recursively) make up the media store. */
    public static File root;

    /** Uris of the latest create_delete_request, waiting for confirmDelete. */
    public static List<Uri> pendingDeleteRequest = new ArrayList<>();

    public static final String ACTION_CONFIRM_DELETE = "com.melvitra.stubs.CONFIRM_DELETE";

    private static final String[] ALL_COLUMNS = {
            "_id", "_display_name", "_data", "_size", "date_added", "duration", "bucket_display_name"
    };

    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".mkv", ".avi", ".3gp", ".webm", ".mov"};

    /** Matches a selection of the form "column = ?". */
    private static final Pattern SIMPLE_SELECTION = Pattern.compile("^\\s*(\\w+)\\s*=\\s*\\?\\s*$");

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Rows for every video under root, sorted by path. Only the projection's columns are returned
     * (all of them when it is null). A uri ending in a number returns only that id; a selection of
     * the form "column = ?" keeps rows whose value equals selectionArgs[0]; other selections and
     * sortOrder are ignored.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String[] columns = projection != null ? projection : ALL_COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        Long uriId = idFromUri(uri);
        String selColumn = null;
        String selValue = null;
        if (selection != null && selectionArgs != null && selectionArgs.length > 0) {
            Matcher m = SIMPLE_SELECTION.matcher(selection);
            if (m.matches()) {
                selColumn = m.group(1);
                selValue = selectionArgs[0];
            }
        }
        for (File file : videoFiles()) {
            if (uriId != null && idOf(file) != uriId) {
                continue;
            }
            if (selColumn != null) {
                Object value = columnValue(file, selColumn);
                if (value == null || !String.valueOf(value).equals(selValue)) {
                    continue;
                }
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                row[i] = columnValue(file, columns[i]);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /**
     * Deletes the video whose id is the uri's last path segment, or, when that is not a number,
     * selectionArgs[0] with selection "_id = ?". Returns the number of files deleted (0 or 1).
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Long id = idFromUri(uri);
        if (id == null && selection != null && selectionArgs != null && selectionArgs.length > 0) {
            Matcher m = SIMPLE_SELECTION.matcher(selection);
            if (m.matches() && m.group(1).equals("_id")) {
                try {
                    id = Long.parseLong(selectionArgs[0].trim());
                } catch (NumberFormatException e) {
                    id = null;
                }
            }
        }
        if (id == null) {
            return 0;
        }
        int deleted = 0;
        for (File file : videoFiles()) {
            if (idOf(file) == id && file.delete()) {
                deleted++;
            }
        }
        if (deleted > 0 && getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return deleted;
    }

    /**
     * Answers "create_delete_request" as MediaStore.createDeleteRequest sends it: the uris in the
     * extras' "clip_data" replace pendingDeleteRequest, and the returned Bundle's "result" is a
     * PendingIntent standing for the system's confirmation screen. Other methods return null.
     */
    @Override
    @SuppressWarnings("deprecation")
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return null;
        }
        pendingDeleteRequest.clear();
        ClipData clip = extras == null ? null : (ClipData) extras.getParcelable("clip_data");
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    pendingDeleteRequest.add(uri);
                }
            }
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0,
                new Intent(ACTION_CONFIRM_DELETE), PendingIntent.FLAG_IMMUTABLE);
        Bundle result = new Bundle();
        result.putParcelable("result", pendingIntent);
        return result;
    }

    /**
     * Plays the user's "Allow" on the delete confirmation: deletes every pending uri through the
     * context's ContentResolver, clears the list and returns the number of rows deleted.
     */
    public static int confirmDelete(Context c) {
        List<Uri> uris = new ArrayList<>(pendingDeleteRequest);
        pendingDeleteRequest.clear();
        int count = 0;
        for (Uri uri : uris) {
            count += c.getContentResolver().delete(uri, null, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("MediaStoreProvider stub does not insert");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("MediaStoreProvider stub does not update");
    }

    // ---- helpers ----

    private static Long idFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        String last = uri.getLastPathSegment();
        if (last == null || last.isEmpty()) {
            return null;
        }
        for (int i = 0; i < last.length(); i++) {
            if (!Character.isDigit(last.charAt(i))) {
                return null;
            }
        }
        try {
            return Long.parseLong(last);
        } catch (NumberFormatException e) {
            return null;
        }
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
                File parent = file.getAbsoluteFile().getParentFile();
                return parent == null ? null : parent.getName();
            default:
                return null;
        }
    }

    private static List<File> videoFiles() {
        List<File> found = new ArrayList<>();
        if (root != null) {
            collect(root, found);
        }
        Collections.sort(found, (a, b) -> a.getAbsolutePath().compareTo(b.getAbsolutePath()));
        return found;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else if (isVideo(child.getName())) {
                out.add(child);
            }
        }
    }

    private static boolean isVideo(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String ext : VIDEO_EXTENSIONS) {
            if (lower.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    /** Duration in ms from the ISO-BMFF moov/mvhd box, or 0 when there is none. */
    static long durationMs(File file) {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            return findDuration(in, 0, in.length(), false);
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    /** Walks the boxes in [start, end); descends into moov, reads mvhd inside it. */
    private static long findDuration(RandomAccessFile in, long start, long end, boolean insideMoov)
            throws IOException {
        long pos = start;
        while (pos + 8 <= end) {
            in.seek(pos);
            long size = in.readInt() & 0xffffffffL;
            byte[] typeBytes = new byte[4];
            in.readFully(typeBytes);
            String type = new String(typeBytes, "ISO-8859-1");
            long header = 8;
            if (size == 1) {
                if (pos + 16 > end) {
                    return 0;
                }
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header || pos + size > end) {
                return 0;
            }
            if (!insideMoov && type.equals("moov")) {
                return findDuration(in, pos + header, pos + size, true);
            }
            if (insideMoov && type.equals("mvhd")) {
                if (size < header + 4) {
                    return 0;
                }
                int version = in.readUnsignedByte();
                in.skipBytes(3); // flags
                long timescale;
                long duration;
                if (version == 1) {
                    if (size < header + 4 + 28) {
                        return 0;
                    }
                    in.skipBytes(16); // creation and modification times, 64-bit each
                    timescale = in.readInt() & 0xffffffffL;
                    duration = in.readLong();
                } else {
                    if (size < header + 4 + 16) {
                        return 0;
                    }
                    in.skipBytes(8); // creation and modification times, 32-bit each
                    timescale = in.readInt() & 0xffffffffL;
                    duration = in.readInt() & 0xffffffffL;
                    if (duration == 0xffffffffL) {
                        return 0; // unknown duration
                    }
                }
                if (timescale == 0 || duration < 0) {
                    return 0;
                }
                if (duration > Long.MAX_VALUE / 1000) {
                    return duration / timescale * 1000;
                }
                return duration * 1000 / timescale;
            }
            pos += size;
        }
        return 0;
    }
}
