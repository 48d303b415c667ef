/*
 * Holds typed references to the settings screen's views, arranged in numbered sections of titles,
 * values, arrows and dividers, together with the SettingsViewModel the layout reads. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores each view argument once in its final field. The one @Bindable field is the only mutable
 * state and stays null until a view model is assigned. The toolbar is kept as its own nested
 * binding, so its views are reached through commonToolbar.
 */
package com.sydenex.android.cep.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.base.infrastructure.components.FCTextView;
import com.sydenex.android.cep.myCoke.view.components.loading.Loading;
import com.sydenex.android.cep.myCoke.view.home.settings.SettingsViewModel;

/**
 * Abstract, so a subclass must supply the binding steps ViewDataBinding declares abstract before
 * an instance can exist.
 */
public abstract class McActivitySettingsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ToolbarCustomMyCokeBinding commonToolbar;
    @NonNull
    public final FCTextView defaultAddressTextView;
    /**
     * SwitchCompat is a two-state switch. Its checked state lives in the widget and is read or
     * changed through SwitchCompat methods, since this class keeps no copy of it.
     */
    @NonNull
    public final SwitchCompat defaultAddressToggle;
    @NonNull
    public final Loading loadingIndicator;
    /**
     * The five icon fields are AppCompatImageView, which supports image and background tinting on
     * older platform versions.
     */
    @NonNull
    public final AppCompatImageView myCokeFavIcon;
    @NonNull
    public final AppCompatImageView myCokeHelpIcon;
    @NonNull
    public final AppCompatImageView myCokeMapIcon;
    @NonNull
    public final AppCompatImageView myCokeNotificationIcon;
    @NonNull
    public final AppCompatImageView myCokeOrderIcon;
    @NonNull
    public final FCTextView myCokeOrderTitle;
    /**
     * Dividers are typed as plain View because only their position and visibility can be changed
     * through this binding.
     */
    @NonNull
    public final View sectionOneDivider;
    @NonNull
    public final FCTextView sectionThreeTitle;
    @NonNull
    public final FCTextView sectionThreeFirstValue;
    /**
     * The four arrow fields are plain ImageView, unlike the AppCompat icons above.
     */
    @NonNull
    public final ImageView sectionThreeHelpArrow;
    @NonNull
    public final View sectionThreeMiddleDivider;
    @NonNull
    public final FCTextView sectionThreeSecondValue;
    @NonNull
    public final View sectionThreeTopDivider;
    @NonNull
    public final FCTextView sectionFiveTitle;
    @NonNull
    public final View sectionTwoBottomDivider;
    @NonNull
    public final FCTextView sectionTwoFirstTitle;
    @NonNull
    public final FCTextView sectionTwoFirstValue;
    @NonNull
    public final ImageView sectionTwoSplitArrow;
    @NonNull
    public final View sectionTwoThirdDivider;
    @NonNull
    public final FCTextView sectionTwoSecondTitle;
    @NonNull
    public final FCTextView sectionTwoSecondValue;
    @NonNull
    public final ImageView sectionTwoTermsArrow;
    @NonNull
    public final View sectionTwoTopDivider;
    @NonNull
    public final FCTextView sectionFiveFirstValue;
    @NonNull
    public final FCTextView sectionFiveSecondValue;
    @NonNull
    public final FCTextView sectionFiveThirdValue;
    @NonNull
    public final FCTextView sectionFiveFourthValue;
    @NonNull
    public final ImageView sectionFiveHelpArrow;
    @NonNull
    public final View sectionFourthDivider;
    @Bindable
    public SettingsViewModel mSettingsViewModel;

    public McActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backButton, ToolbarCustomMyCokeBinding commonToolbar, FCTextView defaultAddressTextView, SwitchCompat defaultAddressToggle, Loading loadingIndicator, AppCompatImageView myCokeFavIcon, AppCompatImageView myCokeHelpIcon, AppCompatImageView myCokeMapIcon, AppCompatImageView myCokeNotificationIcon, AppCompatImageView myCokeOrderIcon, FCTextView myCokeOrderTitle, View sectionOneDivider, FCTextView sectionThreeTitle, FCTextView sectionThreeFirstValue, ImageView sectionThreeHelpArrow, View sectionThreeMiddleDivider, FCTextView sectionThreeSecondValue, View sectionThreeTopDivider, FCTextView sectionFiveTitle, View sectionTwoBottomDivider, FCTextView sectionTwoFirstTitle, FCTextView sectionTwoFirstValue, ImageView sectionTwoSplitArrow, View sectionTwoThirdDivider, FCTextView sectionTwoSecondTitle, FCTextView sectionTwoSecondValue, ImageView sectionTwoTermsArrow, View sectionTwoTopDivider, FCTextView sectionFiveFirstValue, FCTextView sectionFiveSecondValue, FCTextView sectionFiveThirdValue, FCTextView sectionFiveFourthValue, ImageView sectionFiveHelpArrow, View sectionFourthDivider) {
        // Has to run before any field assignment; ViewDataBinding sizes its listener array for
        // observed fields from the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.commonToolbar = commonToolbar;
        this.defaultAddressTextView = defaultAddressTextView;
        this.defaultAddressToggle = defaultAddressToggle;
        this.loadingIndicator = loadingIndicator;
        this.myCokeFavIcon = myCokeFavIcon;
        this.myCokeHelpIcon = myCokeHelpIcon;
        this.myCokeMapIcon = myCokeMapIcon;
        this.myCokeNotificationIcon = myCokeNotificationIcon;
        this.myCokeOrderIcon = myCokeOrderIcon;
        this.myCokeOrderTitle = myCokeOrderTitle;
        this.sectionOneDivider = sectionOneDivider;
        this.sectionThreeTitle = sectionThreeTitle;
        this.sectionThreeFirstValue = sectionThreeFirstValue;
        this.sectionThreeHelpArrow = sectionThreeHelpArrow;
        this.sectionThreeMiddleDivider = sectionThreeMiddleDivider;
        this.sectionThreeSecondValue = sectionThreeSecondValue;
        this.sectionThreeTopDivider = sectionThreeTopDivider;
        this.sectionFiveTitle = sectionFiveTitle;
        this.sectionTwoBottomDivider = sectionTwoBottomDivider;
        this.sectionTwoFirstTitle = sectionTwoFirstTitle;
        this.sectionTwoFirstValue = sectionTwoFirstValue;
        this.sectionTwoSplitArrow = sectionTwoSplitArrow;
        this.sectionTwoThirdDivider = sectionTwoThirdDivider;
        this.sectionTwoSecondTitle = sectionTwoSecondTitle;
        this.sectionTwoSecondValue = sectionTwoSecondValue;
        this.sectionTwoTermsArrow = sectionTwoTermsArrow;
        this.sectionTwoTopDivider = sectionTwoTopDivider;
        this.sectionFiveFirstValue = sectionFiveFirstValue;
        this.sectionFiveSecondValue = sectionFiveSecondValue;
        this.sectionFiveThirdValue = sectionFiveThirdValue;
        this.sectionFiveFourthValue = sectionFiveFourthValue;
        this.sectionFiveHelpArrow = sectionFiveHelpArrow;
        // Last of the final fields; the constructor leaves mSettingsViewModel unassigned, so it is
        // null at this point.
        this.sectionFourthDivider = sectionFourthDivider;
    }
}
