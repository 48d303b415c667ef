/*
 * Holds the footer binding as a list row; the adapter creates this holder but never binds data
 * into it.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import androidx.recyclerview.widget.RecyclerView

import com.sydenex.android.cep.databinding.MessageCenterFooterBinding

class MessageCenterFooterViewHolder(var binding: MessageCenterFooterBinding) :
    RecyclerView.ViewHolder(binding.root)
