/*
 * Keeps the option list and the selected index that the bottom sheet rows bind to. Rows ask it for
 * their option by index and for whether their selection marker is shown.
 */
package com.sydenex.android.cep.myCoke.view.components.bottomSheetSelectionComponent;

import android.view.View;

import androidx.lifecycle.ViewModel;

import com.sydenex.android.loggingsdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetSelectionViewModel  extends ViewModel {
    public List<BottomSheetSelectionModel> options;
    public Integer selectedIndex;

    public BottomSheetSelectionViewModel() {
        this.options =  new ArrayList<>();
        // Starts with an empty list and the first row selected, until setOptionsAndSelection
        // replaces both.
        this.selectedIndex = 0;
    }

    /**
     * Compares Integer values with equals. With selectedIndex 2, index 2 gives VISIBLE and index 0
     * gives INVISIBLE, which keeps the marker's space so rows don't shift. A null index throws,
     * and a null selectedIndex makes every row INVISIBLE.
     */
    public int visibilityFor(Integer index) {
        if (index.equals(selectedIndex)){
            return View.VISIBLE;
        }
        else{
            return View.INVISIBLE;
        }
    }

    /**
     * Returns null past the end instead of throwing, so with three options index 3 yields null. A
     * negative index still throws from get.
     */
    public BottomSheetSelectionModel getOption(Integer index) {
        if (options.size() > index) {
            return options.get(index);
        } else {
            return null;
        }
    }

    public Integer getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Replaces the list reference without copying it. Rows see the change only when they are bound
     * again.
     */
    public void setOptionsAndSelection(List<BottomSheetSelectionModel> options, Integer selectedIndex) {
        LogUtil.i("New options: " + options);
        this.options = options;
        this.selectedIndex = selectedIndex;
    }
}
