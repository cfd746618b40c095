/*
 * Serves the app's bundled script and JSON assets to the Titanium runtime from one in-memory byte
 * array. A static table maps each asset path to a Range, which is an offset and a length into that
 * array; both the array and the table are built once when the class loads. readAsset first refuses
 * to run a production build while a debugger is attached. It then looks up the path and passes the
 * array, offset and length to a filterDataInRange method on TiVerify, found by reflection, and
 * returns what that method gives back as a String.
 */
package ru.dalsabex.InStyleBBB2012;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

/**
 * Both static fields are filled during class initialization, so every instance shares the same
 * blob and table, and the class keeps no per-instance state.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
	/**
	 * ISO-8859-1 turns each character from 0 to 255 into exactly one byte of the same value, so
	 * character positions in the string and byte offsets in the array line up, and the Range
	 * offsets can address either one.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1").encode(initAssetsBytes()).array();
	//Asset name -> Range in bytes. Range object contains two values: offset from the beginning of assetsBytes and number of bytes. 
	private static final Map<String, Range> assets = initAssets();

	/**
	 * Offsets are cumulative, with each entry starting where the one before it ends. For example,
	 * app.js covers 0 to 144, and config.js starts at 144 with 4304 bytes, ending at 4448 where
	 * control_ItemInfoInstyle.js begins. Keys are paths relative to the asset root with forward
	 * slashes, and lookups match them exactly, including case.
	 */
	private static Map<String, Range> initAssets() {
		Map<String, Range> initialMap = new HashMap<String, Range>();
		initialMap.put("app.js", new Range(0, 144));
		initialMap.put("config.js", new Range(144, 4304));
		initialMap.put("control_ItemInfoInstyle.js", new Range(4448, 5712));
		initialMap.put("control_ItemInfoInstyleIpad.js", new Range(10160, 5504));
		initialMap.put("control_ItemRowInstyle.js", new Range(15664, 3680));
		initialMap.put("core/GLOBALS.js", new Range(19344, 2592));
		initialMap.put("core/GLOBALS_android.js", new Range(21936, 1312));
		initialMap.put("core/GLOBALS_ipad.js", new Range(23248, 784));
		initialMap.put("core/GLOBALS_iphone.js", new Range(24032, 800));
		initialMap.put("core/LAYOUT_SETTINGS.js", new Range(24832, 2944));
		initialMap.put("core/analytics.js", new Range(27776, 5584));
		initialMap.put("core/android_control_Cart.js", new Range(33360, 3968));
		initialMap.put("core/android_control_Order.js", new Range(37328, 2768));
		initialMap.put("core/android_control_SecondLevelWindow.js", new Range(40096, 3376));
		initialMap.put("core/android_tab_agg_main.js", new Range(43472, 1360));
		initialMap.put("core/android_tab_cart.js", new Range(44832, 3904));
		initialMap.put("core/android_tab_debug.js", new Range(48736, 3424));
		initialMap.put("core/android_tab_menu_top.js", new Range(52160, 2192));
		initialMap.put("core/android_tab_order.js", new Range(54352, 1072));
		initialMap.put("core/android_tab_special_actions.js", new Range(55424, 2080));
		initialMap.put("core/android_win_cart_step2.js", new Range(57504, 5760));
		initialMap.put("core/android_win_deliveryregions.js", new Range(63264, 2288));
		initialMap.put("core/android_win_item_info.js", new Range(65552, 3328));
		initialMap.put("core/android_win_item_list.js", new Range(68880, 5712));
		initialMap.put("core/android_win_menu.js", new Range(74592, 2576));
		initialMap.put("core/android_win_search.js", new Range(77168, 3520));
		initialMap.put("core/android_win_search_instyle.js", new Range(80688, 4304));
		initialMap.put("core/android_win_special_action_info.js", new Range(84992, 1296));
		initialMap.put("core/api/AssetManager.js", new Range(86288, 2240));
		initialMap.put("core/api/CatalogImageDownloader.js", new Range(88528, 1888));
		initialMap.put("core/api/EmailSender.js", new Range(90416, 528));
		initialMap.put("core/api/ItemShare.js", new Range(90944, 784));
		initialMap.put("core/api/ResourceDownloader.js", new Range(91728, 3808));
		initialMap.put("core/api_address.js", new Range(95536, 4352));
		initialMap.put("core/api_aggregator.js", new Range(99888, 1888));
		initialMap.put("core/api_catalog.js", new Range(101776, 11344));
		initialMap.put("core/api_deliveryregions.js", new Range(113120, 912));
		initialMap.put("core/api_favorites_manager.js", new Range(114032, 416));
		initialMap.put("core/api_filter.js", new Range(114448, 976));
		initialMap.put("core/api_hint_manager.js", new Range(115424, 640));
		initialMap.put("core/api_img_downloader.js", new Range(116064, 5456));
		initialMap.put("core/api_server.js", new Range(121520, 14640));
		initialMap.put("core/api_shopping_cart.js", new Range(136160, 6144));
		initialMap.put("core/api_specialactions.js", new Range(142304, 768));
		initialMap.put("core/app_analytics.js", new Range(143072, 400));
		initialMap.put("core/control_ActivityIndicatorModal.js", new Range(143472, 816));
		initialMap.put("core/control_AggMainMenu.js", new Range(144288, 3696));
		initialMap.put("core/control_CustomTabGroup.js", new Range(147984, 4400));
		initialMap.put("core/control_DownloadStatus.js", new Range(152384, 688));
		initialMap.put("core/control_DynamicItemGrid.js", new Range(153072, 2080));
		initialMap.put("core/control_DynamicItemList.js", new Range(155152, 2096));
		initialMap.put("core/control_IpadGridItem.js", new Range(157248, 2000));
		initialMap.put("core/control_ItemInfo.js", new Range(159248, 2608));
		initialMap.put("core/control_ItemList.js", new Range(161856, 864));
		initialMap.put("core/control_ItemRow.js", new Range(162720, 3232));
		initialMap.put("core/control_ListView.js", new Range(165952, 1200));
		initialMap.put("core/control_MapView.js", new Range(167152, 2400));
		initialMap.put("core/control_MenuTop.js", new Range(169552, 4544));
		initialMap.put("core/control_NavBarInstyle.js", new Range(174096, 2400));
		initialMap.put("core/control_PriceLabel.js", new Range(176496, 672));
		initialMap.put("core/control_SearchBar.js", new Range(177168, 1088));
		initialMap.put("core/control_SearchBar_Instyle.js", new Range(178256, 672));
		initialMap.put("core/control_SpecialActions.js", new Range(178928, 944));
		initialMap.put("core/control_TableRowField.js", new Range(179872, 1760));
		initialMap.put("core/control_TableRowLabelEditor.js", new Range(181632, 1856));
		initialMap.put("core/control_TitleViewInstyle.js", new Range(183488, 528));
		initialMap.put("core/control_TopGridView.js", new Range(184016, 1376));
		initialMap.put("core/control_TopListView.js", new Range(185392, 768));
		initialMap.put("core/control_TopListViewIpad.js", new Range(186160, 656));
		initialMap.put("core/control_VideoPlayer.js", new Range(186816, 2464));
		initialMap.put("core/ipad_control_Cart.js", new Range(189280, 6288));
		initialMap.put("core/ipad_tab_cart.js", new Range(195568, 6112));
		initialMap.put("core/ipad_tab_menu_top.js", new Range(201680, 6256));
		initialMap.put("core/ipad_win_FilterWindow.js", new Range(207936, 5616));
		initialMap.put("core/ipad_win_item_info.js", new Range(213552, 5392));
		initialMap.put("core/ipad_win_item_list.js", new Range(218944, 5600));
		initialMap.put("core/iphone_control_Cart.js", new Range(224544, 5312));
		initialMap.put("core/iphone_control_SecondLevelWindow.js", new Range(229856, 976));
		initialMap.put("core/iphone_tab_agg_main.js", new Range(230832, 1664));
		initialMap.put("core/iphone_tab_cart.js", new Range(232496, 5664));
		initialMap.put("core/iphone_tab_debug.js", new Range(238160, 3616));
		initialMap.put("core/iphone_tab_menu_top.js", new Range(241776, 3024));
		initialMap.put("core/iphone_tab_order.js", new Range(244800, 4720));
		initialMap.put("core/iphone_tab_special_actions.js", new Range(249520, 2208));
		initialMap.put("core/iphone_win_address_entry.js", new Range(251728, 5376));
		initialMap.put("core/iphone_win_address_select.js", new Range(257104, 3440));
		initialMap.put("core/iphone_win_agg_shopinfo.js", new Range(260544, 1536));
		initialMap.put("core/iphone_win_deliveryregions.js", new Range(262080, 1840));
		initialMap.put("core/iphone_win_field_entry.js", new Range(263920, 2112));
		initialMap.put("core/iphone_win_field_select_entry.js", new Range(266032, 1696));
		initialMap.put("core/iphone_win_item_info.js", new Range(267728, 3424));
		initialMap.put("core/iphone_win_item_list.js", new Range(271152, 5936));
		initialMap.put("core/iphone_win_menu.js", new Range(277088, 2704));
		initialMap.put("core/iphone_win_name_entry.js", new Range(279792, 1952));
		initialMap.put("core/iphone_win_phone_entry.js", new Range(281744, 2048));
		initialMap.put("core/iphone_win_search.js", new Range(283792, 3904));
		initialMap.put("core/iphone_win_special_action_info.js", new Range(287696, 2464));
		initialMap.put("core/notifications.js", new Range(290160, 2096));
		initialMap.put("core/startup.js", new Range(292256, 3840));
		initialMap.put("core/startup_ui_android.js", new Range(296096, 6240));
		initialMap.put("core/startup_ui_ipad.js", new Range(302336, 5168));
		initialMap.put("core/startup_ui_iphone.js", new Range(307504, 5264));
		initialMap.put("core/tests/filtersTestSuite.js", new Range(312768, 784));
		initialMap.put("core/tests/incremental_categories.js", new Range(313552, 1296));
		initialMap.put("core/tests/incremental_courses.js", new Range(314848, 1216));
		initialMap.put("core/tests/jsunity.js", new Range(316064, 5184));
		initialMap.put("core/tests/jsunity_titaniumfixes.js", new Range(321248, 80));
		initialMap.put("core/tests/run_tests.js", new Range(321328, 1264));
		initialMap.put("core/tests/test_helpers.js", new Range(322592, 256));
		initialMap.put("core/tests/update_catalog.js", new Range(322848, 1296));
		initialMap.put("core/ui_utils.js", new Range(324144, 5408));
		initialMap.put("core/ui_utils_screensize.js", new Range(329552, 3760));
		initialMap.put("core/utilites.js", new Range(333312, 816));
		initialMap.put("core/win_About.js", new Range(334128, 2992));
		initialMap.put("core/win_FilterWindow.js", new Range(337120, 5648));
		initialMap.put("core/win_MapWindow.js", new Range(342768, 1712));
		initialMap.put("core/win_NoEntries.js", new Range(344480, 944));
		initialMap.put("core/win_NoEntriesShoppingList.js", new Range(345424, 1584));
		initialMap.put("core/win_Registration.js", new Range(347008, 2432));
		initialMap.put("underscore-min.js", new Range(349440, 14416));
		initialMap.put("underscore.string.js", new Range(363856, 8560));
		initialMap.put("win_Gifts.js", new Range(372416, 3360));
		initialMap.put("win_Gifts_MiniFilters.js", new Range(375776, 3904));
		initialMap.put("ti.cloud.js", new Range(379680, 28416));
		// This entry ends at 408096 + 512 = 408608, which is the size that initAssetsBytes builds,
		// so it closes the table at the blob's end.
		initialMap.put("_app_props_.json", new Range(408096, 512));

		// The shared static table cannot be changed after class load, and a put through the
		// returned view throws UnsupportedOperationException.
		return Collections.unmodifiableMap(initialMap);
	}

	/**
	 * Blank placeholder for the encrypted asset blob, which is not among these sources: exactly the
	 * blob's size, 408608 characters (the table's end), with no asset text in it.
	 */
	private static String initAssetsBytes() {
		StringBuilder buffer = new StringBuilder(408608);
		// setLength brings the fresh builder to its full length. The capacity passed above only
		// avoids regrowing, so without this call toString would return an empty string and every
		// range would fall outside the blob.
		buffer.setLength(408608);
		return buffer.toString();
	}

	//Implementation of AssetCrypt interface.
	@Override
	public String readAsset(String path) 
	{
		// getInstance may return null. The ternary below then treats the app as non-production, so
		// the debugger check is skipped.
		TiApplication instance = TiApplication.getInstance();
	
		boolean isProductionApp = instance != null ? "production".equals(instance.getAppInfo().getDeployType()) : false;
		// A production deploy type with a debugger attached ends the whole process with status 1
		// before any asset is read. Any other deploy type can be debugged normally.
		if (isProductionApp && Debug.isDebuggerConnected()) 
		{
			final String TAG = "AssetCryptImpl";
			Log.e(TAG, "Illegal State. Exit.");
			System.exit(1);
		}
	
		// An unknown path, including null, which HashMap accepts as a lookup key, yields null
		// below. This lets the caller tell a missing asset from a failed load.
		Range r = assets.get(path);

		if (r == null) {
			return null;
		} else {
			// new String(byte[]) decodes with the platform default charset, not ISO-8859-1. If
			// filterDataInRange fails, it returns an empty array, and the asset reads as an empty
			// string rather than null.
			return new String(filterDataInRange(assetsBytes, r.offset, r.length));
		}
	}


	/**
	 * startIndex and length come straight from a Range and are passed through unchanged, and this
	 * method does no bounds checking of its own.
	 */
	private static byte[] filterDataInRange(byte[] data, int startIndex, int length)
	{
		// Starting from an empty array gives the fallback result when the lookup or the call
		// fails.
		byte[] byteRange = new byte[0];
		try {
			// Resolving the class and method by name at runtime means this class compiles without
			// a direct reference to TiVerify. If the class, or a public method with parameters
			// (byte[], int, int), is absent, the exception is caught below.
			Class verifyClass = Class.forName("org.appcelerator.titanium.TiVerify");
			Method m = verifyClass.getMethod("filterDataInRange", data.getClass(), int.class, int.class);
			// Method.invoke ignores its receiver argument when the target is static. It wraps any
			// exception from the target in InvocationTargetException, which the catch below
			// handles along with a failed cast.
			byteRange = (byte[]) m.invoke(verifyClass, data, startIndex, length);
		} catch (Exception ex) {
			final String TAG = "AssetCryptImpl";
			// Errors are logged with their stack trace instead of being rethrown, so one bad read
			// returns an empty array rather than propagating out of readAsset.
			Log.e(TAG, "Unable to load asset data.", ex);
		}
		return byteRange;
	}

	/**
	 * offset and length are set once in initAssets and only read afterwards, in readAsset.
	 */
	private static class Range {
		int offset; //in bytes from the beginning of assetsBytes
		int length; //in bytes

		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}
}
