/*
 * Keeps the running application object in a static field for global access and reads the installed
 * version name once at startup.
 */
package com.normenex.chengdu.manager;

import android.app.Application;
import android.content.pm.PackageManager.NameNotFoundException;

public class NormenexApplication extends Application {
	private static NormenexApplication instance;
	// 当前应用版本号
	public String appVersion;

	public static NormenexApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		try {
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			// If the package lookup fails, the trace is printed and appVersion stays null.
			e.printStackTrace();
		}
	}
}
