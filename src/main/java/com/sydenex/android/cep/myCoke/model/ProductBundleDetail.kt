/*
 * Bundle entry that can be written to a Parcel, built from BundleDetailsInfo. Wherever Room
 * persists this class, @ColumnInfo stores sku under the column name bundleSkuId.
 */
package com.sydenex.android.cep.myCoke.model

import androidx.room.ColumnInfo
import com.sydenex.android.cep.myCoke.extensions.blankIfNull
import com.sydenex.android.cep.myCoke.model.datamodels.BundleDetailsInfo
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class ProductBundleDetail(
    @ColumnInfo(name = "bundleSkuId")
    val sku: String,
    val SEOKeyword: String,
    val minQuantity: Int
) : Parcelable {
    /**
     * A null bundleSKU becomes an empty string, and minQuantity is copied unchanged.
     */
    constructor(bundleDetail: BundleDetailsInfo) : this(
        bundleDetail.bundleSKU ?: "",
        bundleDetail.bundleSEOKeyword.blankIfNull() ?: "",
        bundleDetail.minQuantity
    )
}
