/*
 * Boots the application by wiring Titanium's V8 JavaScript runtime in a fixed order. First it
 * assigns and posts the app metadata, then it installs the asset decryptor. Next it registers two
 * external modules on a fresh V8Runtime and initializes the runtime with it. Last it runs
 * post-create hooks and registers module descriptions.
 */
package ru.dalsabex.InStyleBBB2012;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

import ti.map.MapBootstrap;

import titutorial.youtubeplayer.YoutubeplayerBootstrap;
import titutorial.youtubeplayer.YoutubeplayerModule;

public final class BestBeautyBuysApplication extends TiApplication
{
    private static final String TAG = "BestBeautyBuysApplication";

    public BestBeautyBuysApplication()
    {
        super();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        appInfo = new BestBeautyBuysAppInfo(this);
        postAppInfo();
        // Installed before the runtime is built and initialized below.
        KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
        V8Runtime v8runtime = new V8Runtime();
        // Each external module is added to this runtime object before KrollRuntime.init receives
        // it.
        v8runtime.addExternalModule("titutorial.youtubeplayer", YoutubeplayerBootstrap.class);
        v8runtime.addExternalModule("ti.map", MapBootstrap.class);
        KrollRuntime.init(this, v8runtime);
        postOnCreate();
            // Runs the YouTube player module's startup hook only after the runtime exists.
            YoutubeplayerModule.onAppCreate(this);
            KrollModule.addCustomModuleInfo(new KrollModuleInfo("youtubeplayer", "titutorial.youtubeplayer", "fe4633ad-a640-4881-b95e-06673ce33b64", "0.1", "Android module that plays videos from YouTube", "Alex Sample", "Specify your license", "Copyright (c) 2013 by TitaniumTutorial"));
            KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "2.3.10", "External version of Map module to support new Google Map v2 sdk", "Jordan Example", "Apache Public License v2", "Copyright (c) 2013-2016 by Appcelerator, Inc."));
    }

    /**
     * Empty override, so no custom-module verification runs when the root activity starts.
     */
    @Override
    public void verifyCustomModules(TiRootActivity rootActivity)
    {
    }

}
