/*
 * Holds one inflated bullet cell and makes its label text respond to link taps.
 */
package com.sydenex.android.cep.myCoke.view.components.bulletContentList

import android.text.method.LinkMovementMethod
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.BulletContentListCellBinding

@StabilityInferred(parameters = 0)
class BulletContentListViewHolder(val binding: BulletContentListCellBinding): RecyclerView.ViewHolder(binding.root) {
    init {
        // This is set once per holder, so clickable spans in the label keep working across
        // rebinds.
        binding.label.movementMethod = LinkMovementMethod.getInstance()
    }
}
