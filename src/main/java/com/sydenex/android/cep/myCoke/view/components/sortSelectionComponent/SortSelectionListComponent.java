/*
 * Bottom sheet that inflates a layout chosen by the caller and binds it with one of three
 * generated binding classes, all sharing the activity-scoped SortSelectionViewModel. The bind
 * method called must match the layout passed to the constructor, since each one casts the binding
 * to its own type. Each bind observes a sort LiveData and, on each value it receives, dismisses
 * the sheet and passes the value to the callback. The bound button only dismisses. LiveData also
 * hands an observer the value already held once the activity is at least started.
 */
package com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.sydenex.android.cep.CatalogSortSelectionListBinding;
import com.sydenex.android.cep.DispenserDashboardSortDialogFragmentBinding;
import com.sydenex.android.cep.R;
import com.sydenex.android.cep.SortSelectionListBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SortSelectionListComponent extends BottomSheetDialog {

    public final View contentView;
    public SortSelectionViewModel viewModel;

    /**
     * The layout is inflated with no parent and set as the sheet content, so the bind methods can
     * bind it afterwards.
     */
    public SortSelectionListComponent(@NonNull Context context, int layoutResId) {
        super(context, R.style.MCDBottomSheetDialog_Theme);
        contentView = View.inflate(getContext(), layoutResId, null);
        setContentView(contentView);
    }

    public void bindCatalogSortList(@NonNull FragmentActivity activity,
                                    @NonNull SortSelectionOptionSelected optionSelected) {

        CatalogSortSelectionListBinding dataBinding =
                (CatalogSortSelectionListBinding) DataBindingUtil.bind(contentView);
        // Scoped to the activity, so every sheet and screen in that activity gets the same
        // instance and sees the same sort values.
        viewModel = new ViewModelProvider(activity).get(SortSelectionViewModel.class);

        if (dataBinding != null) {
            dataBinding.setViewModel(viewModel);
            dataBinding.setLifecycleOwner(activity);
            dataBinding.applyButton.setOnClickListener(this::onCatalogClick);
        }

        // The observer is tied to the activity's lifecycle rather than the dialog's, and each bind
        // call adds another observer.
        viewModel.getOrderBuilderSort().observe(activity,
                sort -> onCatalogOptionSelected(optionSelected, sort));
    }

    public void bindSortList(@NonNull FragmentActivity activity,
                             @NonNull SortSelectionOptionSelected optionSelected) {

        // Binds the same inflated view as the other bind methods, so the layout given to the
        // constructor must be the one this binding class was generated for.
        SortSelectionListBinding dataBinding = (SortSelectionListBinding) DataBindingUtil.bind(contentView);
        viewModel = new ViewModelProvider(activity).get(SortSelectionViewModel.class);

        if (dataBinding != null) {
            dataBinding.setViewModel(viewModel);
            dataBinding.setLifecycleOwner(activity);
            dataBinding.cancelButton.setOnClickListener(this::onSortListClick);
        }

        viewModel.getOrderBuilderSort().observe(activity,
                sort -> onSortListOptionSelected(optionSelected, sort));
    }

    public void bindDispenserSortDialog(@NonNull FragmentActivity activity,
                                        @NonNull SortSelectionOptionSelected optionSelected) {

        DispenserDashboardSortDialogFragmentBinding dataBinding =
                (DispenserDashboardSortDialogFragmentBinding) DataBindingUtil.bind(contentView);
        viewModel = new ViewModelProvider(activity).get(SortSelectionViewModel.class);

        if (dataBinding != null) {
            dataBinding.setViewModel(viewModel);
            dataBinding.setLifecycleOwner(activity);

            dataBinding.cancelButton.setOnClickListener(this::onDispenserClick);
        }

        // Watches the dispenser sort rather than the order builder sort used by the other two bind
        // methods.
        viewModel.getDispenserSort().observe(activity,
                sort -> onDispenserOptionSelected(optionSelected, sort));
    }

    public final void onDispenserClick(View view) {
        dismiss();
    }

    /**
     * Dismisses before invoking the callback, so the callback runs with the sheet already closing.
     */
    public final void onDispenserOptionSelected(SortSelectionOptionSelected optionSelected, Integer sort) {
        dismiss();
        optionSelected.onOptionSelected(sort);
    }

    public final void onCatalogClick(View view) {
        dismiss();
    }

    public final void onCatalogOptionSelected(SortSelectionOptionSelected optionSelected, Integer sort) {
        dismiss();
        optionSelected.onOptionSelected(sort);
    }

    public final void onSortListClick(View view) {
        dismiss();
    }

    public final void onSortListOptionSelected(SortSelectionOptionSelected optionSelected, Integer sort) {
        dismiss();
        optionSelected.onOptionSelected(sort);
    }
}
