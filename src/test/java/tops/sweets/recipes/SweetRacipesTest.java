/*
 * Drives the list screen as the launcher starts it. The tests check that Robolectric's application
 * is the one RecipeApplication reports, that one banner view is added, and that the adapter shows
 * the three bundled sweets in order, each with a picture. They also check that tapping a row
 * starts SweetDescription with that row's fields and a fade transition.
 */
package tops.sweets.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tops.sweets.recipes.Adapter.RecipeApplication;

@RunWith(RobolectricTestRunner.class)
public class SweetRacipesTest {

    @Test
    public void startListsEveryRowOfTheBundledDatabase() throws Exception {
        Activity activity = Launch.start();
        assertSame(RuntimeEnvironment.getApplication(), RecipeApplication.getInstance());
        // The banner layout holds only the one ad view that is added. The stubbed ad never loads,
        // so nothing else appears.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.banner)).getChildCount());

        ListView list = activity.findViewById(R.id.lvsweetracipes);
        String[] titles = {"Gulab Jamun", "Jalebi", "Kaju Katli"};
        // The count comes from the adapter, so adding a row to the bundled database breaks this
        // test until the titles array is extended.
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tvSweet)).getText().toString());
            // Each stored image name must resolve to a drawable. A name that getIdentifier cannot
            // find would leave the picture null here.
            assertNotNull(((ImageView) row.findViewById(R.id.ivSweet)).getDrawable());
        }
    }

    @Test
    public void tappingARowOpensItsDescription() throws Exception {
        Activity activity = Launch.start();
        ListView list = activity.findViewById(R.id.lvsweetracipes);
        // Position 1 is Jalebi, the second row. Its id extra is 2, which shows that the intent
        // carries the sweet's own id and not the row position or the adapter's item id.
        list.performItemClick(null, 1, 1);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SweetDescription.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("id", 0));
        assertEquals("Jalebi", intent.getStringExtra("title"));
        // The image extra is the bare drawable name that the description screen looks up.
        assertEquals("jalebi", intent.getStringExtra("image"));
        assertNotNull(intent.getStringExtra("Description"));
        // The list screen fades the new screen in and fades itself out.
        assertEquals(R.anim.fade_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fade_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
