/*
 * Keeps the selected sort option for the order builder product lists and for the dispenser detail
 * list, each seeded from AppPreferences. applySort updates the LiveData for the list in use,
 * writes the value to preferences only when it differs from a known current value, and records
 * analytics. isUserAvailable maps the user LiveData, and its mapping function reloads the order
 * builder sort from preferences on each user emission. That reload happens only while
 * isUserAvailable has an active observer, since Transformations.map computes only when observed.
 */
package com.sydenex.android.cep.myCoke.view.components.sortSelectionComponent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.sydenex.android.cep.base.infrastructure.common.Analytics;
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences;
import com.sydenex.android.cep.base.infrastructure.logger.AppFlow;
import com.sydenex.android.cep.myCoke.model.User;
import com.sydenex.android.cep.myCoke.provider.user.UserRepository;

public class SortSelectionViewModel extends ViewModel {

    public MutableLiveData<Integer> orderBuilderSort = new MutableLiveData<>(
            AppPreferences.getInstance().getSelectedSortOption());

    public MutableLiveData<Integer> dispenserSort = new MutableLiveData<>(
            AppPreferences.getInstance().getDispenserDetailSortOption());

    public LiveData<Boolean> isUserAvailable =
            Transformations.map(UserRepository.getInstance().getUser(), user -> onUserChanged(user));

    /**
     * Resets the order builder sort to the stored preference, then reports whether a user is
     * present.
     */
    public final Boolean onUserChanged(User user) {
        orderBuilderSort.setValue(AppPreferences.getInstance()
                .getSelectedSortOption());

        return user != null;
    }

    public MutableLiveData<Integer> getDispenserSort() {
        return dispenserSort;
    }

    public LiveData<Integer> getOrderBuilderSort() {
        return orderBuilderSort;
    }

    /**
     * Sorts 3 and 4 send an equipment analytics event whatever the listId, and a listId other than
     * 0, 1 or 2 changes nothing else. For example, with a stored value of 1, applySort(2, s, 0)
     * writes 2 to preferences, sets orderBuilderSort to 2 and sends SORT_EXECUTED with s.
     */
    public void applySort(int sort, String sortString, int listId) {
        if (sort == 3) {
            Analytics.getInstance().trackEventWithValues(
                    "EQUIPMENT_ON_SORT_BY", "time remaining");
        } else if (sort == 4) {
            Analytics.getInstance().trackEventWithValues(
                    "EQUIPMENT_ON_SORT_BY", "alphabetical");
        }

        // lists 0 and 2 belong to the order builder, list 1 to the dispenser details
        if (listId == 0 || listId == 2) {
            // The Integer is unboxed for the comparison, so values are compared. When the current
            // value is null, the LiveData is still set below but preferences are not written.
            if (orderBuilderSort.getValue() != null && orderBuilderSort.getValue() != sort) {
                AppFlow.logFlowError("User selected the sort option: " + sort +
                        "  in sort dialog during order builder products list flow");
                AppPreferences.getInstance().setSelectedSortOption(sort);
            }

            orderBuilderSort.setValue(sort);

            if (listId == 0) {
                Analytics.getInstance().trackEventWithValues(
                        "SORT_EXECUTED", String.valueOf(sortString));
            } else {
                Analytics.getInstance().trackEventWithValues(
                        "SORT_EXECUTED", String.valueOf(sortString));
            }

        } else if (listId == 1){
            // Dispenser choices are persisted under their own preference, separate from the order
            // builder sort.
            if (dispenserSort.getValue() != null && dispenserSort.getValue() != sort) {
                AppFlow.logFlowError("User selected the sort option: " + sort +
                        "  in sort dialog during dispenser details ingredients flow");
                AppPreferences.getInstance().setDispenserDetailSortOption(sort);
            }
            dispenserSort.setValue(sort);
        }
    }
}
