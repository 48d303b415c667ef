/*
 * A RecyclerView for the cart. Its three constructors pass straight through to RecyclerView. Both
 * setup overloads end up installing a LinearLayoutManager built from the view's own context.
 */
package com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShoppingCartProductList : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle)

    /**
     * Of the work done here, only the layout manager is set. The lifecycle owner and callback
     * arguments are accepted but do not change the result.
     */
    fun setupLayoutManager(
        lifecycleOwner: LifecycleOwner,
        onUpdate: ShoppingCartListItemInteract
    ) {
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * An activity is passed directly as the lifecycle owner.
     */
    fun setup(activity: FragmentActivity, onUpdate: ShoppingCartListItemInteract) =
        setupLayoutManager(activity, onUpdate)
    /**
     * A fragment passes its view lifecycle owner rather than itself, so the owner follows the
     * fragment's view and not the fragment.
     */
    fun setup(fragment: Fragment, onUpdate: ShoppingCartListItemInteract) =
        setupLayoutManager(fragment.viewLifecycleOwner, onUpdate)
}
