/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo. Every getter
 * returns a constant, so the answers never vary between calls and no state is kept.
 */
package ru.dalsabex.InStyleBBB2012;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class BestBeautyBuysAppInfo implements ITiAppInfo
{
    private static final String LCAT = "AppInfo";

    /**
     * The TiApplication argument is accepted for the interface's construction pattern but is not
     * stored.
     */
    public BestBeautyBuysAppInfo(TiApplication app)
    {
        super();
    }

    @Override
    public String getDeployType()
    {
        return "production";
    }

    @Override
    public String getId()
    {
        return "ru.dalsabex.InStyleBBB2012";
    }

    @Override
    public String getName()
    {
        return "Best Beauty Buys";
    }

    @Override
    public String getVersion()
    {
        // Reported version string for the app, separate from any module versions registered
        // elsewhere.
        return "5.0.6";
    }

    @Override
    public String getPublisher()
    {
        return "Sample Publisher";
    }

    @Override
    public String getUrl()
    {
        return "http://www.magazine.example";
    }

    @Override
    public String getCopyright()
    {
        return "(c) 2013-2018 Sample Publisher";
    }

    @Override
    public String getDescription()
    {
        return "InStyle Best Beauty Buys";
    }

    @Override
    public String getIcon()
    {
        return "default_app_logo.png";
    }

    /**
     * A constant true, so analytics are reported as enabled.
     */
    @Override
    public boolean isAnalyticsEnabled()
    {
        return true;
    }

    @Override
    public String getGUID()
    {
        return "YOUR_APP_GUID";
    }

    @Override
    public boolean isFullscreen()
    {
        return false;
    }

    @Override
    public String getBuildType()
    {
            return "";
    }
}
