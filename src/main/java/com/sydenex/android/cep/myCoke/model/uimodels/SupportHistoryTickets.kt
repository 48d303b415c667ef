package com.sydenex.android.cep.myCoke.model.uimodels

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

// Parcelize writes no inherited state, so the entries are written and read back by the Parceler.
@Parcelize
class SupportHistoryTickets : Parcelable,ArrayList<SupportHistoryUiState>() {
    companion object : Parceler<SupportHistoryTickets> {
        override fun SupportHistoryTickets.write(parcel: Parcel, flags: Int) = parcel.writeTypedList(this)

        override fun create(parcel: Parcel) = SupportHistoryTickets().apply { parcel.readTypedList(this, parcelableCreator<SupportHistoryUiState>()) }
    }
}
