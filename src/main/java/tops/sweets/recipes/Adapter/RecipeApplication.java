/*
 * Keeps a static reference to the running Application so code without an Activity can reach an
 * app-wide Context, and installs MultiDex at startup.
 */
package tops.sweets.recipes.Adapter;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class RecipeApplication extends Application{

    public static RecipeApplication application;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run in attachBaseContext, before onCreate, so classes in secondary
        // dex files can be loaded.
        MultiDex.install(this);
    }
    public RecipeApplication() {
        application = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The constructor already set this field; onCreate sets it again to the same instance.
        application = this;
    }

    public static synchronized RecipeApplication getInstance() {
        return application;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }


    public static RecipeApplication getApp() {
        if (application == null) {
            application = new RecipeApplication();
        }
        return application;
    }

    public static Context getAppContext() {
        if (application == null) {
            application = new RecipeApplication();
        }
        return application;
    }
}
