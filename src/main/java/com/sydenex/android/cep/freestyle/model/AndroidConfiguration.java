/*
 * Holds three groups of upgrade settings (forced, optional and minimum OS), which Gson fills from
 * JSON through the serialized names, and lets the whole object travel in a Parcel. writeToParcel
 * and the Parcel constructor both use the order optional, forced, then minOsSettings, which
 * differs from the declaration order; the two must keep matching. Each value goes through
 * writeValue, so null settings survive the round trip.
 */
package com.sydenex.android.cep.freestyle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AndroidConfiguration implements Parcelable {

    @Expose
    @SerializedName("forced_upgrade")
    private GeneralUpgradeSettings forcedUpgrade;
    @Expose
    @SerializedName("optional_upgrade")
    private GeneralUpgradeSettings optionalUpgrade;
    @Expose
    @SerializedName("min_os_settings")
    private GeneralUpgradeSettings minOsSettings;

    /**
     * Used by the Parcelable machinery to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AndroidConfiguration> CREATOR = new Creator<AndroidConfiguration>() {
        @Override
        public AndroidConfiguration createFromParcel(Parcel source) {
            return new AndroidConfiguration(source);
        }

        @Override
        public AndroidConfiguration[] newArray(int size) {
            return new AndroidConfiguration[size];
        }
    };

    /**
     * The no-argument constructor leaves all three settings null until Gson fills them.
     */
    public AndroidConfiguration() {
    }

    public AndroidConfiguration(Parcel in) {
        // The class loader lets readValue find the GeneralUpgradeSettings CREATOR when it
        // unparcels the nested object.
        this.optionalUpgrade = (GeneralUpgradeSettings) in.readValue(GeneralUpgradeSettings.class.getClassLoader());
        this.forcedUpgrade = (GeneralUpgradeSettings) in.readValue(GeneralUpgradeSettings.class.getClassLoader());
        this.minOsSettings = (GeneralUpgradeSettings) in.readValue(GeneralUpgradeSettings.class.getClassLoader());
    }

    public GeneralUpgradeSettings getForcedUpgradeSettings() {
        return forcedUpgrade;
    }

    public GeneralUpgradeSettings getOptionalUpgradeSettings() {
        return optionalUpgrade;
    }

    public GeneralUpgradeSettings getMinOsSettings() {
        return minOsSettings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.optionalUpgrade);
        dest.writeValue(this.forcedUpgrade);
        dest.writeValue(this.minOsSettings);
    }
}
