// Stand-in for the Titanium SDK's module base (the SDK is on no registry): keeps the custom
// modules' infos by id.
package org.appcelerator.kroll;

import java.util.LinkedHashMap;
import java.util.Map;

public class KrollModule
{
    private static final Map<String, KrollModuleInfo> customModuleInfos = new LinkedHashMap<String, KrollModuleInfo>();

    public static void addCustomModuleInfo(KrollModuleInfo info)
    {
        customModuleInfos.put(info.id, info);
    }

    public static Map<String, KrollModuleInfo> getCustomModuleInfos()
    {
        return customModuleInfos;
    }
}
