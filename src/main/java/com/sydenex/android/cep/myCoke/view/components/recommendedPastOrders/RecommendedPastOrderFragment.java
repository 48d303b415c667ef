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

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.RecommendedOrderEmptyPageBinding;
import com.sydenex.android.cep.RecommendedOrderPageBinding;
import com.sydenex.android.loggingsdk.util.LogUtil;

/**
 * Pager page for a single order, or the placeholder shown when the list is empty.
 */
public class RecommendedPastOrderFragment extends Fragment {

    private static final String IS_LIST_EMPTY_KEY = "IS_LIST_EMPTY_KEY";
    private static final String POSITION_KEY = "POSITION_KEY";
    private RecommendedPastOrdersViewModel viewModel;
    private Integer position;
    private boolean isListEmpty;
    private RecommendedOrderPageBinding binding;
    private RecommendedOrderEmptyPageBinding emptyListBinding;

    public RecommendedPastOrderFragment() {
        LogUtil.i("Required empty fragment constructor");
    }

    /**
     * Skipped until the view model, binding and position are all present. newInstance calls it
     * before any view exists, so the call in onCreateView does the real work.
     */
    private void bind() {
        if ((viewModel != null) && (binding != null) && (position != null)) {
            binding.setViewModel(viewModel);
            // binding variable id of the index
            binding.setVariable(54, position);
        }
    }

    public static RecommendedPastOrderFragment newInstance(RecommendedPastOrdersViewModel viewModel, int position, boolean isListEmpty) {
        RecommendedPastOrderFragment fragment = new RecommendedPastOrderFragment();
        Bundle bundle = new Bundle();
        // The empty flag and the position go into the arguments Bundle, which a restored page gets
        // back; the view model is a plain field, taken again in onCreateView when it is missing.
        bundle.putBoolean(IS_LIST_EMPTY_KEY, isListEmpty);
        bundle.putInt(POSITION_KEY, position);
        fragment.setArguments(bundle);
        fragment.viewModel = viewModel;
        fragment.position = position;
        fragment.bind();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.i("On create view with view model: " + viewModel);
        // With no arguments the flag stays false, and the normal order layout is used.
        if (getArguments() != null) {
            isListEmpty = getArguments().getBoolean(IS_LIST_EMPTY_KEY, false);
            position = getArguments().getInt(POSITION_KEY);
        }
        if (viewModel == null) {
            // Restored by the pager's FragmentManager through the empty constructor: the pager's
            // view model comes from the owner its setup used, the parent fragment or the activity.
            Fragment owner = getParentFragment();
            viewModel = new ViewModelProvider(owner != null ? owner : requireActivity()).get(RecommendedPastOrdersViewModel.class);
        }

        if (isListEmpty) {
            // The empty layout gets only the view model, with no index and no lifecycle owner.
            emptyListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommended_empty_order, container, false);
            emptyListBinding.setViewModel(viewModel);
            return emptyListBinding.getRoot();
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recommended_order, container, false);
            binding.setLifecycleOwner(this);
            bind();
            return binding.getRoot();
        }
    }
}
