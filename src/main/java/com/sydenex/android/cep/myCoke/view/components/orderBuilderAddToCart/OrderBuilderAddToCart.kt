/*
 * A layout that inflates the add-to-cart component into itself and slides it in or out as an
 * observed item count changes. Either setup overload inflates the binding and gets the view model,
 * then hands off to configure. Configure wires the callbacks, records the cart type and observes
 * the count. Each new count goes to updateVisibility, and both animations call it again when they
 * end, so the view follows the latest count.
 */
package com.sydenex.android.cep.myCoke.view.components.orderBuilderAddToCart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.OrderBuilderAddToCartBinding
import com.sydenex.android.cep.R
import com.sydenex.android.loggingsdk.util.LogUtil

class OrderBuilderAddToCart @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {

    /**
     * Chooses how updateVisibility reacts to a count: HIDE_IF_EMPTY slides the view, SHOW_IF_EMPTY
     * switches visibility at once, and DEFAULT only logs.
     */
    enum class CartType {
        HIDE_IF_EMPTY, SHOW_IF_EMPTY, DEFAULT;
    }

    var binding: OrderBuilderAddToCartBinding? = null
    var viewModel: OrderBuilderAddToCartViewModel? = null
    private var cartType: CartType = CartType.DEFAULT
    /**
     * Set only in the animation end callbacks, so it keeps its old value while a slide runs. It
     * starts false, so in HIDE_IF_EMPTY a first count of 0 starts no animation.
     */
    private var shown: Boolean = false

    private fun hideCart() {
        if (shown) {
            animateHide(this)
        }
    }

    private fun showCart() {
        if (!shown) {
            animateShow(this)
        }
    }

    /**
     * Called by the count observer and again after each animation. In HIDE_IF_EMPTY, counts of 0
     * and then 3 hide the cart if it is shown and then show it if it is hidden. In SHOW_IF_EMPTY,
     * 0 gives VISIBLE and 3 gives INVISIBLE, which keeps the view's layout space.
     */
    fun updateVisibility(amount: Int) {
        when (cartType) {
            CartType.HIDE_IF_EMPTY -> {
                if (amount == 0) {
                    hideCart()
                } else {
                    showCart()
                }
            }
            CartType.SHOW_IF_EMPTY -> {
                visibility = if (amount == 0) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
            CartType.DEFAULT -> {
                LogUtil.i("No action for default when changing visibility")
            }
        }
    }

    /**
     * The callbacks and the view model's amount are set only when a view model exists, but the
     * cart type and the observer are set in both cases. LiveData sends the current value once the
     * owner is active, so the first visibility update needs no separate call.
     */
    private fun configure(
        lifecycle: LifecycleOwner,
        onSelected: OrderBuilderAddToCartSelected,
        onClear: OrderBuilderAddToCartClear,
        itemCount: MutableLiveData<Int>,
        cartType: CartType
    ) {
        if (viewModel == null) {
            LogUtil.i("Setup called with missing view model")
        } else {
            LogUtil.i("Setup called")

            binding?.selected = onSelected
            binding?.clear = onClear

            // From here the view model's amount is the caller's object, so the animation end
            // callbacks read the latest count from it.
            viewModel?.amount = itemCount
        }

        // Set before observing, so the first count that is delivered uses this cart type.
        this.cartType = cartType

        itemCount.observe(
            lifecycle,
            Observer { count ->
                updateVisibility(count)
            }
        )
    }

    fun setup(
        fragmentActivity: FragmentActivity,
        onSelected: OrderBuilderAddToCartSelected,
        onClear: OrderBuilderAddToCartClear,
        itemCount: MutableLiveData<Int>,
        cartType: CartType
    ) {
        // Inflates with attachToRoot true, so the component's views become children of this
        // layout.
        binding = DataBindingUtil.inflate(
            fragmentActivity.layoutInflater,
            R.layout.order_builder_add_to_cart_component,
            this,
            true
        )
        // Scoped to the activity, so components set up with the same activity get the same view
        // model instance.
        viewModel = ViewModelProvider(fragmentActivity).get(OrderBuilderAddToCartViewModel::class.java)
        binding?.lifecycleOwner = fragmentActivity
        binding?.addToCartViewModel = viewModel

        // The paint flags are only read here; they are not changed.
        binding?.clearButton?.paintFlags

        configure(fragmentActivity, onSelected, onClear, itemCount, cartType)
    }

    fun setup(
        fragment: Fragment,
        onSelected: OrderBuilderAddToCartSelected,
        onClear: OrderBuilderAddToCartClear,
        itemCount: MutableLiveData<Int>,
        cartType: CartType
    ) {
        binding = DataBindingUtil.inflate(
            fragment.layoutInflater,
            R.layout.order_builder_add_to_cart_component,
            this,
            true
        )
        // Scoped to the fragment, unlike the activity overload.
        viewModel = ViewModelProvider(fragment).get(OrderBuilderAddToCartViewModel::class.java)
        binding?.lifecycleOwner = fragment
        binding?.addToCartViewModel = viewModel

        // Reads the fragment's view lifecycle owner, which is available only while the fragment
        // has a view, so this setup belongs after the view exists.
        configure(fragment.viewLifecycleOwner, onSelected, onClear, itemCount, cartType)
    }

    /**
     * Slides the view down by its own height, for example 120 px over 500 ms, and then marks it
     * GONE. No fillAfter is set here; the GONE at the end removes the view instead.
     */
    private fun animateHide(view: View, duration: Int = 500) {
        // Made visible first so the slide can be seen.
        view.visibility = View.VISIBLE

        val animate = TranslateAnimation(
            0f, 0f,
            0f, view.height.toFloat()
        )

        animate.duration = duration.toLong()
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                shown = false
                view.visibility = View.GONE

                // Re-checks the count, which may have changed during the slide. If it has not
                // changed, the shown guard stops another animation from starting.
                viewModel?.amount?.value?.let { updateVisibility(it) }
            }

            override fun onAnimationStart(animation: Animation?) { }
        })

        view.startAnimation(animate)
    }

    /**
     * Slides the view up from one height below its place back to its place, and fillAfter keeps it
     * at the end position.
     */
    private fun animateShow(view: View, duration: Int = 500) {
        view.visibility = View.VISIBLE

        val animate = TranslateAnimation(
            0f, 0f,
            view.height.toFloat(), 0f
        )

        animate.duration = duration.toLong()
        animate.fillAfter = true
        animate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                shown = true

                // Same re-check as after hiding: a count that fell to 0 in the meantime starts the
                // hide.
                viewModel?.amount?.value?.let { updateVisibility(it) }
            }

            override fun onAnimationStart(animation: Animation?) { }
        })

        view.startAnimation(animate)
    }
}
