/*
 * Stand-in for MSAL common's Browser (com.microsoft.identity:common), see PublicClientApplication in
 * stubs/java/com/microsoft/identity/client: an installed browser and whether it offers the Custom Tabs service.
 */
package com.microsoft.identity.common.internal.ui.browser;

public class Browser {
    private final String packageName;
    private final boolean customTabsServiceSupported;

    public Browser(String packageName, boolean customTabsServiceSupported) {
        this.packageName = packageName;
        this.customTabsServiceSupported = customTabsServiceSupported;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isCustomTabsServiceSupported() {
        return customTabsServiceSupported;
    }
}
