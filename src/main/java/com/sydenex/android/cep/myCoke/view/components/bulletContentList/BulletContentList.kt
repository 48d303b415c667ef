/*
 * A RecyclerView that shows bullet lines drawn from a shared view model. Content flows from the
 * caller's LiveData into the view model, which turns it into labels that the adapter counts and
 * the cells bind to. setup must run before anything reads viewModel, since that property is
 * lateinit.
 */
package com.sydenex.android.cep.myCoke.view.components.bulletContentList

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.myCoke.model.SupportScreenBottler

@StabilityInferred(parameters = 0)
class BulletContentList @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    lateinit var viewModel: BulletContentListViewModel

    fun setup(fragmentActivity: FragmentActivity, content: MutableLiveData<List<SupportScreenBottler>>?) {
        // The view model is scoped to the activity, so every list set up with the same activity
        // shares one instance and its labels.
        viewModel = ViewModelProvider(fragmentActivity).get(BulletContentListViewModel::class.java)
        layoutManager = LinearLayoutManager(context)
        setHasFixedSize(true)
        adapter = BulletContentListAdapter(fragmentActivity, viewModel)
        // A null content source leaves the view model as it is, and observation ends with the
        // activity's lifecycle.
        content?.observe(fragmentActivity) {
            viewModel.setContent(it)
        }
        // Redraw the list whenever the labels change
        viewModel.labels.observe(fragmentActivity) {
            // A full rebind is needed because getItemCount reads the size directly from labels, so
            // the row count may change.
            adapter?.notifyDataSetChanged()
        }
    }

}
