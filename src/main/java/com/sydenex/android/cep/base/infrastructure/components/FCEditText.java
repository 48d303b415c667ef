/*
 * Text input field with the regular font that reports focus changes to an optional
 * KeyboardListener and drops focus when back is pressed while it is focused.
 */
package com.sydenex.android.cep.base.infrastructure.components;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.sydenex.android.cep.R;
import com.google.android.material.textfield.TextInputEditText;

public class FCEditText extends TextInputEditText {
    public FCEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TCCCUnityTextFontConverter.applyFontFromAttributes(context, this, attrs, context.getString(R.string.font_unity_text_regular));
    }

    public FCEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TCCCUnityTextFontConverter.applyFontFromAttributes(context, this, attrs, context.getString(R.string.font_unity_text_regular));
    }

    /**
     * Public and nullable; while it is null, focus changes are not reported.
     */
    public KeyboardListener keyboardListener;

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // The listener receives the inverse of focused, so gaining focus reports false and losing
        // it reports true. It is called before the superclass handles the change.
        if (keyboardListener != null) {
            keyboardListener.onKeyboardVisibilityChanged(!focused);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);


    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Clearing focus here triggers onFocusChanged, so the listener receives true; returning
        // super's result still lets the IME handle the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasFocus()) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface KeyboardListener {
        void onKeyboardVisibilityChanged(boolean shown);
    }
}
