/*
 * Describes one upgrade rule: a minimum version code, an alternate URL, button text, an update URL
 * and a nested Content. Gson fills it from JSON, and it can be carried through a Parcel;
 * AndroidConfiguration holds three of these. writeToParcel and the Parcel constructor must list
 * the five fields in the same order. The nested Content is parcelled as a Parcelable value inside
 * this one.
 */
package com.sydenex.android.cep.freestyle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneralUpgradeSettings implements Parcelable {

    /**
     * Gson leaves this at 0 when the JSON lacks min_version_code.
     */
    @Expose
    @SerializedName("min_version_code")
    private int minVersionCode;
    @Expose
    @SerializedName("alternate_url")
    private String alternateUrl;
    @Expose
    @SerializedName("button_text")
    private String buttonText;
    @Expose
    @SerializedName("update_url")
    private String updateUrl;
    @Expose
    @SerializedName("content")
    private Content content;

    public static final Parcelable.Creator<GeneralUpgradeSettings> CREATOR = new Creator<GeneralUpgradeSettings>() {
        @Override
        public GeneralUpgradeSettings createFromParcel(Parcel source) {
            return new GeneralUpgradeSettings(source);
        }

        @Override
        public GeneralUpgradeSettings[] newArray(int size) {
            return new GeneralUpgradeSettings[size];
        }
    };

    public GeneralUpgradeSettings() {
    }

    public GeneralUpgradeSettings(Parcel in) {
        // writeValue stored the int boxed as an Integer, and this cast unboxes it back to int.
        this.minVersionCode = (int) in.readValue(int.class.getClassLoader());
        this.alternateUrl = (String) in.readValue(String.class.getClassLoader());
        this.buttonText = (String) in.readValue(String.class.getClassLoader());
        this.updateUrl = (String) in.readValue(String.class.getClassLoader());
        // Content's class loader is needed for readValue to locate Content.CREATOR.
        this.content = (Content) in.readValue(Content.class.getClassLoader());
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public String getAlternateUrl() {
        return alternateUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public Content getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is boxed to an Integer, so writeValue records its type along with the value.
        dest.writeValue(this.minVersionCode);
        dest.writeValue(this.alternateUrl);
        dest.writeValue(this.buttonText);
        dest.writeValue(this.updateUrl);
        dest.writeValue(this.content);
    }
}
