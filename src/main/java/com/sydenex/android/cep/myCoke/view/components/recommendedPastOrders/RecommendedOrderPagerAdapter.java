/*
 * Maps the orders pager onto fragments. Page 0 is always the toggle page, and each later page
 * shows one view model entry, offset by one. With no entries it still reports two pages, the
 * toggle page and one empty-state page; isEmptyState carries that choice from getCount to getItem.
 */
package com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class RecommendedOrderPagerAdapter extends FragmentStatePagerAdapter {
    public RecommendedPastOrdersViewModel viewModel;
    public boolean isEmptyState;

    public RecommendedOrderPagerAdapter(FragmentManager fragmentManager, RecommendedPastOrdersViewModel viewModel) {
        super(fragmentManager);
        this.viewModel = viewModel;
    }

    @Override
    public int getCount() {
        // Three entries give four pages, with positions 1 to 3 showing entries 0 to 2. Zero
        // entries give two pages.
        if (viewModel.getCount() == 0) {
            isEmptyState = true;
            return 2;
        } else {
            isEmptyState = false;
            return viewModel.getCount() + 1;
        }

    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        if (position == 0) {
            return RecommendedOrderToggleFragment.newInstance(viewModel);
        } else {
            // Uses isEmptyState as last set by getCount, so in the empty case position 1 becomes
            // index 0 with the empty flag set.
            return RecommendedPastOrderFragment.newInstance(viewModel, position - 1, isEmptyState);
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // forces pages to be recreated when the data set changes
        return POSITION_NONE;
    }
}
