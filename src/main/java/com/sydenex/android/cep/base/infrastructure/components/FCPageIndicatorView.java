/*
 * Three-dot page indicator that inflates its layout into itself and marks the current page by
 * enabling one dot. Every constructor inflates the binding and selects page 0, so setCurrentItem
 * can be called as soon as the view exists.
 */
package com.sydenex.android.cep.base.infrastructure.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.sydenex.android.cep.PageIndicatorViewBinding;
import com.sydenex.android.cep.R;
import com.sydenex.android.loggingsdk.util.LogUtil;

public class FCPageIndicatorView extends FrameLayout {

    public PageIndicatorViewBinding binding;

    public FCPageIndicatorView(@NonNull Context context) {
        super(context);
        inflateBinding();
    }

    public FCPageIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    public FCPageIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    /**
     * Final because it runs from the constructors, where an override would see a partly built
     * subclass.
     */
    public final void inflateBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.layout_page_indicator,
                this,
                true);
        // Starts with the first dot enabled.
        setCurrentItem(0);
    }

    public void resetIndicators() {
        binding.pageIndicator1.setEnabled(false);
        binding.pageIndicator2.setEnabled(false);
        binding.pageIndicator3.setEnabled(false);
    }

    /**
     * Disables all dots first, so only one stays enabled. For example, setCurrentItem(1) leaves
     * only pageIndicator2 enabled, while a position outside 0 to 2 leaves every dot disabled and
     * only logs.
     */
    public void setCurrentItem(int position) {
        resetIndicators();
        switch (position) {
            case 0:
                binding.pageIndicator1.setEnabled(true);
                break;
            case 1:
                binding.pageIndicator2.setEnabled(true);
                break;
            case 2:
                binding.pageIndicator3.setEnabled(true);
                break;
            default:
                LogUtil.i("No action");
        }
    }
}
