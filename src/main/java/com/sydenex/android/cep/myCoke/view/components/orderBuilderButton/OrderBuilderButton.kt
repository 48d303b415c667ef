/*
 * A layout that inflates the order builder start button into itself in setup and passes a click
 * listener on to that button. setOnOrderBuilderClickListener acts only once setup has created the
 * binding, so setup must be called first.
 */
package com.sydenex.android.cep.myCoke.view.components.orderBuilderButton

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.sydenex.android.cep.OrderBuilderButtonBinding
import com.sydenex.android.cep.R
import com.sydenex.android.loggingsdk.util.LogUtil

class OrderBuilderButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {
    var binding: OrderBuilderButtonBinding? = null

    /**
     * Has no effect until setup has inflated the binding, because buttonOrderBuilderStart is reached through
     * it.
     */
    fun setOnOrderBuilderClickListener(onclickListener: View.OnClickListener) {
        LogUtil.i("Start pressed on order builder button")

        binding?.buttonOrderBuilderStart?.setOnClickListener(onclickListener)
    }

    fun setup(fragment: Fragment) {
        LogUtil.i("Setup called")

        // The button is attached to this layout, and the fragment itself, not its view lifecycle,
        // becomes the binding's lifecycle owner.
        binding = DataBindingUtil.inflate(
            fragment.layoutInflater,
            R.layout.order_builder_button,
            this,
            true
        )

        binding?.lifecycleOwner = fragment
    }
}
