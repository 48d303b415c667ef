package com.sydenex.android.cep.myCoke.view.components.shoppingCartProductList

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import com.sydenex.android.cep.ListItem
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.utils.MutableLiveData
import com.sydenex.android.cep.myCoke.extensions.toDecimalComma
import com.sydenex.android.cep.myCoke.model.BundleInformationItem
import com.sydenex.android.cep.myCoke.model.Filter
import com.sydenex.android.cep.myCoke.model.OrderItem
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.ProductBundleDetail
import com.sydenex.android.cep.myCoke.model.SimulateOrderItem
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductNameComparatorModel

/**
 * The model class for the Shopping Cart RecyclerView items.
 *
 * @property name the name of the product
 * @property sku the sku number of the product
 * @property _netPrice the price of the product after any discounts have been applied
 * @property _unitPrice the original price of the product before any discounts have been applied
 * @property _savings the value of any discount applied to the product
 * @property quantity the quantity of the product to be purchased
 * @property tradeMark the trademark(s) of the product
 * @property parentItem the identifier code of the parent item
 * @property image the image of the product
 * @property available whether the product is available for purchase
 * @property bundleInformationItem the bundle information of this product, if any
 * @property showBundleErrorMessage whether or not to display the bundle error message for this product
 * @property buttonsState the current state of the item's buttons
 * @property xBias the horizontal bias value of the item
 * @property dXClose the dX value of the closed state
 * @property newProduct Flag to identify if the product is new.
 * @property status Contains status id.
 * @property id represents the primary key for Room
 * @property upc the barcode associated with this product
 *
 * @constructor constructs an instance of [ShoppingCartProductListModel]
 */
@Entity(
    tableName = "virtual_cart",
    indices = [Index(value = ["sku", "parentItem"], unique = true)]
)
data class ShoppingCartProductListModel(
    override val name: String,
    @ColumnInfo(name = "sku") val sku: String,
    var _netPrice: String,
    var _unitPrice: String,
    var _savings: String,
    var quantity: Int,
    var tradeMark: String,
    val parentItem: String,
    @Ignore val image: String?,
    @Ignore var available: Boolean,
    @Ignore val bundleInformationItem: BundleInformationItem?,
    @Ignore val bundleDetail: ProductBundleDetail?,
    @Ignore val showBundleErrorMessage: Boolean = false,
    @Ignore val isLimitedStock: Boolean = false,
    @Ignore val buttonsState: MutableLiveData<ButtonsState> = MutableLiveData(ButtonsState.CLOSED),
    @Ignore var xBias: MutableLiveData<Float> = MutableLiveData(0f),
    @Ignore var dXClose: Float = 0f,
    @Ignore val newProduct: Boolean = false,
    val status: Int = 0,
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @Ignore val upc: String = "",
    val easyOrderKey: String = "",
    val easyOrderValue: String = "",
    val injectedItemQty: Int = 0,
    val isEditableItem: Int = 0,
    @Ignore var filter: List<Filter>?,
    @Ignore var sortBy: String = ""
) : ProductNameComparatorModel, ListItem {

    /** Creates a model from the stored identifiers and quantities of a cart entry. */
    constructor(sku: String = "", name: String = "", quantity: Int = 0, status: Int = 0, parentItem: String = "000000", easyOrderKey: String = "", easyOrderValue: String = "", injectedItemQty: Int = 0, isEditableItem: Int = 0) : this(
        name = name,
        sku = sku,
        _netPrice = "",
        _unitPrice = "",
        _savings = "",
        quantity = quantity,
        tradeMark = "",
        parentItem = parentItem.ifBlank { "000000" },
        image = "",
        available = false,
        bundleInformationItem = null,
        bundleDetail = null,
        showBundleErrorMessage = false,
        isLimitedStock = false,
        buttonsState = MutableLiveData(ButtonsState.CLOSED),
        xBias = MutableLiveData(0F),
        dXClose = 0F,
        status = status,
        newProduct = false,
        easyOrderKey = easyOrderKey,
        easyOrderValue = easyOrderValue,
        injectedItemQty = injectedItemQty,
        isEditableItem = isEditableItem,
        filter = null
    )

    /**
     * Creates an available model from a simulated order item and its product.
     *
     * @param simulateOrderItem the simulated order item.
     * @param product the product of the item.
     */
    constructor(simulateOrderItem: SimulateOrderItem, product: Product) : this(
        name = product.name,
        sku = product.sku,
        _netPrice = simulateOrderItem.netPrice,
        _unitPrice = simulateOrderItem.unitPrice,
        _savings = simulateOrderItem.savings,
        quantity = simulateOrderItem.quantity,
        tradeMark = product.tradeMark,
        parentItem = simulateOrderItem.parentItem.ifBlank { "000000" },
        image = product.productImage,
        available = true,
        bundleInformationItem = product.bundleInformationItem,
        bundleDetail = product.bundleDetail.getOrNull(0),
        showBundleErrorMessage = simulateOrderItem.multipleCheck,
        isLimitedStock = product.isLimitedStock,
        newProduct = product.isNewProduct(),
        upc = product.barcode,
        easyOrderKey = simulateOrderItem.easyOrderItem?.recommendationSourceKey ?: "",
        easyOrderValue = simulateOrderItem.easyOrderItem?.recommendationSourceValue ?: "",
        injectedItemQty = simulateOrderItem.easyOrderItem?.quantity ?: 0,
        isEditableItem = if (simulateOrderItem.easyOrderItem?.isEditable == true) 1 else 0,
        filter = product.filter,
        sortBy = ""
    )

    /**
     * Creates an available model from an order item.
     *
     * @param orderItem the order item
     */
    constructor(orderItem: OrderItem) : this(
        name = orderItem.name,
        sku = orderItem.articleCode,
        _netPrice = "",
        _unitPrice = "",
        _savings = "",
        quantity = orderItem.amount,
        tradeMark = orderItem.trademark,
        parentItem = orderItem.parentItem.ifBlank { "000000" },
        image = orderItem.image,
        available = true,
        bundleInformationItem = null,
        bundleDetail = null,
        showBundleErrorMessage = false,
        isLimitedStock = false,
        easyOrderKey = orderItem.easyOrderKey,
        easyOrderValue = orderItem.easyOrderValue,
        injectedItemQty = orderItem.injectedItemQty,
        isEditableItem = orderItem.isEditableItem,
        filter = null
    )

    /** Creates a model from a simulated order item alone. The item is not marked as available. */
    constructor(simulateOrderItem: SimulateOrderItem) : this(
        name = simulateOrderItem.description,
        sku = simulateOrderItem.sku,
        _netPrice = simulateOrderItem.netPrice,
        _unitPrice = simulateOrderItem.unitPrice,
        _savings = simulateOrderItem.savings,
        quantity = simulateOrderItem.quantity,
        tradeMark = simulateOrderItem.trademark,
        parentItem = simulateOrderItem.parentItem.ifBlank { "000000" },
        image = null,
        available = false,
        bundleInformationItem = null,
        bundleDetail = null,
        showBundleErrorMessage = false,
        easyOrderKey = simulateOrderItem.easyOrderItem?.recommendationSourceKey ?: "",
        easyOrderValue = simulateOrderItem.easyOrderItem?.recommendationSourceValue ?: "",
        injectedItemQty = simulateOrderItem.easyOrderItem?.quantity ?: 0,
        isEditableItem = if (simulateOrderItem.easyOrderItem?.isEditable == true) 1 else 0,
        filter = null
    )

    /** Creates an empty model that only carries the given sort order. */
    constructor(sortBy: String = "") : this(
        name = "",
        sku = "",
        _netPrice = "",
        _unitPrice = "",
        _savings = "",
        quantity = 0,
        tradeMark = "",
        parentItem = "000000",
        image = "",
        available = false,
        bundleInformationItem = null,
        bundleDetail = null,
        showBundleErrorMessage = false,
        isLimitedStock = false,
        buttonsState = MutableLiveData(ButtonsState.CLOSED),
        xBias = MutableLiveData(0F),
        dXClose = 0F,
        newProduct = false,
        status = 0,
        easyOrderKey = "",
        easyOrderValue = "",
        injectedItemQty = 0,
        isEditableItem = 0,
        filter = null,
        sortBy = sortBy
    )

    /**
     * the formatted savings for setting the view
     */
    val formattedSavings:String
        get(){
            // The raw string in _savings stays unchanged in storage, and it is formatted again on
            // every read. An empty string comes from the cart-entry and sort-only constructors and
            // is passed to toDecimalComma unchanged.
            return _savings.toDecimalComma()
        }
    /**
     * the formatted netPrice for setting the view
     */
    val formattedNetPrice:String
        get(){
            // Empty for models built from an order item or a stored cart entry, since those
            // constructors set no net price.
            return _netPrice.toDecimalComma()
        }

    /**
     * the formatted unitPrice for setting the view
     */
    val formattedUnitPrice:String
        get(){
            // Like the net price, this is empty unless the model came from a simulated order item.
            return _unitPrice.toDecimalComma()
        }

    /**
     * 0 if the parent item is a root parent, otherwise 1
     */
    val parentItemState:Int
        get(){
            // Which parent codes count as root is decided only by AppUtility.isRootParent,
            // including the "000000" default set by the constructors.
            if(AppUtility.isRootParent(parentItem)){
                // A root parent maps to 0.
                return 0
            }
            // Any parent code that is not a root maps to 1, so the value is always 0 or 1.
            return 1
        }

    /**
     * Function to check if trade mark is available or not
     */
    fun hasTradeMark(): Boolean {
        // Only an empty string counts as missing, so a trademark made only of spaces still returns
        // true. The cart-entry and sort-only constructors set an empty trademark, so models built
        // with them return false.
        return tradeMark.isNotEmpty()
    }

}
