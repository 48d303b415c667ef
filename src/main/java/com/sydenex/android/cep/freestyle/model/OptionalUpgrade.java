/*
 * Same shape as GeneralUpgradeSettings but without the alternate URL: a minimum version code,
 * button text, an update URL and a nested Content. Gson fills it from JSON, and it can be carried
 * through a Parcel. The read order in the Parcel constructor matches writeToParcel field by field,
 * so a new field must be added at the same position in both.
 */
package com.sydenex.android.cep.freestyle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionalUpgrade implements Parcelable {

    @Expose
    @SerializedName("min_version_code")
    private int minVersionCode;
    @Expose
    @SerializedName("button_text")
    private String buttonText;
    @Expose
    @SerializedName("update_url")
    private String updateUrl;
    @Expose
    @SerializedName("content")
    private Content content;

    /**
     * Lets a Parcel rebuild single objects and arrays.
     */
    public static final Parcelable.Creator<OptionalUpgrade> CREATOR = new Creator<OptionalUpgrade>() {
        @Override
        public OptionalUpgrade createFromParcel(Parcel source) {
            return new OptionalUpgrade(source);
        }

        @Override
        public OptionalUpgrade[] newArray(int size) {
            return new OptionalUpgrade[size];
        }
    };

    public OptionalUpgrade() {
    }

    public OptionalUpgrade(Parcel in) {
        // Unboxes the Integer that writeValue stored for minVersionCode.
        this.minVersionCode = (int) in.readValue(int.class.getClassLoader());
        this.buttonText = (String) in.readValue(String.class.getClassLoader());
        this.updateUrl = (String) in.readValue(String.class.getClassLoader());
        // Content's class loader lets readValue find its CREATOR.
        this.content = (Content) in.readValue(Content.class.getClassLoader());
    }

    public int getMinVersionCode() {
        return minVersionCode;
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
        dest.writeValue(this.minVersionCode);
        dest.writeValue(this.buttonText);
        dest.writeValue(this.updateUrl);
        dest.writeValue(this.content);
    }
}
