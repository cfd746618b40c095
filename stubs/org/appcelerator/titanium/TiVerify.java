// Stand-in for the Titanium SDK's asset verifier (the SDK is on no registry). The real one decrypts;
// this one decodes nothing and hands back the range's bytes as they stand.
package org.appcelerator.titanium;

public final class TiVerify
{
    private TiVerify()
    {
    }

    /** Throws when the range lies outside the data. */
    public static byte[] filterDataInRange(byte[] data, int offset, int length)
    {
        byte[] range = new byte[length];
        System.arraycopy(data, offset, range, 0, length);
        return range;
    }
}
