/*
 * Tests SweetDescription with the very intent the list screen sends: firstRow launches the app,
 * clicks row 0 and captures the started intent, and open builds the description screen from it.
 * The tests check what the screen shows, the ad placeholder, the storage permission request,
 * sharing through a chooser with and without a saved picture, and the fade played on back.
 */
package tops.sweets.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class SweetDescriptionTest {

    /** The intent that a tap on the first row of the list starts. */
    private static Intent firstRow() throws Exception {
        Activity list = Launch.start();
        ((android.widget.ListView) list.findViewById(R.id.lvsweetracipes)).performItemClick(null, 0, 0);
        // Robolectric records the started intent instead of launching it, so the intent can be
        // returned here and reused.
        return shadowOf(list).getNextStartedActivity();
    }

    private static SweetDescription open(Intent intent) {
        // setup runs onCreate, onStart and onResume, so the extras are read and the views filled
        // before any check.
        return Robolectric.buildActivity(SweetDescription.class, intent).setup().get();
    }

    @Test
    public void showsTheSweetAndAsksForStorage() throws Exception {
        Intent intent = firstRow();
        SweetDescription activity = open(intent);

        // Gulab Jamun is the first of the three bundled rows, so the toolbar shows the title of
        // the row that was tapped.
        assertEquals("Gulab Jamun", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(intent.getStringExtra("Description"), ((TextView) activity.findViewById(R.id.tvDes)).getText().toString());
        // The row's image name resolves to a drawable, so a picture is set.
        assertNotNull(((ImageView) activity.findViewById(R.id.ivDes)).getDrawable());
        LinearLayout ad = activity.findViewById(R.id.llytNativeAd);
        // Exactly one native ad view is placed in the placeholder. The stubbed ad never loads, so
        // only the view itself is counted.
        assertEquals(1, ad.getChildCount());
        assertTrue(ad.getChildAt(0) instanceof NativeExpressAdView);
        // Opening the screen already asks for write access to external storage.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void anImageNameWithNoDrawableOpensWithNoPicture() throws Exception {
        // putExtra overwrites only the image extra the row sent, so the title and description
        // still come from row 0.
        SweetDescription activity = open(firstRow().putExtra("image", "no_such_sweet"));
        // When no drawable has that name, the screen must still open, with an empty picture and
        // the usual title.
        assertNull(((ImageView) activity.findViewById(R.id.ivDes)).getDrawable());
        assertEquals("Gulab Jamun", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void fabSharesThePictureWithTheText() throws Exception {
        Intent intent = firstRow();
        SweetDescription activity = open(intent);
        // Clicking the floating button shares the picture and the text through a chooser titled
        // Share Using.
        activity.findViewById(R.id.fab).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        // The picture is attached as a content Uri, not as a file path.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // The shared text is the description followed directly by the store link, with no space or
        // newline between them.
        assertEquals(intent.getStringExtra("Description")
                        + "https://play.google.com/store/apps/details?id=tops.sweets.recipes",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Before storage access is granted, the gallery takes no picture and insertImage gives null. */
    @Test
    public void shareBeforeStorageIsGrantedAsksForItAndStaysOpen() throws Exception {
        SweetDescription activity = open(firstRow());
        // This registers a media provider whose insert always returns null, which is how the
        // screen sees a gallery that took no picture.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // Intents recorded while the screen opened are dropped, so the check below sees only what
        // the click started.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(R.id.fab).performClick();

        // With no saved picture, no chooser is started and the screen stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The click asks for storage write access once more instead of sharing.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void backFadesAndFinishes() throws Exception {
        SweetDescription activity = open(firstRow());
        // Going back must finish the screen and set a transition.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Here the entering animation is fade_out and the exiting one is fade_in, the reverse of
        // the pair the list screen sets when it opens this one.
        assertEquals(R.anim.fade_out, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_in, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
