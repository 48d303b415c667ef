/*
 * Check box that passes its XML attributes and the regular font name to
 * TCCCUnityTextFontConverter.applyFontFromAttributes when constructed.
 */
package com.sydenex.android.cep.base.infrastructure.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.sydenex.android.cep.R;

public class FCCheckBox extends AppCompatCheckBox {

    public FCCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors make the same font call; there is no Context-only constructor.
        TCCCUnityTextFontConverter.applyFontFromAttributes(context, this, attrs, context.getString(R.string.font_unity_text_regular));
    }

    public FCCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TCCCUnityTextFontConverter.applyFontFromAttributes(context, this, attrs, context.getString(R.string.font_unity_text_regular));
    }

}
