// Stand-in for the Titanium SDK's application base (the SDK is on no registry): keeps the running
// instance and its app info; the runtime's own start-up work is not rebuilt.
package org.appcelerator.titanium;

import android.app.Application;
import android.util.Log;

public abstract class TiApplication extends Application
{
    private static final String TAG = "TiApplication";
    private static TiApplication instance;

    protected ITiAppInfo appInfo;

    public static TiApplication getInstance()
    {
        return instance;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
    }

    public ITiAppInfo getAppInfo()
    {
        return appInfo;
    }

    /** Publishes the app info that the subclass has set. */
    public void postAppInfo()
    {
        Log.i(TAG, "App " + appInfo.getId() + ": " + appInfo.getName() + " " + appInfo.getVersion());
    }

    /** Hook for the work that follows the runtime's start; the stand-in has none. */
    public void postOnCreate()
    {
    }

    public abstract void verifyCustomModules(TiRootActivity rootActivity);
}
