/*
 * Holds a row's data binding so onBindViewHolder can set that row's variables.
 */
package com.sydenex.android.cep.myCoke.view.components.notificationOption

import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.ComponentNotificationOptionItemBinding

class NotificationOptionListViewHolder(val binding: ComponentNotificationOptionItemBinding) :
    RecyclerView.ViewHolder(binding.root)
