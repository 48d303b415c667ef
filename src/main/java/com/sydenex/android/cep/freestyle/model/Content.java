/*
 * Holds a title, summary and header image URL that Gson maps from JSON and that can travel in a
 * Parcel. The Parcel constructor reads the three strings in exactly the order writeToParcel writes
 * them, header image first. Changing one order without the other would shuffle the fields.
 */
package com.sydenex.android.cep.freestyle.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content implements Parcelable {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("summary")
    private String summary;
    @Expose
    @SerializedName("header_image_url")
    private String headerImageUrl;

    /**
     * Rebuilds a Content from a Parcel, which is needed when it is nested inside
     * GeneralUpgradeSettings or OptionalUpgrade.
     */
    public static final Parcelable.Creator<Content> CREATOR = new Creator<Content>() {
        @Override
        public Content createFromParcel(Parcel source) {
            return new Content(source);
        }

        @Override
        public Content[] newArray(int size) {
            return new Content[size];
        }
    };

    public Content() {
    }

    public Content(Parcel in) {
        // readValue returns null where writeValue wrote null, so missing strings round-trip as
        // null.
        this.headerImageUrl = (String) in.readValue(String.class.getClassLoader());
        this.title = (String) in.readValue(String.class.getClassLoader());
        this.summary = (String) in.readValue(String.class.getClassLoader());
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.headerImageUrl);
        dest.writeValue(this.title);
        dest.writeValue(this.summary);
    }
}
