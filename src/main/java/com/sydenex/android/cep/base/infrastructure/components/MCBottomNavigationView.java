/*
 * Bottom navigation bar that, after each layout pass, forces every item icon visible and sets the
 * item labels' fonts: regular for the small label and bold for the large one.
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

@SuppressLint("RestrictedApi")
public class MCBottomNavigationView extends BottomNavigationView {

    public MCBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The base layout runs first, so the menu view and its item views exist and are placed
        // before they are changed.
        super.onLayout(changed, left, top, right, bottom);
        // The menu view is the first child; each item's icon and its BaselineLayout of small and
        // large labels are looked up by the library's ids (their nesting differs between versions).
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        // The menu view is taken as child 0, and each of its children is cast to an item view; the
        // loop repeats on every layout pass.
        for (int i = 0, size = menuView.getChildCount(); i < size; i++) {
            BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
            View icon = item.findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view);
            BaselineLayout layout = item.findViewById(com.google.android.material.R.id.navigation_bar_item_labels_group);
            // Takes the small label as child 0 and the large label as child 1 of the labels group.
            TextView smallLabel = (TextView) layout.getChildAt(0);
            TextView largeLabel = (TextView) layout.getChildAt(1);
            // The icon is set visible on every pass, whatever state the base layout left it in.
            icon.setVisibility(VISIBLE);
            Drawable navIcon = item.getItemData().getIcon()
                    .getConstantState().newDrawable();
            navIcon.setColorFilter(ContextCompat.getColor(smallLabel.getContext(), R.color.bottom_nav_item_color), PorterDuff.Mode.MULTIPLY);
            // Posting defers the font change until after the current layout pass; because onLayout
            // runs again later, the fonts are set again each time.
            item.post(() -> {
                TCCCUnityTextFontConverter.applyFontResource(smallLabel.getContext(), smallLabel, R.string.font_unity_text_regular);
                TCCCUnityTextFontConverter.applyFontResource(largeLabel.getContext(), largeLabel, R.string.font_unity_text_bold);
            });
        }
    }
}
