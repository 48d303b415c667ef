/*
 * Plain holder for a button's label and three link targets (video, PDF and external), with
 * read-only getters and a toString that prints all four fields, showing null for any field never
 * set.
 */
package com.sydenex.android.cep.freestyle.model;

public class Button {

    private String text;
    private String videoUrl;
    private String pdfUrl;
    private String externalUrl;

    public String getExternalUrl() {
        return externalUrl;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getText() {
        return text;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public String toString() {
        return "Button{" +
                "text='" + text + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", pdfUrl='" + pdfUrl + '\'' +
                ", externalUrl='" + externalUrl + '\'' +
                '}';
    }
}
