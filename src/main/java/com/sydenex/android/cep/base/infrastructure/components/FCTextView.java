/*
 * Text view that sets its typeface from asset fonts when it is built, with runtime setters to
 * switch fonts by string resource or by file name.
 */
package com.sydenex.android.cep.base.infrastructure.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import com.sydenex.android.cep.R;

public class FCTextView extends AppCompatTextView {

    public FCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses the font named by the view's font attribute when it is one of the three supported
        // names, and otherwise falls back to the regular font.
        TCCCUnityTextFontConverter.applyFontFromAttributes(context, this, attrs, context.getString(R.string.font_unity_text_regular));
    }

    public void setCustomFont(@StringRes int fontRId) {
        TCCCUnityTextFontConverter.applyFontResource(getContext(), this, fontRId);
    }

    /**
     * The name goes straight into the assets fonts path without the supported-name check the
     * constructors use.
     */
    public void setCustomFont(String fontName) {
        TCCCUnityTextFontConverter.applyFontByName(getContext(), this, fontName);
    }

    public FCTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TCCCUnityTextFontConverter.applyFontFromAttributes(context, this, attrs, context.getString(R.string.font_unity_text_regular));
    }

}
