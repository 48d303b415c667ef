/*
 * Radio button using the regular font, with helpers to tint its button and to set padding from
 * dimension resources. The Context-only constructor applies the font resource directly, since it
 * has no XML attributes.
 */
package com.sydenex.android.cep.base.infrastructure.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.sydenex.android.cep.R;

public class FCRadioButton extends AppCompatRadioButton {
    public FCRadioButton(Context context) {
        super(context);
        TCCCUnityTextFontConverter.applyFontResource(context, this, R.string.font_unity_text_regular);
    }

    public FCRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TCCCUnityTextFontConverter.applyFontFromAttributes(context, this, attrs, context.getString(R.string.font_unity_text_regular));
    }

    public FCRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TCCCUnityTextFontConverter.applyFontFromAttributes(context, this, attrs, context.getString(R.string.font_unity_text_regular));
    }

    /**
     * Both the checked and unchecked states map to the same colour, so the tint does not change
     * when the button is checked; colorResId is a colour resource ID.
     */
    public void setButtonTintColor(int colorResId) {
        android.content.res.ColorStateList colorStateList = new android.content.res.ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked}, // Unchecked state
                        new int[]{android.R.attr.state_checked}  // Checked state
                },
                new int[]{
                        ContextCompat.getColor(getContext(), colorResId),
                        ContextCompat.getColor(getContext(), colorResId)
                }
        );
        CompoundButtonCompat.setButtonTintList(this, colorStateList);
    }


    /**
     * Takes dimension resource IDs, and an argument of 0 or less means no padding on that side.
     * Each resolved pixel size is divided by density and the result is passed to setPadding, which
     * takes pixels: 32dp at density 3.0 is 96px, so 32 pixels are applied. Top uses the rounded
     * getDimensionPixelSize; the other sides use the raw getDimension, truncated by the int cast.
     */
    public void setTextPadding(int padding_left, int padding_top, int padding_right, int padding_bottom) {
        float density = getResources().getDisplayMetrics().density;

        int paddingLeft = padding_left > 0 ? (int) (getResources().getDimension(padding_left) / density) : 0;
        int paddingTop = padding_top > 0 ? (int) (getResources().getDimensionPixelSize(padding_top) / density) : 0;
        int paddingRight = padding_right > 0 ? (int) (getResources().getDimension(padding_right) / density) : 0;
        int paddingBottom = padding_bottom > 0 ? (int) (getResources().getDimension(padding_bottom) / density) : 0;
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

}
