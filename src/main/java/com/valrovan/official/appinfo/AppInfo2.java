/*
 * Static store for the package name, channel name, resources, debug flag and code path, all set
 * together by init. If init has not set them, the package name, resources and code path are taken
 * from a Context and cached after the first lookup. channelName stays empty until init.
 */
package com.valrovan.official.appinfo;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AppInfo2 {

	protected static String packageName;
	protected static String channelName="";

	protected static Resources resources;

	protected static boolean debug;

	protected static String codePath;

	public static void init(String pkgName, String chnName, Resources res, boolean debug, String codePath) {
		packageName = pkgName;
		channelName = chnName;
		resources = res;
		AppInfo2.debug = debug;
		AppInfo2.codePath = codePath;
	}
	
	public static boolean isDebug()
	{
		return debug;
	}


	
	public static Resources getResources(Context context) {
		if (null == resources) {
			// Builds a separate Resources over the same assets, with its own copies of the display
			// metrics and configuration.
			Resources res = context.getResources();
			DisplayMetrics dm = new DisplayMetrics();
			dm.setTo(res.getDisplayMetrics());
			Configuration config = new Configuration(res.getConfiguration());
			resources = new Resources(res.getAssets(), dm, config);
		}

		return resources;
	}

	public static String getPackageName(Context context) {
		if (null == packageName)
			packageName = context.getPackageName();

		return packageName;
	}
	public static String getChannelName() {
		return channelName;
	}

	public static String getCodePath(Context context) {
		if (null == codePath)
			codePath = context.getPackageCodePath();

		return codePath;
	}
}
