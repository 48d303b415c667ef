/*
 * Mutable set of three flags (enabled, Wi-Fi only and in-store only), each false until its setter
 * is called. The getters and setters read and write the fields directly, with no checks or links
 * between them.
 */
package com.sydenex.android.cep.freestyle.model;

public class Settings {

    private boolean enabled;
    private boolean wifiOnly;
    private boolean inStoreOnly;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isInStoreOnly() {
        return inStoreOnly;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInStoreOnly(boolean inStoreOnly) {
        this.inStoreOnly = inStoreOnly;
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }
}
