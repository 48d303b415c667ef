/*
 * Bottom navigation bar that, after each layout pass, forces every item's icon visible and applies
 * custom fonts to each item's small and large labels. It walks the Material library's internal
 * child structure, so its casts depend on that hierarchy.
 */
package com.sydenex.android.cep.base.infrastructure.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydenex.android.cep.R;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.internal.BaselineLayout;

/**
 * RestrictedApi is suppressed because BottomNavigationItemView and BaselineLayout are
 * library-internal classes.
 */
@SuppressLint("RestrictedApi")
public  class FCBottomNavigationView extends BottomNavigationView {

    public FCBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Child 0 is taken as the menu view holding one item view per entry. Each item is expected
        // to hold the icon at index 0 and a BaselineLayout with small and large labels at index 1;
        // any other structure throws ClassCastException.
        ViewGroup mbnmv = (ViewGroup) getChildAt(0);
        final int childCount = mbnmv.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final BottomNavigationItemView itemView = (BottomNavigationItemView) mbnmv.getChildAt(i);
            View icon = itemView.getChildAt(0);
            BaselineLayout itemLayout = (BaselineLayout) itemView.getChildAt(1);
            TextView smallLabel = (TextView) itemLayout.getChildAt(0);
            TextView largeLabel = (TextView) itemLayout.getChildAt(1);
            icon.setVisibility(View.VISIBLE);

            Drawable icons = itemView.getItemData().getIcon().getConstantState().newDrawable();
            icons.setColorFilter(ContextCompat.getColor(smallLabel.getContext(), R.color.bottom_nav_item_color),
                    PorterDuff.Mode.MULTIPLY);

            // Fonts are applied in a posted runnable so they run after the current layout pass;
            // because onLayout repeats, a runnable is posted again on every layout.
            itemView.post(() -> {
                TCCCUnityTextFontConverter.applyFontResource(smallLabel.getContext(), smallLabel, R.string.font_unity_text_regular);
                TCCCUnityTextFontConverter.applyFontResource(largeLabel.getContext(), largeLabel, R.string.font_unity_text_medium);
            });


        }
    }
}
