package com.sydenex.android.cep.myCoke.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class RecommendedOrder(val name: String, val orderId: String?, var items: List<OrderItem> = mutableListOf()) : Parcelable
