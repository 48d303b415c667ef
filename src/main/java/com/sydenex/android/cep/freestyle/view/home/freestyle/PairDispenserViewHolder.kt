/*
 * A RecyclerView.ViewHolder subclass whose only constructor is protected and takes no arguments.
 */
package com.sydenex.android.cep.freestyle.view.home.freestyle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class PairDispenserViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)
