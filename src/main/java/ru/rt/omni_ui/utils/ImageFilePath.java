/*
 * Turns a Uri into a filesystem path in three ways: document Uris are split by provider authority,
 * plain content Uris are looked up directly, and file Uris give their own path. Every database
 * lookup goes through getDataColumn, which reads the data column of the first matching row.
 */
package ru.rt.omni_ui.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves a picked content Uri to a file path on the device. Returns null when the Uri does not
 * lead to a file that has a path.
 */
public final class ImageFilePath {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ImageFilePath() {
    }

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids are a kind and a key joined by a colon: for example "image:42" splits
            // into "image" and "42".
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // "primary:DCIM/a.jpg" lies on the primary shared storage.
                    if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                case "com.android.providers.downloads.documents":
                    // A "raw:" id already carries the path after the prefix, so it is returned
                    // without a query.
                    if (docId.startsWith("raw:")) {
                        return docId.substring("raw:".length());
                    }
                    try {
                        // Any other download id must be a numeric row id; a non-number makes
                        // parseLong throw, and the method returns null.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        return getDataColumn(context, contentUri, null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    Uri contentUri;
                    // The first part picks the media table and the second is the row id matched by
                    // "_id=?"; any other kind yields null.
                    if ("image".equals(split[0])) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        return null;
                    }
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        }
        // A content Uri that is not a document is queried as it stands.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        // try-with-resources closes the cursor on every path, and a null cursor is skipped rather
        // than closed.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            // An empty result gives null; getColumnIndexOrThrow throws IllegalArgumentException
            // when the column is absent, and the catch turns that into null, as it does a
            // SecurityException from the query.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (IllegalArgumentException | SecurityException e) {
            return null;
        }
        return null;
    }
}
