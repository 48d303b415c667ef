/*
 * Tab layout that, before the normal measure, raises the minimum width of every tab narrower than
 * an equal share of the available width to that share.
 */
package com.sydenex.android.cep.base.infrastructure.components;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class FCTabLayout extends TabLayout
{
	/**
	 *
	 *
	 * constructors
	 *
	 *
	 */
	public FCTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 *
	 *
	 * overrides
	 *
	 *
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		try {
			// Example: a width of 1080 with 4 tabs gives a share of 270, so a tab measured at 200
			// gets a minimum of 270; with no tabs the division throws, and the catch skips to the
			// normal measure.
			int myWidth = MeasureSpec.getSize(widthMeasureSpec);
			// split the views
			int tabWidth = myWidth / getTabCount();

			for (int i = 0; i < getTabCount(); ++i) {
				// calculate the width
				Tab tab = getTabAt(i);
				int width = tab != null ? tab.view.getMeasuredWidth() : tabWidth;

				// check if we are less than the tab space.
				if (width < tabWidth) {
					tab.view.setMinimumWidth(tabWidth);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Runs after the minimums are set, so they take effect in this pass.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
