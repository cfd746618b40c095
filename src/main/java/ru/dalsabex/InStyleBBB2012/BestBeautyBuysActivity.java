/*
 * An empty subclass of TiRootActivity, so every behavior is inherited unchanged.
 */
package ru.dalsabex.InStyleBBB2012;

import org.appcelerator.titanium.TiRootActivity;

public final class BestBeautyBuysActivity extends TiRootActivity
{
}
