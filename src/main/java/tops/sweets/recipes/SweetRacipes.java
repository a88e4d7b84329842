/*
 * Main list screen. It makes sure the bundled database is in place, loads every sweet into a list
 * and shows it in a ListView. Tapping a row opens SweetDescription with that row's fields as
 * extras. A loaded interstitial and a banner are shown before the list. The rows are kept in a
 * public static field, so they stay reachable after this screen builds them.
 */
package tops.sweets.recipes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

import tops.sweets.recipes.Adapter.Model;
import tops.sweets.recipes.Adapter.SweetRacipesListAdapter;
import tops.sweets.recipes.Adapter.Utils;
import tops.sweets.recipes.Database.DatabaseHelper;

public class SweetRacipes extends AppCompatActivity {

    ListView lvsweetracipes;
    private DatabaseHelper mDatabaseHelper;
    public static ArrayList<Model> sweetList;
    private SweetRacipesListAdapter adapter;
    LinearLayout banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //manage interstial Ads
        if (Utils.mInterstitialAd.isLoaded()) {
            Utils.mInterstitialAd.show();
        }
        Utils.FullInterstitialAd(getApplicationContext());

        setContentView(R.layout.activity_sweet_racipes);
        findView();
        banner = findViewById(R.id.banner);
        Utils.ShowBanner(banner, getApplicationContext());

        // The helper must be built before CheckDatabase, because its constructor sets the database
        // path that CheckDatabase and CopyDatabase use.
        mDatabaseHelper = new DatabaseHelper(this);
        // The asset is copied only when the file cannot be opened; a failed copy is printed, and
        // getSweetList still runs afterwards.
        if (!mDatabaseHelper.CheckDatabase()) {
            try {
                mDatabaseHelper.CopyDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        //load the sweets from the database into the sweet list
        sweetList = mDatabaseHelper.getSweetList();
        // The adapter and the click handler share this list, so a clicked position indexes the
        // same row the adapter drew.
        adapter = new SweetRacipesListAdapter(SweetRacipes.this,sweetList);
        lvsweetracipes.setAdapter(adapter);
        lvsweetracipes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SweetRacipes.this, SweetDescription.class);
                // The keys must match what SweetDescription reads: "title", "Description" and
                // "image". It does not read "id".
                intent.putExtra("id", sweetList.get(position).getId());
                intent.putExtra("title", sweetList.get(position).getTitle());
                intent.putExtra("Description",  sweetList.get(position).getDescription());
                intent.putExtra("image", sweetList.get(position).getImgname());
                startActivity(intent);
                // This fade pair is the reverse of the one set in SweetDescription.onBackPressed.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        }

    private void findView(){
        lvsweetracipes = findViewById(R.id.lvsweetracipes);
    }

}
