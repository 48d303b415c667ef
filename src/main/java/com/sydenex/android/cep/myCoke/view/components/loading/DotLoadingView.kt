/*
 * Draws three dots that light up one after another and then fade out together, repeating until the
 * view leaves the window. The constructor inflates the dot layout, onFinishInflate looks up the
 * dots and starts the first cycle, and the companion functions run each cycle by posting steps on
 * a main-thread Handler. Each cycle posts the next cycle as its last step, so removing the
 * handler's callbacks on detach ends the chain, and the animationStopped flag then lets a later
 * attach start it again.
 */
package com.sydenex.android.cep.myCoke.view.components.loading

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.sydenex.android.cep.R

class DotLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    lateinit var firstDot: View
    lateinit var secondDot: View
    lateinit var thirdDot: View

    /**
     * Bound to the main looper, so every posted step runs on the UI thread where the dots may be
     * animated.
     */
    private val animationHandler = Handler(Looper.getMainLooper())
    /**
     * True only between a detach and the next attach, which keeps the first attach after
     * onFinishInflate from starting a second chain.
     */
    private var animationStopped = false

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.START
        inflate(context, R.layout.dot_container_view, this)
    }


    override fun onFinishInflate() {
        super.onFinishInflate()

        firstDot = findViewById(R.id.dot1)
        secondDot = findViewById(R.id.dot2)
        thirdDot = findViewById(R.id.dot3)
        startAnimation()
    }

    /**
     * Reads firstDot, so it must run only after onFinishInflate has assigned the three dots. One
     * fade-in animator is shared by the dots in turn, while each dot gets its own fade-out
     * animator because the three fade-outs start at the same moment and an Animator has one
     * target.
     */
    fun startAnimation(){

        val dotFadeInAnimation = AnimatorInflater.loadAnimator(context, R.animator.fade_in)
        val dotFadeOutAnimation1 = AnimatorInflater.loadAnimator(firstDot.context, R.animator.fade_out)
        val dotFadeOutAnimation2 = AnimatorInflater.loadAnimator(firstDot.context, R.animator.fade_out)
        val dotFadeOutAnimation3 = AnimatorInflater.loadAnimator(firstDot.context, R.animator.fade_out)

        scheduleDotAnimations(
            dotFadeInAnimation,
            this,
            animationHandler,
            400L, // Delay time between each dot
            dotFadeOutAnimation1,
            dotFadeOutAnimation2,
            dotFadeOutAnimation3
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animationStopped) {
            animationStopped = false
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        // Passing null removes every pending step, including the one that would start the next
        // cycle.
        animationHandler.removeCallbacksAndMessages(null)
        animationStopped = true
        super.onDetachedFromWindow()
    }

    companion object {
        fun scheduleDotAnimations(
            dotFadeInAnimation: Animator, view: DotLoadingView, handler: Handler,
            delayTime: Long, dotFadeOutAnimation1: Animator, dotFadeOutAnimation2: Animator,
            dotFadeOutAnimation3: Animator
        ) {

            // With delayTime 400: the first dot fades in at 0 ms, the second at 400, the third at
            // 800, all fade out at 1200, and the next cycle starts at 1600.
            val secondDelay = delayTime
            val thirdDelay = delayTime * 2
            val animationReset = delayTime * 3
            val animationLoop = delayTime * 4

            dotFadeInAnimation.setTarget(view.firstDot)
            dotFadeInAnimation.start()

            handler.postDelayed({
                animateSecondDot(dotFadeInAnimation, view)
            }, secondDelay)

            handler.postDelayed({
                animateThirdDot(dotFadeInAnimation, view)
            }, thirdDelay)

            handler.postDelayed({
                animateAllDots(dotFadeOutAnimation1, view, dotFadeOutAnimation2, dotFadeOutAnimation3)
            }, animationReset)

            // Posting the next cycle instead of calling it directly keeps the loop off the call
            // stack, and the same animator instances are reused every cycle.
            handler.postDelayed({
                loopDotAnimations(
                    dotFadeInAnimation,
                    view,
                    handler,
                    delayTime,
                    dotFadeOutAnimation1,
                    dotFadeOutAnimation2,
                    dotFadeOutAnimation3
                )
            }, animationLoop)
        }

        fun animateSecondDot(dotFadeInAnimation: Animator, view: DotLoadingView) {
            dotFadeInAnimation.setTarget(view.secondDot)
            dotFadeInAnimation.start()
        }

        fun animateThirdDot(dotFadeInAnimation: Animator, view: DotLoadingView) {
            dotFadeInAnimation.setTarget(view.thirdDot)
            dotFadeInAnimation.start()
        }

        fun animateAllDots(
            dotFadeOutAnimation1: Animator,
            view: DotLoadingView,
            dotFadeOutAnimation2: Animator,
            dotFadeOutAnimation3: Animator
        ) {
            dotFadeOutAnimation1.setTarget(view.firstDot)
            dotFadeOutAnimation1.start()

            dotFadeOutAnimation2.setTarget(view.secondDot)
            dotFadeOutAnimation2.start()

            dotFadeOutAnimation3.setTarget(view.thirdDot)
            dotFadeOutAnimation3.start()
        }

        fun loopDotAnimations(
            dotFadeInAnimation: Animator,
            view: DotLoadingView,
            handler: Handler,
            delayTime: Long,
            dotFadeOutAnimation1: Animator,
            dotFadeOutAnimation2: Animator,
            dotFadeOutAnimation3: Animator
        ) {
            scheduleDotAnimations(
                dotFadeInAnimation,
                view,
                handler,
                delayTime,
                dotFadeOutAnimation1,
                dotFadeOutAnimation2,
                dotFadeOutAnimation3
            )
        }
    }
}
