// Stand-in for the Titanium SDK's app info interface (the SDK is on no registry): the methods that
// the app's info class overrides.
package org.appcelerator.titanium;

public interface ITiAppInfo
{
    String getDeployType();

    String getId();

    String getName();

    String getVersion();

    String getPublisher();

    String getUrl();

    String getCopyright();

    String getDescription();

    String getIcon();

    boolean isAnalyticsEnabled();

    String getGUID();

    boolean isFullscreen();

    String getBuildType();
}
