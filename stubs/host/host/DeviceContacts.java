// Stand-in for the device's contacts (Robolectric has none): answers the phone-number query of
// the app with the numbers that were given to it.
package host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

public class DeviceContacts extends ContentProvider {
    public static final List<String> numbers = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Unlike the platform's contacts provider, this ignores uri, projection, selection and sort
     * order, always giving one phone-number column.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
        for (String number : numbers) {
            cursor.addRow(new Object[]{number});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
