/*
 * Starts the app as a device launcher would and prints what its first screen shows. start asks the
 * package manager for the launcher intent declared in the manifest, loads that activity class by
 * name and drives it through Robolectric's start-up lifecycle. run then prints the title and
 * builds every list row through the adapter to print each sweet's name. The other tests reuse
 * start.
 */
package tops.sweets.recipes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part: starts the launcher activity that the manifest names and prints what the
 * screen shows. Run with mvn -B -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    static Activity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // This returns null when no activity is declared as the launcher, and the next line would
        // then throw a NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so the activity's views and list are filled before
        // get returns it.
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void run() throws Exception {
        Activity activity = start();
        System.out.println(activity.getTitle());
        ListView list = activity.findViewById(R.id.lvsweetracipes);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing null as convertView makes the adapter inflate a fresh row for each position.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.tvSweet)).getText());
        }
    }
}
