/*
 * Ships a prebuilt SQLite database as an app asset, copies it into the app's database directory
 * and reads its mithai table into Model objects. A caller first builds the helper, whose
 * constructor fills the shared static DATABASE_PATH. It then calls CheckDatabase and, if that
 * fails, CopyDatabase, before getSweetList opens the file through SQLiteOpenHelper. Tables are
 * never created in code; they come only from the copied asset.
 */
package tops.sweets.recipes.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import tops.sweets.recipes.Adapter.Model;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static String DATABASE_NAME = "mithaihindi";
    private static String DATABASE_PATH = null;
    private static String TABLE_SweetRacipies = "mithai";
    private static String mithai_title = "mithai_title";
    private static String mithai_id = "mithai_id";
    private static String mithaidescription = "mithai_desc";
    private static String mithaiImage = "mithai_img";
    public static final String DATABASE_NAME_NEW = "mithaihindi";

    public final Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        // Every constructor call overwrites this static path; the trailing slash lets the file
        // name be appended directly.
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The stale file is deleted and the asset copied again; a copy error is swallowed here.
        if (oldVersion < newVersion) {
            File fi = new File(DATABASE_PATH + DATABASE_NAME);
            if (fi.exists()) {
                fi.delete();
            }
            try {
                CopyDatabase();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns true only if the file opens read-write; a missing or unreadable file throws, the
     * error is ignored and the result is false. A successful handle is closed at once.
     */
    public boolean CheckDatabase() {
        SQLiteDatabase checkData = null;
        try {
            checkData = SQLiteDatabase.openDatabase(DATABASE_PATH + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception ignored) {
        }
        if (checkData != null)
            checkData.close();
        return checkData != null;
    }

    public void CopyDatabase() throws IOException {
        String CopyFileName = DATABASE_PATH + DATABASE_NAME;
        // FileOutputStream truncates any existing file at this path. Both streams close on error too.
        try (InputStream fin = context.getAssets().open(DATABASE_NAME);
             OutputStream fout = new FileOutputStream(CopyFileName)) {
            byte[] Buffer = new byte[1048];
            int length;
            // Copies in 1048-byte chunks; read returns -1 at end of stream, which ends the loop.
            while ((length = fin.read(Buffer)) > 0)
                fout.write(Buffer, 0, length);

            fout.flush();
        }
    }

    // reads every sweet from the table into a list


    public ArrayList<Model> getSweetList() {
        ArrayList<Model> sweetList = new ArrayList<>();
        // getReadableDatabase opens the file named DATABASE_NAME, which is the one CopyDatabase
        // wrote.
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM " + TABLE_SweetRacipies;
        Cursor c = db.rawQuery(query, null);
        if (c != null && c.moveToFirst()) {
            do {
                // Columns are found by name, so their order in the table does not matter.
                Model model = new Model(c.getInt(c.getColumnIndex(mithai_id)),
                        c.getString(c.getColumnIndex(mithai_title)),
                        c.getString(c.getColumnIndex(mithaidescription)),
                        c.getString(c.getColumnIndex(mithaiImage)));
                sweetList.add(model);
            } while (c.moveToNext());
            // After the last row the cursor and database are closed; an empty table returns an
            // empty list.
            c.close();
            db.close();
        } else {
            c.close();
            db.close();
        }
        return sweetList;
    }

}
