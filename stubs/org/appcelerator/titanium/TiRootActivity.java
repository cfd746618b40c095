// Stand-in for the Titanium SDK's root activity (the SDK is on no registry): lets the app check its
// modules, then hands "app.js" to the running JavaScript runtime.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class TiRootActivity extends Activity
{
    private static final String APP_SCRIPT = "app.js";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        TiApplication.getInstance().verifyCustomModules(this);
        KrollRuntime.getInstance().runModule(KrollAssetHelper.readAsset(APP_SCRIPT), APP_SCRIPT);
    }
}
