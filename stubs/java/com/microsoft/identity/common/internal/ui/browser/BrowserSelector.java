/*
 * Stand-in for MSAL common's BrowserSelector (com.microsoft.identity:common), see PublicClientApplication in
 * stubs/java/com/microsoft/identity/client. getBrowsers asks the package manager for the apps that open web links
 * and checks each for the Custom Tabs service. The descriptor filter of the library is not rebuilt (the app passes
 * null).
 */
package com.microsoft.identity.common.internal.ui.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class BrowserSelector {
    static final String CUSTOM_TABS_SERVICE_ACTION = "android.support.customtabs.action.CustomTabsService";

    protected static List<Browser> getBrowsers(Context context, Object browserDescriptor) {
        PackageManager packageManager = context.getPackageManager();
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        List<Browser> browsers = new ArrayList<>();
        for (ResolveInfo info : packageManager.queryIntentActivities(webIntent, PackageManager.MATCH_ALL)) {
            String packageName = info.activityInfo.packageName;
            Intent service = new Intent(CUSTOM_TABS_SERVICE_ACTION).setPackage(packageName);
            browsers.add(new Browser(packageName, packageManager.resolveService(service, 0) != null));
        }
        return browsers;
    }
}
