// Stand-in for the device's media store (Robolectric has none): keeps the images that the app
// saves through MediaStore in memory and in files, so its share flows run here.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceMediaStore extends ContentProvider {
    private static final Pattern TITLE = Pattern.compile("title\\s*=\\s*'(.*)'", Pattern.CASE_INSENSITIVE);
    private final Map<Long, String> titles = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The selections the app writes: none, or title='X'. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.TITLE});
        Matcher m = selection == null ? null : TITLE.matcher(selection);
        for (Map.Entry<Long, String> row : titles.entrySet()) {
            if (m == null || (m.matches() && m.group(1).equals(row.getValue()))) {
                cursor.addRow(new Object[]{row.getKey(), row.getValue()});
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        String title = values.getAsString(MediaStore.Images.Media.TITLE);
        // Like the platform's store, the title defaults to the display name.
        titles.put(id, title != null ? title : values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return titles.containsKey(ContentUris.parseId(uri)) ? 1 : 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return titles.remove(ContentUris.parseId(uri)) != null ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getCacheDir(), "media_" + ContentUris.parseId(uri));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /** Whether an image with this title is stored. */
    public boolean has(String title) {
        return titles.containsValue(title);
    }
}
