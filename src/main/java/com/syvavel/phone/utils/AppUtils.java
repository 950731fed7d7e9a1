/*
 * Tells whether a package is installed by collecting every visible package name and matching the
 * full name exactly.
 */
package com.syvavel.phone.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    /** Whether WeChat is installed. */
    public static boolean isWeixinAvilible(Context context) {
        return getInstallApp(context).contains("com.tencent.mm");
    }

    /** The package names of the installed apps. */
    public static List<String> getInstallApp(Context context) {
        List<String> names = new ArrayList<>();
        // Flags 0 asks for plain entries; on recent Android, only packages visible to this app are
        // listed.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }
}
