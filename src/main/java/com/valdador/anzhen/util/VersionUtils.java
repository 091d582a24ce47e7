/*
 * Reads the running app's package information and exposes its version name, version code, package
 * name and signatures. getInstance creates one shared VersionUtils on its first call, but every
 * call re-queries the PackageManager and overwrites the static info, so the getters report the
 * package named by the most recent call's context.
 */
package com.valdador.anzhen.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class VersionUtils {

	private static VersionUtils utils;
	private Context context;
	private static PackageManager manager;
	private static PackageInfo info = null;

	public VersionUtils(Context context) {
		this.context = context;
	}

	/**
	 * The context passed on the first call is the one kept by the instance, while the package
	 * lookup below always uses the current call's context.
	 */
	public static VersionUtils getInstance(Context context) {
		if (utils == null) {
			utils = new VersionUtils(context);
		}
		manager = context.getPackageManager();
		try {
			// GET_SIGNATURES makes info.signatures filled in; on NameNotFoundException info keeps
			// its previous value, null before any successful call, and the getters below then
			// dereference null.
			info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return utils;
	}

	public String getVersionName() {
		return info.versionName;
	}

	public int getVersionCode() {
		return info.versionCode;
	}

	public String getPackageName() {
		return info.packageName;
	}
	public Signature[] getSignatures(){
		return info.signatures;
	}
}
