/*
 * Runs the product detail screen: it reads an outlet and a product from the launching intent's
 * extras and binds them into the data-binding layout backed by ProductDetailViewModel. Two
 * repository LiveData streams keep it current: observeQuantity feeds showProduct, and observeItems
 * refreshes cartItems along with the bound quantity and stockLimit. The plus and minus buttons,
 * the focus listener and the text watcher all read those values, and they send changes through
 * updateProductQuantity. Observing the view model's state toggles the loading view or reports
 * errors. When the product has more than one image, a ViewPager2 slider replaces the single image,
 * and a dot row from addIndicators follows the current page through highlightIndicator.
 */
package com.sydenex.android.cep.myCoke.view.home.productDetail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.base.view.base.CartBadgeActivity
import com.sydenex.android.cep.databinding.ProductDetailActivityBinding
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList.ShoppingCartProductListModel
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.cep.myCoke.view.home.catalog.FilterProduct
import com.sydenex.android.loggingsdk.util.LogUtil

class ProductDetailActivity : CartBadgeActivity() {

    /**
     * Latest cart list from observeItems. It starts empty, so a plus or minus tap before the first
     * emission computes from an empty list.
     */
    var cartItems: List<ShoppingCartProductListModel> = listOf()

    /**
     * Rebuilds the page-indicator row with one square CardView per image, each wrapping an
     * ImageView that highlightIndicator later colors. It is only called when there are at least
     * two images.
     */
    fun addIndicators(count: Int) {
        binding.contentContainer.removeAllViews() // clear old dots
        repeat(count) { index ->
            val dot = CardView(this).apply {

                // Every dot except the last gets a trailing margin, so three images give three
                // dots with two gaps between them.
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.margin_8),
                    resources.getDimensionPixelSize(R.dimen.margin_8)
                ).also { params ->

                    if (index != count - 1) params.marginEnd =
                        resources.getDimensionPixelSize(R.dimen.margin_10)

                }
                // A rounded, flat card, so the dot casts no shadow.
                radius = resources.getDimension(R.dimen.margin_20)
                cardElevation = 0f
                // highlightIndicator finds this ImageView with getChildAt(0), so it must remain
                // the card's first child.
                addView(
                    ImageView(this@ProductDetailActivity).apply {
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                )
            }
            binding.contentContainer.addView(dot)
        }
    }

    /**
     * Lazy, so setContentView inflates and attaches the layout on first access, which happens in
     * onCreate after super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ProductDetailActivityBinding>(
            this,
            R.layout.activity_product_detail
        )
    }
    /**
     * Null when there is no "OUTLET" extra. onCreate then hides detailsLayout, and
     * onCreateOptionsMenu passes false to setNonOrdering.
     */
    var outlet: Outlet? = null

    /**
     * Builds the database, DAO, repository and factory chain. ViewModelProvider only uses the
     * factory when no ProductDetailViewModel exists yet for this activity, and it keeps the
     * instance across configuration changes.
     */
    private val viewModel by lazy {
        val appDatabase = AppDatabase.getDatabase(this)
        val virtualCartDao = appDatabase.getVirtualCartDao()
        val virtualCartRepository = VirtualCartRepository(virtualCartDao)
        val virtualCartViewModelFactory =
            ProductDetailViewModelFactory(
                application,
                virtualCartRepository
            )
        ViewModelProvider(
            this,
            virtualCartViewModelFactory
        )[ProductDetailViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i("")
        // Needed so LiveData bound in the layout updates while the activity is active.
        binding.lifecycleOwner = this
        binding.productDetailViewModel = viewModel

        // Typed parcelable lookup on API 33+, checked cast below it
        outlet = intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("OUTLET", Outlet::class.java)
            } else {
                extras.getParcelable<Parcelable>("OUTLET") as? Outlet
            }
        }

        // Same versioned lookup for the product. Every later use is wrapped in product?.let, so
        // without a product the observers and buttons do nothing.
        val product = intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("PRODUCT", Product::class.java)
            } else {
                extras.getParcelable<Parcelable>("PRODUCT") as? Product
            }
        }
        // Built from the product's sku and barcode, which are both null when no product was
        // passed.
        val label: String =
            AppUtility.getProductCodeText(
                this, product?.sku, product?.barcode,
                binding.stockText.lineCount
            )

        binding.stockText.text = label

        if (outlet != null) {
            binding.detailsLayout.visibility = View.VISIBLE
        } else {
            binding.detailsLayout.visibility = View.GONE
        }

        // With no outlet these views receive null values, but detailsLayout is already hidden in
        // that case.
        binding.priceText.text = outlet?.outletNameWithID
        binding.titleText.text = outlet?.streetAddress
        binding.descriptionText.text =
            String.format(getString(R.string.store_number), outlet?.storeNumber)

        val isCreditBlocked = intent.extras?.getBoolean("CREDIT_BLOCK", false) ?: false
        val isClass13 = intent.extras?.getBoolean("CUSTOMER_CLASS_13", false) ?: false

        // Ordering actions are shown only when FS ordering is enabled
        val isFSOrdering = intent.extras?.getBoolean("IS_FS_ORDERING", true) ?: true
        binding.actionsLayout.visibility = if (isFSOrdering) View.VISIBLE else View.GONE

        // Per-SKU quantity stream. A null emission is passed to showProduct as 1.
        product?.let {
            viewModel.virtualCartRepository
                .observeQuantity(it.sku)
                .observe(this) { qty ->
                    val availableQty = qty ?: 1
                    viewModel.showProduct(it, availableQty)
                }
        }

        setupToolbar(binding.toolbar.toolbar)
        setTitle(R.string.product_detail)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        // Replaces the default back handling, so the view model's sync starts before the screen
        // closes.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.startSync()
            finish()
        }

        // PENDING shows the loader and SUCCESS hides it. ERROR either navigates to the deactivated
        // screen for DEACTIVATED_USER_TYPE, or shows an analytics error titled with the screen
        // name and hides the loader.
        viewModel.state.observe(this) { state ->
            if (state is ProductDetailState.ERROR) {

                if (state.exception.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                    BaseMediator().navigate(this, "TO_DEACTIVATED_SCREEN", true)
                } else {
                    val title: String = getString(R.string.product_detail)
                    showAnalyticsError(
                        AnalyticError(title, ""),
                        null,
                        null
                    )
                    binding.loadingView.hide()
                }

            } else if (state is ProductDetailState.PENDING) {
                binding.loadingView.show()

            } else {
                binding.loadingView.hide()
            }
        }

        // The plus step starts from the cart's base quantity for this SKU, so a base of 4 sends 5.
        // After the first text change, afterTextChanged replaces this listener.
        binding.secondaryButton.setOnClickListener {
            product?.let { currentProduct ->
                val newQty = FilterProduct.getBaseQuantity(
                    cartItems,
                    currentProduct.sku
                ) + 1
                viewModel.updateProductQuantity(
                    currentProduct.name,
                    currentProduct.sku, newQty, 1
                )
            }
        }

        // An adapter exists only when the product has an image list. Otherwise count becomes 0 and
        // the static image is used.
        val adapter = product?.images?.let {
            ProductImageSliderAdapter(it)
        }
        binding.imagePager.adapter = adapter

        binding.imagePager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        val count = adapter?.itemCount ?: 0

        // With 0 or 1 images the static productImage shows and the pager and dots are hidden. With
        // 3 images, three dots are built and the first is highlighted.
        if (count > 1) {

            binding.productImage.visibility = View.GONE
            binding.imagePager.visibility = View.VISIBLE
            binding.contentContainer.visibility = View.VISIBLE
            addIndicators(count)
            highlightIndicator(0)

            // Keeps the highlighted dot in step with swipes.
            binding.imagePager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    highlightIndicator(position)
                }
            })
        } else {
            binding.productImage.visibility = View.VISIBLE
            binding.imagePager.visibility = View.GONE
            binding.contentContainer.visibility = View.GONE
        }

        // The minus step starts from the same base, so a base of 1 sends 0.
        binding.primaryButton.setOnClickListener {
            product?.let { currentProduct ->
                val newQty = FilterProduct.getBaseQuantity(
                    cartItems,
                    currentProduct.sku
                ) - 1
                viewModel.updateProductQuantity(
                    currentProduct.name,
                    currentProduct.sku, newQty, 1
                )
            }
        }

        // Caches the list for the buttons and shows base plus session quantity, with stockLimit
        // set to the session sum. For example, base 2 and session 3 display 5 with a limit of 3.
        viewModel
            .virtualCartRepository
            .observeItems()
            .observe(this) { cartList: List<ShoppingCartProductListModel> ->
                cartItems = cartList

                product?.let { currentProduct ->
                    val baseQuantity = FilterProduct
                        .getBaseQuantity(
                            cartList, currentProduct.sku
                        )

                    val sessionQuantity = FilterProduct
                        .sumQuantity(cartList, currentProduct.sku)

                    binding.quantity = baseQuantity + sessionQuantity

                    binding.stockLimit = sessionQuantity
                }
            }

        // On both gaining and losing focus, this listener recomputes the displayed quantity and
        // limit from the cached cartItems, resetting whatever was typed.
        binding.quantityInput.addTextChangedListener(textChangedListener)
        // Focus listener for quantity input (outside TextWatcher)
        binding.quantityInput.setOnFocusChangeListener { _, hasFocus ->
            product?.let { currentProduct ->

                val baseQuantity = FilterProduct
                    .getBaseQuantity(
                        cartItems, currentProduct.sku
                    )

                val sessionQuantity = FilterProduct
                    .sumQuantity(cartItems, currentProduct.sku)

                binding.quantity = baseQuantity + sessionQuantity

                binding.stockLimit = sessionQuantity
            }
        }
    }

    /**
     * Only afterTextChanged does work. It re-reads the product from the intent because onCreate's
     * local value is not visible to this property.
     */
    private val textChangedListener = object : TextWatcher {
        override fun beforeTextChanged(newQty: CharSequence?, start: Int, before: Int, after: Int) {
            // NO-OP
        }

        override fun onTextChanged(newQty: CharSequence?, start: Int, before: Int, after: Int) {
            // NO-OP

        }

        override fun afterTextChanged(newQty: Editable) {

            val product = intent.extras?.let { extras ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelable("PRODUCT", Product::class.java)
                } else {
                    extras.getParcelable<Parcelable>("PRODUCT") as? Product
                }
            }

            // The parsed value gates the buttons: plus stays enabled below 999, and minus only
            // above stockLimit, or above 0 when the limit is unset. A limit of 3 with 3 typed
            // disables minus.
            val qty = AppUtility.parseIntSafe(newQty.toString())
            binding.quantity = qty
            binding.secondaryButton.isEnabled = qty < 999
            binding.primaryButton.isEnabled = qty > (binding.stockLimit ?: 0)

            // Replaces onCreate's listeners, so later taps step from the typed value rather than
            // from the cart's base quantity.
            binding.primaryButton.setOnClickListener {
                product?.let { currentProduct ->
                    viewModel.updateProductQuantity(
                        currentProduct.name,
                        currentProduct.sku, qty - 1, 1
                    )
                }
            }
            binding.secondaryButton.setOnClickListener {
                product?.let { currentProduct ->
                    viewModel.updateProductQuantity(
                        currentProduct.name,
                        currentProduct.sku, qty + 1, 1
                    )
                }
            }

            // Shows the minus capsule above 1. It shows the trash capsule at 1 or below, or when
            // the field is empty.
            if (qty > 1 && newQty.toString().isNotEmpty()) {
                binding.primaryButton.setBackgroundResource(R.drawable.ic_capsule_minus_icon)
            } else {
                binding.primaryButton.setBackgroundResource(R.drawable.ic_capsule_trash_icon)

            }

            // Keeps the cursor at the end of the field after each edit.
            binding.quantityInput.text?.let { text ->
                binding.quantityInput.setSelection(text.length)
            }
            product?.let { currentProduct ->
                val availableQuantity =
                    FilterProduct.sumQuantity(cartItems, currentProduct.sku)
                val qty: Int = AppUtility.parseIntSafe(qty.toString())

                // Sends only the amount above the session sum, otherwise 0. Typing 7 with a
                // session of 5 sends 2, and typing 4 sends 0.
                val delta = if (qty > availableQuantity) qty - availableQuantity else 0
                viewModel.updateProductQuantity(
                    currentProduct.name,
                    currentProduct.sku, delta, 1
                )
            }
        }
    }

    /**
     * setNonOrdering receives true when an outlet was passed. The menu is inflated before
     * setupMenuClicks and before the base call.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_product_detail, menu)
        setNonOrdering(outlet != null)
        setupMenuClicks(
            menu
        )
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Colors the dot at position coke_red and every other dot gray_silver. Safe casts skip any
     * child that is not a CardView holding an ImageView first.
     */
    private fun highlightIndicator(position: Int) {
        for (i in 0 until binding.contentContainer.childCount) {
            val dot = binding.contentContainer.getChildAt(i) as? CardView
            val imageView = dot?.getChildAt(0) as? ImageView
            if (i == position) {
                imageView?.setBackgroundColor(getColor(R.color.coke_red))
            } else {
                imageView?.setBackgroundColor(getColor(R.color.gray_silver))
            }
        }
    }
}
