package ru.dalsabex.InStyleBBB2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ti.map.MapBootstrap;

import titutorial.youtubeplayer.YoutubeplayerBootstrap;

/**
 * One test a job of the app, run through the Application and Activity that the manifest names.
 */
@RunWith(RobolectricTestRunner.class)
public class BestBeautyBuysJobsTest
{
    @Test
    public void startInstallsRuntimeModulesAndAssetCrypt()
    {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BestBeautyBuysApplication);
        assertTrue(KrollRuntime.getInstance() instanceof V8Runtime);
        V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
        assertEquals(YoutubeplayerBootstrap.class, runtime.getExternalModules().get("titutorial.youtubeplayer"));
        assertEquals(MapBootstrap.class, runtime.getExternalModules().get("ti.map"));
        // Each external module has a custom module info under the same key, and no info lacks a
        // module; keySet equality ignores the maps' insertion order.
        assertEquals(runtime.getExternalModules().keySet(), KrollModule.getCustomModuleInfos().keySet());
        // Reading through the helper gives the same 144 characters that the crypt gives directly
        // in the table test, so the installed crypt is the app's.
        assertEquals(144, KrollAssetHelper.readAsset("app.js").length());
    }

    @Test
    public void appInfoAnswersTheAppsValues()
    {
        ITiAppInfo info = TiApplication.getInstance().getAppInfo();
        // The id is the Android package name.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), info.getId());
        assertEquals("Best Beauty Buys", info.getName());
        assertEquals("5.0.6", info.getVersion());
    }

    @Test
    public void launchHandsAppJsToTheRuntime()
    {
        // setup() runs the Activity's create, start and resume; onCreate verifies the modules,
        // then hands the asset to runModule.
        Robolectric.buildActivity(BestBeautyBuysActivity.class).setup();
        V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
        assertEquals("app.js", runtime.getLastFilename());
        assertEquals(144, runtime.getLastSource().length());
    }

    @Test
    public void readAssetGivesTableRangesAndNullForUnknownPaths()
    {
        AssetCryptImpl crypt = new AssetCryptImpl();
        assertEquals(144, crypt.readAsset("app.js").length());
        assertEquals(2240, crypt.readAsset("core/api/AssetManager.js").length());
        assertEquals(512, crypt.readAsset("_app_props_.json").length());
        assertNull(crypt.readAsset("missing.js"));
        // Paths match exactly: a leading "./" is not normalised and gives null.
        assertNull(crypt.readAsset("./app.js"));
    }

    @Test
    public void manifestDeclaresAndUsesMapsReceive() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        String declared = info.permissions[0].name;
        assertEquals(Manifest.permission.MAPS_RECEIVE, declared);
        assertEquals(ti.modules.titanium.ui.Manifest.permission.MAPS_RECEIVE, declared);
        // Since the id is the package name, the declared permission sits under the package's own
        // namespace.
        assertTrue(declared.startsWith(TiApplication.getInstance().getAppInfo().getId() + "."));
        assertTrue(Arrays.asList(info.requestedPermissions).contains(declared));
    }
}
