// Stand-in for the Titanium SDK's JavaScript runtime base (the SDK is on no registry): keeps the
// runtime that the app starts.
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime
{
    private static KrollRuntime instance;

    /**
     * Ignores context and starts nothing, unlike the SDK's init.
     */
    public static void init(Context context, KrollRuntime runtime)
    {
        instance = runtime;
    }

    public static KrollRuntime getInstance()
    {
        return instance;
    }

    /** Runs a module's source under its file name. */
    public abstract void runModule(String source, String filename);
}
