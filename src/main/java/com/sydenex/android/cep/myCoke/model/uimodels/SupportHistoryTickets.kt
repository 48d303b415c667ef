package com.sydenex.android.cep.myCoke.model.uimodels

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

// Only the list type is parcelled; the entries themselves are not written.
@Parcelize
class SupportHistoryTickets : Parcelable,ArrayList<SupportHistoryUiState>()
