// Stand-in for the Titanium SDK's V8 runtime (the SDK is on no registry; V8 is not rebuilt): keeps
// its external modules by name and what it is given to run, and executes no JavaScript.
package org.appcelerator.kroll.runtime.v8;

import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime
{
    private final Map<String, Class<?>> externalModules = new LinkedHashMap<String, Class<?>>();
    private String lastSource;
    private String lastFilename;

    public void addExternalModule(String libName, Class<?> moduleClass)
    {
        externalModules.put(libName, moduleClass);
    }

    public Map<String, Class<?>> getExternalModules()
    {
        return externalModules;
    }

    @Override
    public void runModule(String source, String filename)
    {
        lastSource = source;
        lastFilename = filename;
    }

    public String getLastSource()
    {
        return lastSource;
    }

    public String getLastFilename()
    {
        return lastFilename;
    }
}
