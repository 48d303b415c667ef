/*
 * Feeds a RecyclerView a mixed list of ingredient rows: not-found, sort, cartridge, macro and
 * unavailable models. getItemViewType turns each model's class into its class hashCode, and
 * onCreateViewHolder maps that same number back to a binding and holder. onBindViewHolder then
 * casts the holder to the type that matches the item's class. ListAdapter diffs each submitted
 * list with DispenserIngredientsModelDiffUtil before currentList changes. The adapter also records
 * which cartridge ids it has bound, so each cartridge animates only on its first bind.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.FreestyleIngredientCartridgeBinding
import com.sydenex.android.cep.FreestyleIngredientMacroBinding
import com.sydenex.android.cep.FreestyleIngredientNotFoundBinding
import com.sydenex.android.cep.FreestyleIngredientSortBinding
import com.sydenex.android.cep.FreestyleIngredientUnavailableBinding
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.DispenserCatridgeEventListener
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.viewHolder.DispenserIngredientsCartridgeViewHolder
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.viewHolder.DispenserIngredientsMacroViewHolder
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.viewHolder.DispenserIngredientsNotFoundViewHolder
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.viewHolder.DispenserIngredientsSortViewHolder
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients.viewHolder.DispenserIngredientsUnavailableViewHolder
import com.sydenex.android.loggingsdk.util.LogUtil

class DispenserIngredientsAdapter(val eventListener: DispenserCatridgeEventListener) :
    ListAdapter<DispenserIngredientsModel, RecyclerView.ViewHolder>(DispenserIngredientsModelDiffUtil()) {

    /**
     * Values are only ever set to true, so a missing key means the cartridge has not been bound
     * yet. Entries are never removed, so a cartridge that leaves the list and comes back does not
     * animate again while this adapter lives.
     */
    private var animatedCartridges = hashMapOf<String, Boolean>()  // Cartridge ids that were already bound with animation
    /**
     * Each not-found holder receives this function value when it is created. Reassigning the
     * property later affects only holders created afterwards. The default only logs the click.
     */
    var onTroubleshootingClick: () -> Unit = { logTroubleshootingClick() }

    private fun logTroubleshootingClick() {
        LogUtil.i("Clicked on troubleshooting link")
    }

    /**
     * The class hashCode serves as the view type, and onCreateViewHolder must compare against the
     * same expressions. A position outside currentList logs an error and returns 0, which
     * onCreateViewHolder sends to its else branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList.getOrNull(position)) {
            is DispenserIngredientsModel.DispenserIngredientsNotFoundModel -> DispenserIngredientsModel.DispenserIngredientsNotFoundModel::class.hashCode()
            is DispenserIngredientsModel.DispenserIngredientsSortModel -> DispenserIngredientsModel.DispenserIngredientsSortModel::class.hashCode()
            is DispenserIngredientsModel.DispenserIngredientsCartridgeModel -> DispenserIngredientsModel.DispenserIngredientsCartridgeModel::class.hashCode()
            is DispenserIngredientsModel.DispenserIngredientsMacroModel -> DispenserIngredientsModel.DispenserIngredientsMacroModel::class.hashCode()
            is DispenserIngredientsModel.DispenserIngredientsUnavailableModel -> DispenserIngredientsModel.DispenserIngredientsUnavailableModel::class.hashCode()
            else -> {
                LogUtil.e("getItemViewType with invalid position: $position")
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull returns null for a position outside the list instead of throwing, so such a
        // bind only logs an error.
        when (val item = currentList.getOrNull(position)) {
            is DispenserIngredientsModel.DispenserIngredientsNotFoundModel -> {
                (holder as DispenserIngredientsNotFoundViewHolder).bind(item)
            }

            is DispenserIngredientsModel.DispenserIngredientsSortModel -> {
                (holder as DispenserIngredientsSortViewHolder).bind(item)
            }

            is DispenserIngredientsModel.DispenserIngredientsCartridgeModel -> {
                // Example: the first bind of id "A" gets false from the map, stores true and
                // passes animate = true to the holder. When the row scrolls back into view, the
                // lookup gives true and the holder gets false.
                val isAnimated = animatedCartridges.getOrDefault(item.id, false)
                if (!isAnimated) animatedCartridges[item.id] = true
                (holder as DispenserIngredientsCartridgeViewHolder).bind(item, !isAnimated)
            }

            is DispenserIngredientsModel.DispenserIngredientsMacroModel -> {
                (holder as DispenserIngredientsMacroViewHolder).bind(item)
            }

            is DispenserIngredientsModel.DispenserIngredientsUnavailableModel -> {
                (holder as DispenserIngredientsUnavailableViewHolder).bind(item)
            }

            else -> {
                LogUtil.e("onBindViewHolder with invalid position: $position for holder: $holder")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The cast assumes the RecyclerView's context is a FragmentActivity; any other context
        // throws ClassCastException. Each binding then gets this activity as its lifecycle owner
        // so LiveData expressions in the layouts can update.
        val owner = parent.context as FragmentActivity
        return when (viewType) {
            DispenserIngredientsModel.DispenserIngredientsNotFoundModel::class.hashCode() -> DispenserIngredientsNotFoundViewHolder(
                FreestyleIngredientNotFoundBinding.inflate(layoutInflater, parent, false).also { binding ->
                    binding.lifecycleOwner = owner
                },
                onTroubleshootingClick
            )

            DispenserIngredientsModel.DispenserIngredientsSortModel::class.hashCode() -> DispenserIngredientsSortViewHolder(
                FreestyleIngredientSortBinding.inflate(
                    layoutInflater, parent, false
                ).also { binding ->
                    binding.lifecycleOwner = owner
                }
            )

            DispenserIngredientsModel.DispenserIngredientsCartridgeModel::class.hashCode() -> DispenserIngredientsCartridgeViewHolder(
                FreestyleIngredientCartridgeBinding.inflate(layoutInflater, parent, false).also { binding ->
                    binding.lifecycleOwner = owner
                }, eventListener
            )

            DispenserIngredientsModel.DispenserIngredientsMacroModel::class.hashCode() -> DispenserIngredientsMacroViewHolder(
                FreestyleIngredientMacroBinding.inflate(layoutInflater, parent, false).also { binding ->
                    binding.lifecycleOwner = owner
                }
            )

            else -> DispenserIngredientsUnavailableViewHolder(
                FreestyleIngredientUnavailableBinding.inflate(layoutInflater, parent, false).also { binding ->
                    binding.lifecycleOwner = owner
                }, eventListener
            )
        }
    }

    /**
     * areItemsTheSame decides identity. Cartridge, macro and unavailable rows match by id, sort
     * rows match only when selectedSort is equal, any two not-found rows match, and rows of
     * different classes never match. A changed selectedSort therefore replaces the sort row rather
     * than updating it in place.
     */
    class DispenserIngredientsModelDiffUtil : DiffUtil.ItemCallback<DispenserIngredientsModel>() {
        override fun areItemsTheSame(oldItem: DispenserIngredientsModel, newItem: DispenserIngredientsModel): Boolean {
            return when {
                oldItem is DispenserIngredientsModel.DispenserIngredientsCartridgeModel && newItem is DispenserIngredientsModel.DispenserIngredientsCartridgeModel -> {
                    oldItem.id == newItem.id
                }

                oldItem is DispenserIngredientsModel.DispenserIngredientsMacroModel && newItem is DispenserIngredientsModel.DispenserIngredientsMacroModel -> {
                    oldItem.id == newItem.id
                }

                oldItem is DispenserIngredientsModel.DispenserIngredientsUnavailableModel && newItem is DispenserIngredientsModel.DispenserIngredientsUnavailableModel -> {
                    oldItem.id == newItem.id
                }

                oldItem is DispenserIngredientsModel.DispenserIngredientsSortModel && newItem is DispenserIngredientsModel.DispenserIngredientsSortModel -> {
                    oldItem.selectedSort == newItem.selectedSort
                }

                oldItem is DispenserIngredientsModel.DispenserIngredientsNotFoundModel && newItem is DispenserIngredientsModel.DispenserIngredientsNotFoundModel -> {
                    true
                }

                else -> false
            }
        }

        /**
         * Uses the models' equals. When it returns false for a matched pair, ListAdapter rebinds
         * that row. A cartridge rebound this way does not animate, because its id is already
         * recorded.
         */
        override fun areContentsTheSame(oldItem: DispenserIngredientsModel, newItem: DispenserIngredientsModel): Boolean {
            return oldItem == newItem
        }
    }
}
