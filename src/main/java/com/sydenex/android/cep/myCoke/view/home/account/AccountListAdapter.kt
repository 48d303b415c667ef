/*
 * Feeds AccountItemModel rows into a RecyclerView, choosing one of three data-binding layouts for
 * each row type. The model class decides the view type, onCreateViewHolder inflates the matching
 * binding and holder, and onBindViewHolder hands the item to that holder. Every holder is built
 * with one of the two listeners given to the constructor.
 */
package com.sydenex.android.cep.myCoke.view.home.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.databinding.AccountListItemBinding
import com.sydenex.android.cep.databinding.AccountRefreshedButtonBinding
import com.sydenex.android.cep.databinding.AccountSignInBinding

class AccountListAdapter(
    private val signInEvent: AccountSignInEvent,
    private val accountEventListener: AccountEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val itemList = arrayListOf<AccountItemModel>()

    /**
     * Replaces the whole list and rebinds every visible row. There is no diffing, so unchanged
     * rows are rebound too, and an empty list clears the screen.
     */
    fun updateItems(newItemList: List<AccountItemModel>) {
        itemList.clear()
        itemList.addAll(newItemList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = itemList.count()

    // View types are keyed by the hash code of the model class
    override fun getItemViewType(position: Int): Int {
        // The when needs no else because the sealed class has exactly these three subtypes. A new
        // subtype must be added here, in onBindViewHolder, and in onCreateViewHolder with the same
        // hash key.
        return when (itemList[position]) {
            is AccountItemModel.AccountSignInModel -> AccountItemModel.AccountSignInModel::class.hashCode()
            is AccountItemModel.AccountCategoriesModel -> AccountItemModel.AccountCategoriesModel::class.hashCode()
            is AccountItemModel.AccountMyCokeRefesh -> AccountItemModel.AccountMyCokeRefesh::class.hashCode()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe casts mean a holder of the wrong kind is skipped without error, and that row
        // keeps whatever it showed before.
        when (val item = itemList[position]) {
            is AccountItemModel.AccountSignInModel -> (holder as? AccountSignInViewHolder)?.setUserAuthenticated(item.loggedUser)
            is AccountItemModel.AccountCategoriesModel -> (holder as? AccountListIemViewHolder)?.bind(item)
            is AccountItemModel.AccountMyCokeRefesh -> (holder as? AccountRefreshViewHolder)?.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type that matches none of the three class hash codes throws NotImplementedError.
        when {
            viewType == AccountItemModel.AccountCategoriesModel::class.hashCode() -> {
                // The RecyclerView's context must be a FragmentActivity; any other context throws
                // ClassCastException here.
                val activity =  parent.context as FragmentActivity
                val binding = AccountListItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                val holder = AccountListIemViewHolder(binding, accountEventListener)
                // Making the activity the lifecycle owner lets any LiveData bound in the layout
                // update while the activity is active.
                binding.lifecycleOwner = activity
                return holder
            }
            viewType == AccountItemModel.AccountSignInModel::class.hashCode() -> {
                val activity =  parent.context as FragmentActivity
                val binding = AccountSignInBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                val holder = AccountSignInViewHolder(binding, signInEvent)
                binding.lifecycleOwner = activity
                return holder
            }
            viewType == AccountItemModel.AccountMyCokeRefesh::class.hashCode() -> {
                val activity =  parent.context as FragmentActivity
                val binding = AccountRefreshedButtonBinding.inflate(LayoutInflater.from(parent.context),
                        parent,
                        false)
                val holder = AccountRefreshViewHolder(binding, accountEventListener)
                binding.lifecycleOwner = activity
                return holder
            }
            else -> throw NotImplementedError()
        }
    }

}
