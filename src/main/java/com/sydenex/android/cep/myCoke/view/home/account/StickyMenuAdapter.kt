/*
 * Shows a list of menu items as RecyclerView rows, each with its title converted from HTML markup
 * to plain text. setMenuList replaces the whole list and redraws every row. Tapping a row asks
 * HomeMediator to open the item's web view URL, passing the plain title and the row position, and
 * then records the item's analytics screen name. The lifecycle owner given to the constructor is
 * attached to every row binding the adapter inflates.
 */
package com.sydenex.android.cep.myCoke.view.home.account

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.NavDrawerMenuItemBinding
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.myCoke.model.MenuItem
import com.sydenex.android.cep.myCoke.view.home.HomeMediator
import com.sydenex.android.loggingsdk.util.LogUtil

class StickyMenuAdapter(private val lifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<StickyMenuAdapter.MenuViewHolder>() {

    /**
     * The adapter's own copy of the rows; changing the caller's list later has no effect until
     * setMenuList is called again.
     */
    private val menuItems = mutableListOf<MenuItem>()

    fun setMenuList(newList: MutableList<MenuItem>) {
        LogUtil.i("set menu list size: ${newList.size}")
        menuItems.clear()
        menuItems.addAll(newList)
        // The whole list may change, so every visible row is rebound rather than only the changed
        // ones.
        notifyDataSetChanged()
    }

    /**
     * The title is stripped to plain text the same way as in onBindViewHolder, so the screen that
     * opens matches the row label.
     */
    private fun onMenuItemClick(item: MenuItem, position: Int, view: View) {
        val mediator = HomeMediator()
        mediator.navigate(
            view.context,
            "TO_MC_WEBVIEW",
            item.webViewUrl,
            Html.fromHtml(item.title, Html.FROM_HTML_MODE_LEGACY).toString(),
            position
        )
        Analytics.getInstance().trackScreenByName(item.analyticsScreenName)
    }

    override fun getItemCount(): Int {
        return menuItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = NavDrawerMenuItemBinding.inflate(inflater, parent, false)
        itemBinding.lifecycleOwner = lifecycleOwner
        return MenuViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        LogUtil.i("binding item on position $position")
        // onCreateViewHolder only ever creates this binding type, so the cast holds for every
        // holder this adapter binds.
        val binding = holder.binding as NavDrawerMenuItemBinding
        val item = menuItems[position]
        binding.title.text = Html.fromHtml(item.title, Html.FROM_HTML_MODE_LEGACY).toString()
        // The listener keeps the item and position from this bind; a full list replacement rebinds
        // all rows and refreshes them.
        binding.root.setOnClickListener { onMenuItemClick(item, position, binding.root) }
    }

    class MenuViewHolder(internal val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
