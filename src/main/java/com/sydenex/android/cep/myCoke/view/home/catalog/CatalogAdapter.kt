/*
 * Drives the catalog RecyclerView: a header row with sign-in, outlet selector and filters, one row
 * per product, and a footer. updateDetails replaces the products and ordering flags all at once.
 * Product rows subscribe to the view model's cart LiveData and send quantity changes, focus
 * changes and image taps to CatalogProductQtyInteraction. The latest cart emission is kept in one
 * shared list, which button clicks and the keyboard Done action read to compute quantities. Binds
 * that carry a payload only refresh the quantity field, and CatalogViewHolder's text watcher then
 * recomputes the buttons.
 */
package com.sydenex.android.cep.myCoke.view.home.catalog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.CatalogFooterBinding
import com.sydenex.android.cep.CatalogHeaderBinding
import com.sydenex.android.cep.CatalogProductItemBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.ProductListDetails
import com.sydenex.android.cep.myCoke.provider.cart.CartRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.ChangeOutletState
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.OutletSelector
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel

/**
 * outletStateCallback reaches the header's outlet selector only when no trademark is set.
 * signInCallback goes to the header's sign-in component, and catalogProductQtyInteraction goes to
 * every product row and holder.
 */
@StabilityInferred(parameters = 0)
class CatalogAdapter(
    private val catalogViewModel: CatalogViewModel,
    private val outletStateCallback: (state: ChangeOutletState) -> Unit,
    private val catalogProductQtyInteraction: CatalogProductQtyInteraction,
    private val signInCallback: () -> Unit
) :
    RecyclerView.Adapter<CatalogViewHolder>() {

    private var listener: CatalogListener? = null
    /**
     * Row i+1 shows products[i], so the empty default still yields two items, the header and the
     * footer.
     */
    private var products: List<Product> = ArrayList()
    /**
     * These three flags come from the last updateDetails and are passed unchanged to
     * showProductDetails; fsOrdering also decides whether rows show the quantity controls.
     */
    private var creditBlock = false
    private var customerClass13 = false
    private var fsOrdering = true
    /**
     * Null until a header row is created; closeOutletSelector uses it to dismiss the dialog.
     */
    private var outletSelector: OutletSelector? = null
    /**
     * Shared by all rows and empty until the cart LiveData first emits to any row.
     */
    private var cartItems: List<ShoppingCartProductListModel> = emptyList()
    /**
     * Holds one cart observer per row binding, so a recycled binding drops its old product's
     * observer before it gets a new one.
     */
    private val cartObservers = HashMap<CatalogProductItemBinding, Observer<List<ShoppingCartProductListModel>>>()

    fun setListener(listener: CatalogListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDetails(productListDetails: ProductListDetails) {
        products = productListDetails.productList
        creditBlock = productListDetails.creditBlock
        customerClass13 = productListDetails.customerClass13
        fsOrdering = productListDetails.isFSOrdering

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Example: 3 products give 5 items, with the header at 0, products at 1 to 3 and the
        // footer at 4.
        return products.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // 12 and 13 must match the cases in onCreateViewHolder; product rows fall back to the
            // default type.
            position == 0 -> 12

            position == products.count() + 1 -> 13

            else -> super.getItemViewType(position)
        }
    }

    fun closeOutletSelector() {
        outletSelector?.dismissDialog()
    }


    override fun onBindViewHolder(holder: CatalogViewHolder, position: Int) {
        if (position == 0 && holder.binding is CatalogHeaderBinding) {
            // Reads the view model's LiveData, not the adapter's list; INVISIBLE rather than GONE
            // keeps the header's space while the list is empty.
            holder.binding.filterGroup.visibility =
                if (catalogViewModel.productListLiveData.value != null &&
                    !catalogViewModel.productListLiveData.value?.productList.isNullOrEmpty()
                ) View.VISIBLE else View.INVISIBLE

        } else if (position > 0 && position <= products.count()) {
            val binding = (holder.binding as CatalogProductItemBinding)
            val product = products[position - 1]
            binding.product = product

            // Uses discountText's current line count, which is 0 before the view has been laid
            // out.
            val labelDetails = AppUtility.getProductCodeText(
                holder.itemView.context,
                product.sku,
                product.barcode,
                binding.discountText.lineCount
            )

            holder.binding.discountText.text = labelDetails

            // Visibility is set on every bind because rows are recycled across updateDetails calls
            // that may change fsOrdering.
            if (!fsOrdering) {
                binding.stockContainer.visibility = View.GONE
            } else {
                binding.stockContainer.visibility = View.VISIBLE

                // Subscribing at bind time ties the observer to the product this binding now
                // shows.
                observeCart(binding, product)

                // With no signed-in user, focusing the field sends onQuantityChanged with an empty
                // sku and name and drops focus. Otherwise each focus change is reported as
                // onHiddenChanged, with true on focus loss and the bind-time position.
                binding.quantityInput.setOnFocusChangeListener { editText, focus ->
                    if (focus && UserRepository.getInstance().user.value == null) {
                        catalogProductQtyInteraction.onQuantityChanged("", 1, "", 1)
                        editText.clearFocus()
                    } else {
                        catalogProductQtyInteraction.onHiddenChanged(!focus, position)
                    }
                }

                binding.addButton.setOnClickListener {
                    // Reads the shared cartItems at click time, so it uses the latest emission. A
                    // base quantity of 4 sends 3 here, and removeButton below sends 5.
                    val newQuantity = FilterProduct.getBaseQuantity(cartItems, product.sku) - 1
                    catalogProductQtyInteraction.onQuantityChanged(product.sku, newQuantity, product.name, 1)
                }

                binding.removeButton.setOnClickListener {
                    val newQuantity = FilterProduct.getBaseQuantity(cartItems, product.sku) + 1
                    catalogProductQtyInteraction.onQuantityChanged(product.sku, newQuantity, product.name, 1)
                }
            }

            // Set whatever the value of fsOrdering, so details stay reachable when the quantity
            // controls are hidden.
            binding.productImage.setOnClickListener {
                catalogProductQtyInteraction.showProductDetails(
                    product, creditBlock, customerClass13, fsOrdering
                )
            }
        }

        // Makes every expression re-evaluate and apply now rather than on the next frame, so the
        // recycled row shows this item's values at once.
        holder.binding.invalidateAll()
        holder.binding.executePendingBindings()
    }

    override fun onBindViewHolder(
        holder: CatalogViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // A non-empty payload refreshes only the quantity field of a product row; header and
        // footer rows do nothing with payloads.
        if (payloads.isNotEmpty()) {
            if (position > 0 && position <= products.count()) {
                val binding = (holder.binding as CatalogProductItemBinding)
                binding.quantityInput.apply {
                    // Setting the same text again fires CatalogViewHolder's TextWatcher, which
                    // recomputes index and the button states; the cursor then goes to the end.
                    setText(this.text.toString())
                    setSelection(binding.quantityInput.text?.length ?: 0)
                }
                binding.invalidateAll()
                binding.executePendingBindings()
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Every bind replaces the row's subscription, which ends with the activity. Each emission
     * overwrites the shared cartItems and updates this binding.
     */
    private fun observeCart(binding: CatalogProductItemBinding, product: Product) {
        val originalCartLiveData = catalogViewModel.cartItems

        // The binding object stays with its holder across recycling, so this removes the observer
        // left by the previous product.
        cartObservers.remove(binding)?.let { originalCartLiveData.removeObserver(it) }
        val observer = Observer<List<ShoppingCartProductListModel>> { cartList ->
            cartItems = cartList

            val cartQuantity = FilterProduct.getBaseQuantity(cartList, product.sku)
            val reservedQuantity = FilterProduct.sumQuantity(cartItems, product.sku)

            // Example: a base of 2 and a reserved amount of 3 give index 5 and quantity 3;
            // quantity later bounds addButton in the holder's watcher.
            binding.index = cartQuantity + reservedQuantity
            binding.quantity = reservedQuantity
            binding.favorite = CartRepository.getInstance().loading.value
            // The tag follows the cart's base entry for this sku; with no entry, the separator is
            // left unchanged.
            applyItemTag(binding.root.context, binding, FilterProduct.findBaseProduct(cartList, product.sku))
            binding.executePendingBindings()
        }
        cartObservers[binding] = observer
        // The row's context must be a FragmentActivity. LiveData replays its latest value once the
        // activity is started, so existing cart data fills the row at once.
        originalCartLiveData.observe(binding.root.context as FragmentActivity, observer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogViewHolder {
        var binding: ViewDataBinding
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType: 12 is the header, 13 the footer and anything else a
        // product row.
        when (viewType) {
            12 -> {
                binding = CatalogHeaderBinding.inflate(layoutInflater, parent, false)
                binding.lifecycleOwner = parent.context as FragmentActivity
                binding.viewModel = catalogViewModel
                //Set Up SignIn Component
                binding.signInComponent.setup(
                    parent.context as FragmentActivity,
                    signInCallback
                )

                // With no trademark, the selector gets the full outlet list and the state callback.
                // Otherwise it gets only selectedOutletList and an empty callback.
                if (catalogViewModel.tradeMark.isNullOrEmpty()) {
                    binding.outletSelector.setup(
                        parent.context as FragmentActivity,
                        catalogViewModel.outletList,
                        null,
                        catalogViewModel.selectedOutlet,
                        false,
                        this.outletStateCallback
                    )
                } else {
                    binding.outletSelector.setup(
                        parent.context as FragmentActivity,
                        catalogViewModel.selectedOutletList(),
                        null,
                        catalogViewModel.selectedOutlet,
                        false,
                        {}
                    )
                }

                // Each new header overwrites this, so closeOutletSelector reaches only the latest
                // one.
                outletSelector = binding.outletSelector
            }

            13 -> {
                binding = CatalogFooterBinding.inflate(layoutInflater, parent, false)
                binding.lifecycleOwner = parent.context as FragmentActivity
                binding.viewModel = catalogViewModel
            }

            else -> {
                binding = CatalogProductItemBinding.inflate(layoutInflater, parent, false)

                // Read at creation, so a later change of fsOrdering alters visibility on bind but
                // does not add or remove this listener.
                if (fsOrdering) {
                    binding.stockContainer.visibility = View.VISIBLE

                    binding.quantityInput.setOnEditorActionListener { v, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            v.clearFocus()
                            v.text?.let {
                                // binding.product is set in onBindViewHolder, so the product is
                                // looked up when the action happens and follows recycling.
                                val product = binding.product
                                if (product != null) {
                                    val reservedQuantity =
                                        FilterProduct.sumQuantity(cartItems, product.sku)
                                    val newQuantity = AppUtility.parseIntSafe(it.toString())
                                    // Sends only the amount above what is reserved: with 3
                                    // reserved, typing 5 sends 2 and typing 2 sends 0.
                                    val quantityToAdd =
                                        if (newQuantity > reservedQuantity) newQuantity - reservedQuantity else 0
                                    catalogProductQtyInteraction.onQuantityChanged(
                                        product.sku, quantityToAdd, product.name, 1
                                    )
                                }
                            }
                        }
                        false
                    }
                } else {
                    binding.stockContainer.visibility = View.GONE
                }
            }
        }

        return CatalogViewHolder(binding, catalogProductQtyInteraction)
    }

    override fun onViewDetachedFromWindow(holder: CatalogViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Detaches the binding from its observed data; the cart observer stays registered until
        // the row is rebound or the activity ends.
        holder.binding.unbind()
    }

    private fun applyItemTag(
        context: Context, binding: CatalogProductItemBinding, item: ShoppingCartProductListModel?
    ) {
        // A null item or an empty key does nothing, so the separator keeps whatever background it
        // had.
        if (!item?.easyOrderKey.isNullOrEmpty()) {
            val shape = AppCompatResources.getDrawable(context, R.drawable.easy_order_tag)
            shape?.let {
                // mutate gives this row its own drawable state, so the tint does not change other
                // uses of the same resource; keys other than the three below keep the drawable's
                // own colour.
                val wrappedDrawable = DrawableCompat.wrap(it).mutate()
                when (item?.easyOrderKey) {
                    "PRELOAD" -> DrawableCompat.setTint(
                        wrappedDrawable, context.getColor(R.color.contractual_item)
                    )

                    "OS" -> DrawableCompat.setTint(
                        wrappedDrawable, context.getColor(R.color.order_smart_item)
                    )

                    "ORDPLUS" -> DrawableCompat.setTint(
                        wrappedDrawable, context.getColor(R.color.recommended_item)
                    )
                }
                binding.separator.background = DrawableCompat.wrap(wrappedDrawable)
            }
        }
    }

    companion object
}
