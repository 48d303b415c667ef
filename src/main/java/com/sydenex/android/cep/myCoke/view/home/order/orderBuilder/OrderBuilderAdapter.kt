/*
 * Drives a RecyclerView that shows one leading row followed by one row per entry of the view
 * model's product list. The leading row is a header carrying the outlet selector and filter bar,
 * or, while the loading-state LiveData is true, a network error row with a retry button. View type
 * and item id both switch on that flag. Product rows subscribe to viewModel.cartProducts through
 * observeProduct, which caches the latest cart list in cartProducts and updates the row's
 * quantity, label and tag colour. Quantity edits, button taps and icon taps read that cached list
 * and report through BuilderProductQtyInteraction.
 */
package com.sydenex.android.cep.myCoke.view.home.order.orderBuilder

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.BuilderHeaderBinding
import com.sydenex.android.cep.OrderBuilderProductListCellBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.databinding.NetworkErrorItemBinding
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.OrderBuilderProductListViewHolder
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelector
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.cep.myCoke.view.home.catalog.FilterProduct
import com.sydenex.android.cep.myCoke.view.home.order.OrderMediator
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * The lifecycle owner scopes cart observers and product cell bindings, the view model supplies the
 * product list, cart LiveData and flags, and productQtyInteraction receives quantity changes,
 * product selections, focus changes and retries.
 */
class OrderBuilderAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: OrderBuilderViewModel,
    private val productQtyInteraction: BuilderProductQtyInteraction
) :
    RecyclerView.Adapter<OrderBuilderProductListViewHolder>() {
    /**
     * Assigned each time a header row is created in onCreateViewHolder, so it holds the most
     * recently created header's selector.
     */
    private var outletSelector: OutletSelector? = null
    /**
     * Every product row's observer writes the same LiveData emission here, so all click handlers
     * share one cached cart list; it stays empty until the first emission arrives.
     */
    private var cartProducts: List<ShoppingCartProductListModel> = emptyList()
    /**
     * Keyed by cell binding so a recycled cell drops its previous observer before observing for
     * its new product; without this, the cell would keep repainting with the old product's
     * quantities. An entry is replaced only when observeProduct runs again for that binding.
     */
    private val cartObservers =
        mutableMapOf<OrderBuilderProductListCellBinding, Observer<List<ShoppingCartProductListModel>>>()

    init {
        // Stable ids must be enabled before the adapter is attached to a RecyclerView; getItemId
        // supplies them.
        setHasStableIds(true)
    }

    /**
     * One extra row for the header or error row, so a null or empty list still gives a count of 1,
     * and 5 products give 6 rows.
     */
    override fun getItemCount(): Int = (viewModel.productList.value?.size ?: 0) + 1

    // Position 0 is either the header (12) or the network error row (13)
    override fun getItemId(position: Int): Long = when {
        // Reads the same loading flag as getItemViewType, so the leading row's id changes whenever
        // its view type does.
        position == 0 -> if (viewModel.loadingStateLive.value == true)
            13L else 12L
        else -> viewModel.productList.value?.get(position - 1)?.sku?.hashCode()?.toLong() ?: 0
    }

    /**
     * Product rows fall back to the default view type 0, which onCreateViewHolder routes to its
     * else branch.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> if (viewModel.loadingStateLive.value == true)
            13 else 12
        else -> super.getItemViewType(position)
    }

    override fun onBindViewHolder(
        holder: OrderBuilderProductListViewHolder,
        position: Int
    ) {
        when {
            // The binding type was fixed by the view type at creation, so it decides between
            // header and error handling here.
            position == 0 -> {
                if (holder.binding is BuilderHeaderBinding) {

                    // With products present or credit blocked, the header wraps its content; with
                    // 0 products and no credit block it fills the parent's height.
                    if ((viewModel.productList.value?.size ?: 0) > 0 || viewModel.isCreditBlocked) {
                        val params = LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                        )
                        (holder.binding).rootLayout.layoutParams = params
                    } else {
                        val params = LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                        )
                        (holder.binding).rootLayout.layoutParams = params
                    }

                    (holder.binding).filterBar.filterGroup.visibility =
                        if (viewModel.productList.value.isNullOrEmpty()) View.INVISIBLE
                        else View.VISIBLE

                } else {
                    // Error row: sets margins of 16 on every side (setMargins takes pixels), makes
                    // the row visible and wires the retry button.
                    with(holder.binding as NetworkErrorItemBinding) {
                        val params = rootLayout.layoutParams as MarginLayoutParams
                        params.setMargins(
                            16,
                            16,
                            16,
                            16
                        )
                        rootLayout.layoutParams = params

                        val marginEnd =
                            (rootLayout.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
                        rootLayout.visibility = View.VISIBLE

                        // Retry asks the interaction to reset and hides the error row at once,
                        // without waiting for the loading flag to change.
                        retryButton.setOnClickListener {
                            productQtyInteraction.reset()
                            rootLayout.visibility = View.GONE
                        }
                    }

                }

            }

            // Product rows occupy positions 1 through list size; each position maps to list index
            // position minus one.
            position > 0 && position <= (viewModel.productList.value?.size ?: 0) -> {

                with(holder.binding as OrderBuilderProductListCellBinding) {

                    // When either flag is set, the cell is hidden and all of the per-product setup
                    // below is skipped.
                    if (viewModel.isCreditBlocked || viewModel.isCustomerClass13) {
                        rootLayout.visibility = View.GONE
                    } else {
                        val listPosition = position - 1
                        // limit receives the zero-based list index, e.g. position 3 gives 2.
                        limit = listPosition

                        // getOrNull gives null when the index is past the list's end; the
                        // null-checked product uses below and the empty label pair cover that
                        // case.
                        val product =
                            (viewModel.productList.value ?: emptyList()).getOrNull(listPosition)?.product

                        rootLayout.visibility = View.VISIBLE

                        // Each bind replaces this binding's cart observer, and that observer is
                        // also what fills cartProducts for the click handlers.
                        product?.let { observeProduct(this, it) }
                            ?: run { labelCountPair = Pair("", 0) }

                        // Builds the product code text from the SKU and barcode, passing
                        // stockText's current line count.
                        val productDetail = AppUtility.getProductCodeText(
                            holder.itemView.context,
                            product?.sku, product?.barcode,
                            stockText.lineCount
                        )

                        stockText.text = productDetail

                        // Quantity change listeners
                        quantityInput.setOnEditorActionListener { view, actionId, _ ->
                            if (actionId == EditorInfo.IME_ACTION_DONE) {
                                // Only the IME Done action commits the typed quantity.
                                val quantityText = view.text
                                view.clearFocus()
                                quantityText?.let {
                                    product?.let {
                                        val currentQuantityInCart =
                                            FilterProduct.sumQuantity(
                                                cartProducts,
                                                product.sku
                                            )
                                        // Only the amount above what is already in the cart is
                                        // sent: if sumQuantity gives 4 and the user types 10, 6 is
                                        // sent; typing 3 sends 0.
                                        val givenQuantity = AppUtility.parseIntSafe(quantityText.toString())
                                        var finalQuantity: Int = 0
                                        if (givenQuantity > currentQuantityInCart) {
                                            finalQuantity = givenQuantity - currentQuantityInCart
                                        }
                                        productQtyInteraction.updateProductQuantity(
                                            product.sku, finalQuantity, product.name, 1
                                        )

                                    }
                                }
                            }
                            // Returning false leaves the action unconsumed, so the default IME
                            // handling still runs.
                            false
                        }

                        // Sends the cart's base quantity minus one, e.g. base 2 sends 1, computed
                        // from the cached cartProducts rather than the text field.
                        decrementButton.setOnClickListener {
                            product?.let { myProduct ->

                                var newQuantity = FilterProduct.getBaseQuantity(
                                    cartProducts,
                                    myProduct.sku
                                )

                                productQtyInteraction.updateProductQuantity(
                                    myProduct.sku, newQuantity - 1,
                                    myProduct.name, 1
                                )
                            }
                        }

                        // Sends the cart's base quantity plus one, e.g. base 2 sends 3.
                        incrementButton.setOnClickListener {
                            product?.let { myProduct ->
                                val newQuantity = FilterProduct.getBaseQuantity(
                                    cartProducts,
                                    myProduct.sku
                                )
                                productQtyInteraction.updateProductQuantity(
                                    myProduct.sku, newQuantity + 1,
                                    myProduct.name, 1
                                )
                            }

                        }

                        // Rereads the list at click time and navigates to the catalog trademark
                        // search only when that entry has a trademark.
                        bottomDivider.setOnClickListener {
                            val listModel = (viewModel.productList.value ?: emptyList()).getOrNull(listPosition)
                            if (listModel?.hasTrademark() == true) {
                                // Redirect to catalog
                                LogUtil.i("Redirecting to catalog")

                                val orderMediator = OrderMediator()
                                orderMediator.navigate(
                                    holder.itemView.context,
                                    "TO_CATALOG_SEARCH_TRADEMARK",
                                    viewModel.productList.value?.get(listPosition)?.trademark
                                )

                            }
                        }

                        // Selects the product only while its list entry is marked available,
                        // passing false for both flags.
                        iconImage.setOnClickListener {
                            product?.let { myProduct ->
                                val listModel = (viewModel.productList.value ?: emptyList()).getOrNull(listPosition)
                                if (listModel?.available == true) {
                                    productQtyInteraction.onProductSelected(
                                        myProduct,
                                        false,
                                        false
                                    )
                                }
                            }

                        }

                        // Losing focus reports hidden as true, using the adapter position captured
                        // at bind time.
                        quantityInput.setOnFocusChangeListener { _, hasFocus ->
                            productQtyInteraction.setItemHidden(
                                !hasFocus,
                                position
                            )
                        }
                    }

                }

            }
        }

        // Re-evaluates every binding expression and applies it immediately, so the row is current
        // before it is drawn.
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(
        holder: OrderBuilderProductListViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Any non-empty payload only refreshes: product rows re-set their own text and move the
        // cursor to the end, and other rows do nothing.
        if (payloads.isNotEmpty()) {
            if (position > 0 && position <= (viewModel.productList.value?.size ?: 0)) {
                with(holder.binding as OrderBuilderProductListCellBinding) {
                    quantityInput.setText(quantityInput.text.toString())
                    quantityInput.setSelection(quantityInput.text?.length ?: 0)
                    invalidateAll()
                    executePendingBindings()
                }

            }
            // Skips the full bind, so listeners and the cart observer from the last full bind stay
            // in place.
            return
        } else if (position == 0) {
            if (holder.binding is BuilderHeaderBinding) {
                holder.binding.invalidateAll()
                holder.binding.executePendingBindings()
            } else {
                holder.binding.invalidateAll()
                holder.binding.executePendingBindings()
            }
        } else {
            holder.binding.invalidateAll()
            holder.binding.executePendingBindings()
        }
        // With no payloads, the base implementation calls the two-argument onBindViewHolder, which
        // runs the full bind.
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Swaps this binding's cart observer for one tied to the given product. The new observer fires
     * with the current cart list once the lifecycle owner is active.
     */
    private fun observeProduct(
        binding: OrderBuilderProductListCellBinding,
        it: Product
    ) {
        cartObservers.remove(binding)?.let { viewModel.cartProducts.removeObserver(it) }
        val observer = Observer<List<ShoppingCartProductListModel>> { newList ->
            cartProducts = newList

            val quantityInCart =
                FilterProduct.getBaseQuantity(
                    cartProducts,
                    it.sku
                )
            val currentQuantity =
                FilterProduct.sumQuantity(
                    cartProducts,
                    it.sku
                )
            val productFromCart = FilterProduct.findBaseProduct(cartProducts, it.sku)

            // The label count adds base and summed quantities, e.g. base 2 and sum 5 give 7; the
            // quantity field shows the sum alone.
            val totalQuantity = quantityInCart + currentQuantity

            val easyOrderValue = productFromCart?.easyOrderValue
            val quantityTagPair = Pair(easyOrderValue ?: "", totalQuantity)

            binding.labelCountPair = quantityTagPair
            binding.quantity = currentQuantity

            val easyOrderKey = productFromCart?.easyOrderKey

            // The tag is tinted only for a non-empty easy-order key; otherwise the cell's tag
            // background is left as it was.
            if (!easyOrderKey.isNullOrEmpty()) {
                val backgroundDrawable = AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.easy_order_tag
                )
                backgroundDrawable?.compatTint(easyOrderKey, binding)
            }

            binding.executePendingBindings()
        }
        cartObservers[binding] = observer
        // Tied to lifecycleOwner, so LiveData removes this observer when the owner is destroyed.
        viewModel.cartProducts.observe(lifecycleOwner, observer)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderBuilderProductListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = when (viewType) {
            12 -> {
                val builderHeaderBinding = BuilderHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                // Header and error rows use the hosting activity as lifecycle owner, so the
                // parent's context must be a FragmentActivity; product cells use the adapter's
                // owner instead.
                builderHeaderBinding.setLifecycleOwner(parent.context as FragmentActivity)
                builderHeaderBinding.viewModel = viewModel
                // Each new header sets up its outlet selector with the view model's outlets.
                builderHeaderBinding.outletSelector.setup(
                    parent.context as FragmentActivity,
                    viewModel.outlets
                )

                outletSelector = builderHeaderBinding.outletSelector
                builderHeaderBinding
            }

            13 -> {
                val networkErrorBinding = NetworkErrorItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                networkErrorBinding
                    .setLifecycleOwner(parent.context as FragmentActivity)
                networkErrorBinding
            }

            else -> {
                DataBindingUtil.inflate<OrderBuilderProductListCellBinding>(
                    inflater,
                    R.layout.order_builder_product_list_cell,
                    parent,
                    false
                ).apply {
                    setViewModel(this@OrderBuilderAdapter.viewModel)
                    lifecycleOwner = this@OrderBuilderAdapter.lifecycleOwner
                }
            }
        }


        return OrderBuilderProductListViewHolder(binding)
    }

    /**
     * Mutating the wrapped drawable keeps the tint from affecting other users of the same drawable
     * resource. Keys other than the three listed leave it untinted.
     */
    private fun Drawable.compatTint(
        easyOrderKey: String,
        binding: OrderBuilderProductListCellBinding
    ) {
        val wrapped = DrawableCompat.wrap(this).mutate()
        with(binding.root.context) {
            when (easyOrderKey) {
                "ORDPLUS" -> DrawableCompat.setTint(
                    wrapped,
                    getColor(R.color.recommended_item)
                )
                "OS" -> DrawableCompat.setTint(wrapped, getColor(R.color.order_smart_item))
                "PRELOAD" -> DrawableCompat.setTint(
                    wrapped,
                    getColor(R.color.contractual_item)
                )
            }
        }

        // Sizes the vertical text from the root layout's current height, which is 0 until that
        // layout has been laid out.
        binding.verticalText.minWidth = binding.rootLayout.height
        binding.verticalText.background = DrawableCompat.wrap(wrapped)
    }

    companion object


}
