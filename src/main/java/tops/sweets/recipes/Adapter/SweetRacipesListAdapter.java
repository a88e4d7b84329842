/*
 * Fills a ListView from a list of Model rows. getView inflates a row layout only when it is given
 * no recycled view, then sets the sweet's title and finds the picture among the drawables by the
 * sweet's image name.
 */
package tops.sweets.recipes.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import tops.sweets.recipes.R;

/**
 * Rows of the sweet list: the title and the drawable named by the sweet's image name.
 */
public class SweetRacipesListAdapter extends BaseAdapter {
    private Activity activity;
    private ArrayList<Model> list;

    public SweetRacipesListAdapter(Activity activity, ArrayList<Model> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the row's position, not the sweet's id, so row 1 has id 1 even when its
        // Model id is 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. A new row is inflated with attachToRoot false so that
        // the ListView can add it itself.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.row_sweet_racipes, parent, false);
        }
        Model model = list.get(position);
        ((TextView) convertView.findViewById(R.id.tvSweet)).setText(model.getTitle());
        // getIdentifier returns 0 when no drawable has this name, and setImageResource(0) then
        // leaves the row with no picture.
        int resourceId = activity.getResources().getIdentifier(model.getImgname(), "drawable", activity.getPackageName());
        ((ImageView) convertView.findViewById(R.id.ivSweet)).setImageResource(resourceId);
        return convertView;
    }
}
