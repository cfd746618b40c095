// Stand-in for the Titanium SDK's asset helper (the SDK is on no registry): reads assets through the
// asset crypt that the app installs.
package org.appcelerator.kroll.util;

public final class KrollAssetHelper
{
    public interface AssetCrypt
    {
        String readAsset(String path);
    }

    private static AssetCrypt assetCrypt;

    private KrollAssetHelper()
    {
    }

    public static void setAssetCrypt(AssetCrypt crypt)
    {
        assetCrypt = crypt;
    }

    public static String readAsset(String path)
    {
        return assetCrypt.readAsset(path);
    }
}
