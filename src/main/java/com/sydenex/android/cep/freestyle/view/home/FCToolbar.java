/*
 * Extends the Toolbar so that listener registrations and navigation clicks are written to the log,
 * and so that touches reaching the bar itself are reported as unconsumed. The static binding
 * adapter sets a child view's horizontal placement inside a Toolbar from a layout attribute.
 */
package com.sydenex.android.cep.freestyle.view.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.BindingAdapter;

import com.sydenex.android.loggingsdk.util.LogUtil;

public class FCToolbar extends Toolbar {
    public FCToolbar(Context context) {
        super(context);
    }

    public FCToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FCToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Runs when a layout sets centerInToolbar on a view. It only acts on a view whose layout
     * params are Toolbar.LayoutParams, so views in other parents are left untouched. A null value
     * counts as false and gives START. setLayoutParams is called again so that the changed gravity
     * is applied in the next layout pass.
     */
    @BindingAdapter({"centerInToolbar"})
    public static void setCenterInToolbar(View view, Boolean center) {
        if (!(view.getLayoutParams() instanceof LayoutParams)) {
            return;
        }

        LayoutParams lp = (LayoutParams) view.getLayoutParams();

        if (Boolean.TRUE.equals(center)) {
            lp.gravity = Gravity.CENTER;
        } else {
            lp.gravity = Gravity.START;
        }

        view.setLayoutParams(lp);
    }

    /**
     * Toolbar's own touch handling still runs through super. Returning false reports the event as
     * unconsumed, so after a down event the rest of the gesture is not delivered here and the
     * parent gets the chance to handle it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return false;
    }

    @Override
    public void setNavigationOnClickListener(View.OnClickListener listener) {
        // A null listener clears the navigation listener here and is not wrapped below.
        super.setNavigationOnClickListener(listener);
        LogUtil.i("FCToolbar: setNavigationOnClickListener");

        // For a non-null listener, this second registration replaces the first, so only the logging
        // wrapper stays attached.
        // The wrapper forwards each click to the given listener.
        if (listener != null) {
            super.setNavigationOnClickListener(v -> {
                LogUtil.i("FCToolbar: navigation clicked");
                listener.onClick(v);
            });
        }

    }

    /**
     * Only logs the registration; the listener is handed to the View as given.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener listener) {
        super.setOnClickListener(listener);
        LogUtil.i("FCToolbar: setOnClickListener");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setOnTouchListener(OnTouchListener l) {
        super.setOnTouchListener(l);
        LogUtil.i("FCToolbar: setOnTouchListener");
    }
}
