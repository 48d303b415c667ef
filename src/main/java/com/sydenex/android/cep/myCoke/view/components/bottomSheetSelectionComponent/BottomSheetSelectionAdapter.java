/*
 * Feeds the bottom sheet's option rows. The options list only decides how many rows there are.
 * Each row is a data-bound layout that receives the shared view model, its own position and the
 * current selection listener, and it reads its content through the view model.
 */
package com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sydenex.android.cep.R;

import java.util.List;

public class BottomSheetSelectionAdapter extends RecyclerView.Adapter<BottomSheetSelectionAdapter.GenericViewHolder> {

    public BottomSheetSelectionViewModel viewModel;

    public List<BottomSheetSelectionModel> options;
    public BottomSheetSelectionListener selectionListener;

    /**
     * Static accessor used by the inner view holder. The listener is read at each bind, so a
     * listener set after rows are bound reaches only rows that are bound or rebound later.
     */
    public static BottomSheetSelectionListener getSelectionListener(BottomSheetSelectionAdapter thing) {
        return thing.selectionListener;
    }

    @Override
    public void onBindViewHolder(@NonNull GenericViewHolder holder, int position) {
        // The row gets viewModel as it is at bind time, so viewModel must be assigned before the
        // list shows any rows.
        holder.bind(viewModel, position);
    }

    @Override
    @NonNull
    public GenericViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType is the layout resource id from getItemViewType, so it is inflated directly.
        // attachToRoot is false because RecyclerView attaches the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false);
        return new GenericViewHolder(binding);
    }


    public void setSelectionListener(BottomSheetSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setOptions(List<BottomSheetSelectionModel> options) {
        this.options = options;
        // Refreshes every row, since the whole list is replaced and no finer change is known.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before setOptions is called the list is null, which shows as zero rows.
        if (options==null) {
            return 0;
        }
        else {
            return options.size();
        }
    }

    @Override
    public int getItemViewType(int position){
        // Every row uses the same layout, and returning its id lets onCreateViewHolder inflate it
        // without a lookup table.
        return R.layout.bottom_sheet_selection_item;
    }

    public class GenericViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public GenericViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(BottomSheetSelectionViewModel viewModel, Integer indexInSelection) {
            // binding variable ids: view model, index, selection listener
            binding.setVariable(81, viewModel);
            binding.setVariable(54, indexInSelection);
            binding.setVariable(45, getSelectionListener(BottomSheetSelectionAdapter.this));
            // Applies the new variables at once instead of on the next frame, so a recycled row
            // never shows the previous position's values.
            binding.executePendingBindings();
        }
    }
}
