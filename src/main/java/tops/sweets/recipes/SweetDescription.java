/*
 * Shows one sweet's title, description and image, taken from the Intent extras "title",
 * "Description" and "image" that the list screen sets, with a native ad in llytNativeAd and a
 * share button. The image extra is a drawable resource name resolved at runtime. Tapping share
 * decodes that drawable, saves it to MediaStore and sends its content URI with the description and
 * the store link. Write-storage permission is requested when the screen opens and again on each
 * share tap, since the MediaStore insert needs it.
 */
package tops.sweets.recipes;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.ByteArrayOutputStream;

import tops.sweets.recipes.Adapter.Utils;

public class SweetDescription extends AppCompatActivity {

    Toolbar toolbar;
    TextView tvDes;
    ImageView ivDes;
    FloatingActionButton fab;
    private String title;
    private String description = "";
    private String imagename =  "";
    private NativeExpressAdView mAdmobAdView;
    private AdRequest mAdmobAdRequest;
    LinearLayout llytNativeAd,banner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //manage admob interstitial ads
        if (Utils.mInterstitialAd.isLoaded()) {
            Utils.mInterstitialAd.show();
        }
        Utils.FullInterstitialAd(getApplicationContext());

        setContentView(R.layout.activity_sweet_description);
        llytNativeAd = findViewById(R.id.llytNativeAd);

        Utils.FullInterstitialAd(getApplicationContext());
        title = getIntent().getStringExtra("title");
        getSupportActionBar().hide();
        // findview must run before toolbar, tvDes, ivDes and fab are used below.
        findview();
        nativeAd();
        toolbar.setTitle(title);
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("Description");
        imagename = getIntent().getStringExtra("image");
        tvDes.setText(description);
        // getIdentifier maps a name to its drawable id, for example an extra of "kaju" to
        // R.drawable.kaju; an unknown name gives 0.
        int resourceId = getResources().getIdentifier(imagename
                , "drawable", getPackageName());
        ivDes.setImageResource(resourceId);

        // Asks for storage access up front so that a later share tap can insert the image; the
        // boolean result is not used.
        isStoragePermissionGranted();
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isStoragePermissionGranted();
                int resourceId = getResources().getIdentifier(imagename
                        , "drawable", getPackageName());
                // The drawable is decoded again from the same name, so the shared image matches
                // the one displayed.
                Bitmap b = BitmapFactory.decodeResource(getResources(), resourceId);
                Intent share = new Intent(Intent.ACTION_SEND);
                // The MIME type matches the JPEG format used for the bitmap.
                share.setType("image/jpeg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // A drawable resource has no shareable URI, so the bitmap is inserted into
                // MediaStore and the returned content URI is attached. Without storage access the
                // insert gives null: the request above is showing, and sharing works once it is granted.
                String path = MediaStore.Images.Media.insertImage(
                        getContentResolver(), b, "Title", null);
                if (path == null) return;
                Uri imageUri = Uri.parse(path);
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                share.putExtra(Intent.EXTRA_TEXT,title);
                // The text sent is the description followed by the store link built from this
                // app's package name.
                share.putExtra(Intent.EXTRA_TEXT,description + "https://play.google.com/store/apps/details?id=" + getPackageName());
                // createChooser makes the system show the app picker under the title "Share Using"
                // rather than using a default app.
                startActivity(Intent.createChooser(share, "Share Using"));

            }
        });
    }

    private void findview() {

        toolbar = findViewById(R.id.toolbar);
        tvDes = findViewById(R.id.tvDes);
        ivDes = findViewById(R.id.ivDes);
        fab = findViewById(R.id.fab);

    }


    /**
     * Clears llytNativeAd, adds a new 280x150 dp native ad with the native_id unit and starts
     * loading it; any exception is printed and the screen carries on without the ad.
     */
    private void nativeAd() {
        try {
            llytNativeAd.removeAllViews();
            mAdmobAdView = new NativeExpressAdView(getApplicationContext());

            mAdmobAdView.setAdSize(new AdSize(280, 150));
            llytNativeAd.addView(mAdmobAdView);

            mAdmobAdView.setAdUnitId(getString(R.string.native_id));

            mAdmobAdRequest = new AdRequest.Builder().build();
            mAdmobAdView.loadAd(mAdmobAdRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true if WRITE_EXTERNAL_STORAGE is held, or on API levels below 23. Otherwise it
     * starts a request with code 1 and returns false, and the user's answer arrives later in
     * onRequestPermissionsResult.
     */
    private boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;

            }
        } else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }
    /**
     * A grant triggers no action here; the next share tap runs with the new permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        }
    }

    @Override
    public void onBackPressed() {
        // The fade pair for leaving is set right after the default back handling finishes the activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
    }
}
