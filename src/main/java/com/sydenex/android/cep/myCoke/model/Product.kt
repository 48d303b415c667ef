/*
 * Product is a parcelable product model that many sources map into: ProductDetails, ProductFields
 * with a ProductCategory, OrderItem and OrderedItem. Each secondary constructor fills the primary
 * one, turning missing values into empty strings, empty lists or zero. Locale decides which image
 * lists a ProductFields source supplies. Equality and hashing use only the sku, so products from
 * different sources with the same sku count as one.
 */
package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable

import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.myCoke.extensions.blankIfNull
import com.sydenex.android.cep.myCoke.model.datamodels.ProductCategory
import com.sydenex.android.cep.myCoke.model.datamodels.ProductDetails
import com.sydenex.android.cep.myCoke.model.datamodels.ProductFields
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager
import com.sydenex.android.cep.myCoke.view.components.orderBuilderProductList.comparator.ProductNameComparatorModel
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.LimitedStockValidator

import kotlinx.parcelize.Parcelize

/**
 * isLimitedStock is computed from endDate when the object is built, unless a value is passed.
 * filter and bundleInformationItem are var and can be replaced after construction.
 */
@Parcelize
data class Product(
    override val name: String,
    @JvmField val sku: String,
    val sequence: Int,
    @JvmField val image: String,
    val category: List<String>,
    val seo: List<String>,
    val tradeMark: String,
    val endDate: String,
    val barcode: String,
    val consumptionAverage: Double,
    var filter: List<Filter>,
    val bundleDetail: List<ProductBundleDetail>,
    val seoKeyword: List<String>,
    val seoTitle: List<String>,
    var bundleInformationItem: BundleInformationItem?,
    val isLimitedStock: Boolean = LimitedStockValidator.isLastDeliveryAfter(endDate),
    val images: List<String> = emptyList()
) : ProductNameComparatorModel, Parcelable {

    /**
     * The ProductDetails constructor always passes a null bundleInformationItem, so it is set here
     * afterwards.
     */
    constructor(item: ProductDetails?, bundleInformationItem: BundleInformationItem?) : this(item) {
        this.bundleInformationItem = bundleInformationItem
    }

    /**
     * Only the name, sku, image and trademark come from the order item. endDate is an empty
     * string, so isLimitedStock is whatever LimitedStockValidator returns for "". images stays
     * empty, so productImage returns "".
     */
    constructor(item: OrderItem) : this(
        name = item.description,
        sku = item.articleCode,
        sequence = 0,
        image = item.image,
        category = emptyList(),
        seo = emptyList(),
        tradeMark = item.trademark,
        endDate = "",
        barcode = "",
        consumptionAverage = 0.0,
        filter = emptyList(),
        bundleDetail = emptyList(),
        seoKeyword = emptyList(),
        seoTitle = emptyList(),
        bundleInformationItem = null
    )

    /**
     * This builds the same reduced product as the OrderItem constructor, using the same four
     * fields from an OrderedItem.
     */
    constructor(item: OrderedItem) : this(
        name = item.description,
        sku = item.articleCode,
        sequence = 0,
        image = item.image,
        category = emptyList(),
        seo = emptyList(),
        tradeMark = item.trademark,
        endDate = "",
        barcode = "",
        consumptionAverage = 0.0,
        filter = emptyList(),
        bundleDetail = emptyList(),
        seoKeyword = emptyList(),
        seoTitle = emptyList(),
        bundleInformationItem = null
    )

    /**
     * Needs the ApplicationEx instance. It compares each category with the localized new_product
     * string, so the match depends on the current language resources.
     */
    fun isNewProduct(): Boolean {
        return if (category.isEmpty()) {
            false
        } else {
            category.any { categoryInfo ->
                categoryInfo == ApplicationEx.getInstance().applicationContext.getString(R.string.new_product)
            }
        }
    }

    /**
     * Reads the images list, not the image field. For example, images = [x, y] gives x, and an
     * empty list gives "".
     */
    val productImage
        get() = if (images.isNotEmpty()) {
            images[0]
        } else {
            ""
        }

    /**
     * A null source gives a product with every text field "", numbers 0 and empty lists. Filters
     * with a null key or value keep them as "". upc is stored as barcode.
     */
    constructor(amlProducts: ProductDetails?) :
        this(
            name = amlProducts?.description ?: "",
            sku = amlProducts?.sku ?: "",
            sequence = amlProducts?.sequence ?: 0,
            image = amlProducts?.image ?: "",
            category = amlProducts?.category.orEmpty().map { it.blankIfNull() },
            seo = amlProducts?.seo.orEmpty().map { it.blankIfNull() },
            tradeMark = amlProducts?.tradeMark ?: "",
            endDate = amlProducts?.endDate ?: "",
            barcode = amlProducts?.upc ?: "",
            consumptionAverage = amlProducts?.consumptionAverage ?: 0.0,
            filter = amlProducts?.filters?.map { Filter(it.key ?: "", it.value ?: "") } ?: emptyList(),
            bundleDetail = amlProducts?.bundleDetails?.map { ProductBundleDetail(it) }
                ?: emptyList(),
            seoKeyword = amlProducts?.seoKeyword.orEmpty().map { it.blankIfNull() },
            seoTitle = amlProducts?.seoTitle.orEmpty().map { it.blankIfNull() },
            bundleInformationItem = null,
            images = amlProducts?.images.orEmpty().map { it.url ?: "" }
        )

    /**
     * category holds the names of the products in amlcategory, not categories of this product.
     * consumptionData text is parsed with parseDoubleSafe. With fr_CA, images is the French
     * thumbnails, or the English ones if the French list is null, followed by the gallery chosen
     * the same way. For example, thumbnail_fr = [a], gallery_fr null and gallery_en = [b] give [a,
     * b]. An empty but non-null French list does not fall back to English.
     */
    constructor(amlProducts: ProductFields?, amlcategory: ProductCategory?) :
        this(
            name = (amlProducts?.name ?: ""),
            sku = amlProducts?.sku ?: "",
            sequence = amlProducts?.sequence ?: 0,
            // French-Canadian locale prefers French images and falls back to English ones
            image = if (LocationManager.getLocaleRegion() == "fr_CA") {
                // firstOrNull lets an empty French list fall back too, not just a null one.
                amlProducts?.image_thumbnail_fr?.firstOrNull()
                    ?: amlProducts?.image_thumbnail_en?.firstOrNull() ?: ""
            } else amlProducts?.image_thumbnail_en?.firstOrNull() ?: "",
            category = (amlcategory?.products?.map { it.name } ?: emptyList()).map {
                // Null product names become blank strings.
                it.blankIfNull()
            },
            seo = amlProducts?.seo.orEmpty().map { it?.blankIfNull() ?: "" },
            tradeMark = amlProducts?.tradeMark ?: "",
            endDate = amlProducts?.endDate ?: "",
            barcode = amlProducts?.upc ?: "",
            consumptionAverage = amlProducts?.consumptionData?.let { AppUtility.parseDoubleSafe(it) } ?: 0.0,

            filter = listOf(),
            bundleDetail = listOf(),
            seoKeyword = amlProducts?.seoKeyword.orEmpty().map { it?.blankIfNull() ?: "" },
            seoTitle = amlProducts?.seoTitle.orEmpty().map { it?.blankIfNull() ?: "" },
            bundleInformationItem = null,
            images = if (LocationManager.getLocaleRegion() == "fr_CA") {
                (amlProducts?.image_thumbnail_fr ?: amlProducts?.image_thumbnail_en
                ?: emptyList()) + (amlProducts?.image_mobile_gallery_fr
                    ?: amlProducts?.image_mobile_gallery_en
                    ?: emptyList())
            } else {
                (amlProducts?.image_thumbnail_en ?: emptyList()) + (amlProducts?.image_mobile_gallery_en
                    ?: emptyList())
            }
        )

    /**
     * Only the sku is compared, so two products with different names or images but the same sku
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Product) {
            other.sku == this.sku
        } else {
            false
        }
    }

    /**
     * Hashing on the sku alone matches equals, so sets and map keys treat same-sku products as one
     * entry.
     */
    override fun hashCode(): Int {
        return sku.hashCode()
    }
}
