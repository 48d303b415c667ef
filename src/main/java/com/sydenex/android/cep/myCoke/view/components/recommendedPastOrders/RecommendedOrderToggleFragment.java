/*
 * Shows the toggle page of the orders pager, bound to the shared orders view model. newInstance
 * stores the view model in a plain field. When the fragment is recreated through the empty
 * constructor, that field is null and onCreateView fetches the view model again before binding.
 */
package com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sydenex.android.cep.OrderTogglePageBinding;
import com.sydenex.android.cep.R;
import com.sydenex.android.loggingsdk.util.LogUtil;

public class RecommendedOrderToggleFragment extends Fragment {

    private RecommendedPastOrdersViewModel viewModel;

    private OrderTogglePageBinding binding;

    /**
     * Fragments are recreated through a public no-argument constructor, so this one must stay.
     */
    public RecommendedOrderToggleFragment() {
        LogUtil.i("Required empty fragment constructor");
    }

    /**
     * Binds only once both the view model and the binding exist. The call from newInstance finds
     * no binding yet and does nothing; the call from onCreateView after inflation does the
     * binding.
     */
    private void bind() {
        if ((viewModel != null) && (binding != null)) {
            binding.setViewModel(viewModel);
        }
    }


    public static RecommendedOrderToggleFragment newInstance(RecommendedPastOrdersViewModel viewModel) {
        RecommendedOrderToggleFragment fragment = new RecommendedOrderToggleFragment();
        fragment.viewModel = viewModel;
        fragment.bind();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_toggle, container, false);
        // Lets LiveData used in the layout update the views while this fragment's lifecycle is
        // active.
        binding.setLifecycleOwner(this);
        if (viewModel == null) {
            // Restored by the pager's FragmentManager through the empty constructor: the pager's
            // view model comes from the owner its setup used, the parent fragment or the activity.
            Fragment owner = getParentFragment();
            viewModel = new ViewModelProvider(owner != null ? owner : requireActivity()).get(RecommendedPastOrdersViewModel.class);
        }
        bind();
        return binding.getRoot();
    }
}
