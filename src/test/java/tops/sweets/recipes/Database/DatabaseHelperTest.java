/*
 * Tests DatabaseHelper against the SQLite file mithaihindi under Robolectric. The file is absent
 * until CopyDatabase writes the bundled copy, whose mithai table holds three rows. A hand-made
 * empty table yields an empty list, and onUpgrade copies the asset again only when the version
 * goes up.
 */
package tops.sweets.recipes.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private SQLiteDatabase openFile() {
        // Opens the file the helper reads, with no cursor factory, so a test can change its
        // contents behind the helper's back.
        return SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("mithaihindi"), null);
    }

    @Test
    public void checkDatabaseIsFalseUntilTheAssetIsCopied() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(context);
        assertFalse(helper.CheckDatabase());
        helper.CopyDatabase();
        assertTrue(helper.CheckDatabase());
        assertEquals(3, helper.getSweetList().size());
    }

    @Test
    public void anEmptyTableGivesAnEmptyList() {
        SQLiteDatabase db = openFile();
        // Only the table is created, with no rows, so the helper finds a database and must return
        // an empty list rather than fail.
        db.execSQL("CREATE TABLE mithai (mithai_id INTEGER, mithai_title TEXT, mithai_desc TEXT, mithai_img TEXT)");
        db.close();
        assertTrue(new DatabaseHelper(context).getSweetList().isEmpty());
    }

    @Test
    public void onlyAHigherVersionCopiesTheAssetAgain() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(context);
        helper.CopyDatabase();
        SQLiteDatabase db = openFile();
        // The copy is emptied so that a recopy becomes visible: three rows reappear only if
        // onUpgrade copied the asset again.
        db.execSQL("DELETE FROM mithai");
        db.close();

        // onUpgrade is called directly with a null database. Equal versions, 1 to 1, must leave
        // the emptied table untouched, while 1 to 2 restores the three rows.
        helper.onUpgrade(null, 1, 1);
        assertTrue(helper.getSweetList().isEmpty());
        helper.onUpgrade(null, 1, 2);
        assertEquals(3, helper.getSweetList().size());
    }
}
