/*
 * Shows a bottom sheet with a title, a list of options and a close button. setOptions hands the
 * list to the adapter for display, and the list plus the selected index to the view model that
 * rows read from; selection callbacks are routed through the adapter. The caller must assign the
 * three public fields: binding before the dialog is created, since onCreate wires the close button
 * through it, and adapter and viewModel before setOptions or setSelectionListener.
 */
package com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.sydenex.android.cep.BottomSheetSelectionBinding;
import com.sydenex.android.loggingsdk.util.LogUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BottomSheetSelection extends BottomSheetDialog {

    public BottomSheetSelectionViewModel viewModel;
    public BottomSheetSelectionAdapter adapter;
    public BottomSheetSelectionBinding binding;

    public BottomSheetSelection(Context context){
        super(context);
    }

    private void setupListeners() {
        // Click the close button to dismiss the bottomsheet
        binding.button.setOnClickListener(this::onCloseClicked);
    }

    public final void onCloseClicked(View view) {
        dismiss();
    }

    public void setSelectionListener(@NotNull BottomSheetSelectionListener selectionListener) {
        adapter.setSelectionListener(selectionListener);
    }

    /**
     * options must be non-null, since its size is logged first. The adapter and the view model
     * receive the same list instance.
     */
    public void setOptions(List<BottomSheetSelectionModel> options, Integer selectedIndex){
        LogUtil.i("Options: setOptions size " + options.size() + " index " + selectedIndex);
        adapter.setOptions(options);
        viewModel.setOptionsAndSelection(options,selectedIndex);
    }

    /**
     * resid is a string resource id that is set on the title TextView.
     */
    public void setTitle(Integer resid) {
        binding.titleText.setText(resid);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupListeners();
    }
}
