/*
 * Holds the app's basic settings as read from JSON by Gson. Unannotated properties match JSON keys
 * spelled exactly like them, while @SerializedName maps a differently named key onto a property.
 * Nested settings objects, such as the app config and call-to-action texts, stay null when absent.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

import com.sydenex.android.cep.myCoke.model.ItemPlaceHolder
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; a key missing
 * from the JSON then keeps its default, such as 0 or an empty string.
 */
data class BasicmyCokeConfig(
    val min_order_qty: Int = 0,
    val is_new_simulate_api: Boolean? = false,
    val aml_api_cache_time: Long = 0,
    val not_processed_order_timeout: Int = 0,
    val credit_review_message: String = "",
    @SerializedName(value = "share_button_text")
    val shareButtonText: String = "",
    @SerializedName(value = "cona_app_config")
    val config: ConaAppConfig? = null,
    @SerializedName(value = "equipment_history")
    val equipment_history: RequestHistory? = null,
    val phone_fix_feature: Boolean? = false,
    val phone_fix_number: String? = "",
    @SerializedName(value = "proposed_order_cta")
    val proposedOrderText: ProposedOrderCta? = null,
    val native_rating_feature: Boolean? = false,
    val knowledge_article_flag: Boolean? = false,
    val force_logout_3_5: Boolean? = false,
    val order_history_threshold: Int = 0,
    @SerializedName(value = "new_usertype_cta")
    val newUsertypeCta: NewUsertypeCta? = null,
    @SerializedName(value = "phone_fix")
    val phoneFixTitleButtonText: PhoneFixTitleButtonText? = null,
    val itemRegion: ItemPlaceHolder? = null,
    @SerializedName(value = "v2_pointing_flag")
    val v2_pointing_flag: Boolean? = null
)
