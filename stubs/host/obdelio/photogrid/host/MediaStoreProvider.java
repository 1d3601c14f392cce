// Stand-in for the device's media store, which Robolectric lacks: a content provider for the
// authority "media" holding the pictures of a folder (one album per sub-folder) in a SQLite table.
package obdelio.photogrid.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Answers content://media/external/images/media (all rows) and .../images/media/&lt;id&gt; (one
 * row) with SQLite, using the caller's projection, selection, arguments and sort order. Registered
 * with Robolectric by install, not through the app's manifest.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String TABLE = "images";

    private SQLiteDatabase db;

    /**
     * Creates the provider, registers it for the authority "media" and fills it with the image
     * files found in each sub-folder of photosDir.
     */
    public static MediaStoreProvider install(File photosDir) {
        MediaStoreProvider provider = Robolectric.buildContentProvider(MediaStoreProvider.class).create("media").get();
        File[] albums = photosDir.getAbsoluteFile().listFiles();
        if (albums != null) {
            Arrays.sort(albums);
            for (File album : albums) {
                File[] photos = album.listFiles();
                if (photos == null) {
                    continue;
                }
                Arrays.sort(photos);
                for (File photo : photos) {
                    String mimeType = mimeType(photo.getName());
                    if (mimeType == null) {
                        continue;
                    }
                    ContentValues values = new ContentValues();
                    values.put("_data", photo.getAbsolutePath());
                    values.put("datetaken", photo.lastModified());
                    values.put("date_added", photo.lastModified() / 1000);
                    values.put("mime_type", mimeType);
                    provider.db.insert(TABLE, null, withBucket(values));
                }
            }
        }
        return provider;
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " bucket_id INTEGER, bucket_display_name TEXT, datetaken INTEGER, date_added INTEGER,"
                + " mime_type TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        // external/images/media/<id>: that row only.
        if (segments.size() > 3) {
            selection = selection == null ? "_id=?" : "(" + selection + ") AND _id=?";
            String[] args = selectionArgs == null ? new String[1] : Arrays.copyOf(selectionArgs, selectionArgs.length + 1);
            args[args.length - 1] = segments.get(3);
            selectionArgs = args;
        }
        return db.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Adds a row; like the media scanner, fills the album and the time added from _data when the
     * values lack them.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("date_added")) {
            row.put("date_added", System.currentTimeMillis() / 1000);
        }
        long id = db.insert(TABLE, null, withBucket(row));
        return ContentUris.withAppendedId(Uri.parse("content://media/external/images/media"), id);
    }

    @Override
    public String getType(Uri uri) {
        // One type for every uri, unlike the media store, which gives a row's mime type or a list
        // type.
        return "image/*";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and returns 0, unlike the device's media store.
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Sets bucket_id and bucket_display_name from the folder of _data, when there is one.
     */
    private static ContentValues withBucket(ContentValues values) {
        String path = values.getAsString("_data");
        if (path != null && !values.containsKey("bucket_id")) {
            File folder = new File(path).getAbsoluteFile().getParentFile();
            values.put("bucket_id", folder.getAbsolutePath().toLowerCase().hashCode());
            values.put("bucket_display_name", folder.getName());
        }
        return values;
    }

    private static String mimeType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        }
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return null;
    }
}
