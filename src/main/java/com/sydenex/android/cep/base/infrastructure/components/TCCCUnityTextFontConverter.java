/*
 * Loads typefaces from the assets fonts folder: each entry point builds the path "fonts/<name>",
 * creates the typeface through FS.typefaceCreateFromAsset and sets it with the NORMAL style. The
 * three entry points differ only in how they find the name: from a string resource, from a view's
 * styled attribute with a fallback, or from a raw name.
 */
package com.sydenex.android.cep.base.infrastructure.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.sydenex.android.cep.R;
import com.fullstory.FS;

import java.util.ArrayList;
import java.util.List;

public class TCCCUnityTextFontConverter {

    public static void applyFontResource(@NonNull Context context, @NonNull TextView view, @NonNull @StringRes int fontValue) {
        String fontPath = String.format("fonts/%s", context.getString(fontValue));
        view.setTypeface(FS.typefaceCreateFromAsset(context.getAssets(), fontPath), Typeface.NORMAL);
    }

    public static void applyFontFromAttributes(@NonNull Context context, @NonNull TextView view, @NonNull AttributeSet attributeSet, @NonNull String defaultFont) {
        String fontValue = readFontAttribute(context, attributeSet, defaultFont);
        String fontPath = String.format("fonts/%s", fontValue);
        view.setTypeface(FS.typefaceCreateFromAsset(context.getAssets(), fontPath), Typeface.NORMAL);
    }

    public static void applyFontByName(@NonNull Context context, @NonNull TextView view, @NonNull String fontName) {
        view.setTypeface(FS.typefaceCreateFromAsset(context.getAssets(), String.format("fonts/%s", fontName)), Typeface.NORMAL);
    }

    public static String readFontAttribute(Context context, AttributeSet attrs, String defaultFont) {
        String fontValue;
        // Reads index 0 of the FCTextView styleable, then recycles the TypedArray so it is
        // returned to the platform pool; no reads may follow recycle.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FCTextView);
        fontValue = a.getString(0);
        a.recycle();
        // Example: with the attribute absent getString returns null, isSupportedFont returns
        // false, and the caller's default font is used.
        if (isSupportedFont(context, fontValue)) {
            return fontValue;
        }
        return defaultFont;
    }

    public static boolean isSupportedFont(Context context, String fontAttribute) {
        // The list is rebuilt from three string resources on every call, so it follows the current
        // resources.
        List<String> supportedFonts = new ArrayList<>();
        supportedFonts.add(context.getString(R.string.font_unity_text_medium));
        supportedFonts.add(context.getString(R.string.font_unity_text_regular));
        supportedFonts.add(context.getString(R.string.font_unity_text_bold));
        // A null or empty name is rejected before the lookup; the match is exact and
        // case-sensitive.
        return !TextUtils.isEmpty(fontAttribute) && supportedFonts.contains(fontAttribute);
    }
}
