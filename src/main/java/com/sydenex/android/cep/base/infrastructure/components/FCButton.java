/*
 * Button that, in both constructors, passes its XML attributes and the medium font name to
 * TCCCUnityTextFontConverter.applyFontFromAttributes.
 */
package com.sydenex.android.cep.base.infrastructure.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.sydenex.android.cep.R;

public class FCButton extends AppCompatButton {

    public FCButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The font is applied after super so the base button is fully initialised first.
        TCCCUnityTextFontConverter.applyFontFromAttributes(context, this, attrs, context.getString(R.string.font_unity_text_medium));
    }

    public FCButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TCCCUnityTextFontConverter.applyFontFromAttributes(context, this, attrs, context.getString(R.string.font_unity_text_medium));
    }


}
