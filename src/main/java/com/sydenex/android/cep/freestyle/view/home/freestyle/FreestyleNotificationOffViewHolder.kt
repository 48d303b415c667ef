package com.sydenex.android.cep.freestyle.view.home.freestyle

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Hands a null item view to the superclass constructor.
class FreestyleNotificationOffViewHolder protected constructor(
) : RecyclerView.ViewHolder(View::class.java.cast(null))
