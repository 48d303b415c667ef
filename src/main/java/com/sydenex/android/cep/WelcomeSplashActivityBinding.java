/*
 * Base binding for the splash layout: it keeps two animation views and the root layout as final
 * fields, each set once by the subclass constructor, and declares no bindable values.
 */
package com.sydenex.android.cep;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class WelcomeSplashActivityBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView bottleAnimation ;

    @NonNull
    public final LottieAnimationView circularAnimation ;

    /**
     * Root of the layout; the subclass passes slot 0 here.
     */
    @NonNull
    public final ConstraintLayout rootLayout ;

    public WelcomeSplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView bottleAnimation, LottieAnimationView circularAnimation, ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottleAnimation = bottleAnimation;
        this.circularAnimation = circularAnimation;
        this.rootLayout = rootLayout;
    }

}
