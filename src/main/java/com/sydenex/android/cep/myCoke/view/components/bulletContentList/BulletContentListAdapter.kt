/*
 * Binds each row of the bullet list to one shared view model. When a cell is created, its layout
 * gets the view model and a lifecycle owner. On each bind it gets only its position, so the
 * layout's own bindings choose what to show by index. The item count follows the current labels
 * list.
 */
package com.sydenex.android.cep.myCoke.view.components.bulletContentList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.BulletContentListCellBinding
import com.sydenex.android.cep.R
import com.sydenex.android.loggingsdk.util.LogUtil

@StabilityInferred(parameters = 0)
class BulletContentListAdapter(private val lifecycleOwner: LifecycleOwner, private val viewModel: BulletContentListViewModel)
    : RecyclerView.Adapter<BulletContentListViewHolder>() {

    override fun onBindViewHolder(holder: BulletContentListViewHolder, position: Int) {
        // Only the index changes on rebind, and the viewModel and lifecycleOwner set at creation
        // stay with the reused holder.
        holder.binding.position = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletContentListViewHolder {
        val binding: BulletContentListCellBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.bullet_content_list_cell, parent, false
        )
        return BulletContentListViewHolder(binding).apply {
            binding.viewModel = viewModel
            // A lifecycle owner lets LiveData expressions in the cell layout update while the
            // owner is active.
            binding.lifecycleOwner = lifecycleOwner
        }
    }

    override fun getItemCount(): Int {
        // An unset labels value counts as zero rows, as happens before setContent has run.
        val size: Int = viewModel.labels.value?.size ?: 0
        LogUtil.i("Item count: $size")
        return size
    }

}
