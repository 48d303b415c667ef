/*
 * Hosts a horizontal brand strip as a fragment. onCreateView inflates the layout, gets the user
 * view model and attaches a BrandsAdapter whose click callback passes the tapped brand to
 * BrandsMediator to open the catalog. A parent supplies the data through setBrands, which observes
 * the brand list, pushes each non-null value into the adapter and decides whether the component is
 * shown. setBrands uses binding, so it must run only after onCreateView.
 */
package com.sydenex.android.cep.myCoke.view.components.brandsList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ComponentBrandsBinding
import com.sydenex.android.cep.myCoke.model.Brand
import com.sydenex.android.loggingsdk.util.LogUtil

class BrandsList : Fragment() {

    private lateinit var binding: ComponentBrandsBinding
    private lateinit var viewModel: BrandsViewModel
    private var mediator: BrandsMediator = BrandsMediator()

    private fun setupRecycleList() {
        binding.brandRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                                                                      false)
        binding.brandRecyclerView.adapter = BrandsAdapter(this, object : OnClickBrand {
            override fun onClick(brand: Brand?) {
                // Navigation happens only while the fragment is attached and a user is loaded. A
                // null brand is dropped.
                if (context != null && viewModel.user.value != null)
                    brand?.let { mediator.navigate(requireContext(), "TO_CATALOG", it) }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        LogUtil.i("BrandsList component: onCreateView")
        binding = DataBindingUtil.inflate(inflater, R.layout.component_brands, container, false)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(BrandsViewModel::class.java)
        binding.viewModel = viewModel
        setupRecycleList()
        return binding.root
    }

    fun setBrands(brands: LiveData<List<Brand>>, isOutletsEmpty: LiveData<Boolean>) {
        brands.observe(this, Observer {
            it?.let {
                (binding.brandRecyclerView.adapter as BrandsAdapter).setBrands(it)
                // The strip is hidden only when there are no brands, unless a user is loaded and
                // the outlets are empty. For example, an empty list with a null user gives GONE,
                // while an empty list with a user and empty outlets gives VISIBLE. The user and
                // outlet values are read only when the brand list updates.
                binding.rootLayout.visibility =
                        if (it.isEmpty() && !(viewModel.user.value != null && isOutletsEmpty.value == true)) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
            }
        })
    }
}
