/*
 * Abstract binding for a latest case-history card. It exposes the card's views as final fields:
 * label and value text pairs for the submitted-on date, account name, account number, store number
 * and case type; the status row and dispenser icon; the title and case number; the containers that
 * lay these out; and a view-more button. Its inflate methods build the concrete binding from the
 * case-history item layout. The constructor stores each view it receives in the field with the
 * same name.
 */
package com.sydenex.android.cep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.components.FCButton;
import com.sydenex.android.cep.base.infrastructure.components.FCTextView;

public abstract class EquipmentLatestCaseHistoryItemBinding extends ViewDataBinding {

    /**
     * Labels and values come in pairs of text views, such as this account-name label and the value
     * view below it.
     */
    @NonNull
    public final FCTextView caseHistoryAccountName;
    @NonNull
    public final FCTextView caseHistoryAccountNameData;
    @NonNull
    public final FCTextView caseHistoryAccountNumber;
    @NonNull
    public final FCTextView caseHistoryAccountNumberData;
    /**
     * Case type label; the value it introduces is held in caseHistoryCaseTypeData.
     */
    @NonNull
    public final FCTextView caseHistoryCaseType;
    @NonNull
    public final FCTextView caseHistoryCaseTypeData;
    /**
     * The concrete binding passes slot 0 here, so this container is also the card's root view.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final FCTextView caseHistoryNumber;
    @NonNull
    public final FCTextView caseHistoryStatus;
    @NonNull
    public final FCTextView caseHistoryStoreNumber;
    @NonNull
    public final FCTextView caseHistoryStoreNumberData;
    /**
     * Label for the submitted-on row; the date itself is shown in caseHistorySubmittedOnDate.
     */
    @NonNull
    public final FCTextView caseHistorySubmittedOn;
    @NonNull
    public final FCTextView caseHistorySubmittedOnDate;
    @NonNull
    public final FCTextView caseHistoryTitle;
    /**
     * The five description containers are distinct views, each with its own slot in the concrete
     * binding, numbered 9, 12, 15, 18 and 21.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout descriptionContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout descriptionContainer1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout descriptionContainer2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout descriptionContainer3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout descriptionContainer4;
    /**
     * One of two image views; the other is the status icon.
     */
    @NonNull
    public final android.widget.ImageView dispenserIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout imageContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout statusContainer;
    @NonNull
    public final android.widget.ImageView statusIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout titleContainer;
    /**
     * The only button on the card.
     */
    @NonNull
    public final FCButton viewMoreButton;

    /**
     * Views are passed by position. Most parameters share the type FCTextView, so reordering them
     * would put the wrong view in a field with no compile error. The concrete binding's argument
     * list must follow this order exactly.
     */
    public EquipmentLatestCaseHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FCTextView caseHistoryAccountName, FCTextView caseHistoryAccountNameData, FCTextView caseHistoryAccountNumber, FCTextView caseHistoryAccountNumberData, FCTextView caseHistoryCaseType, FCTextView caseHistoryCaseTypeData, ConstraintLayout rootLayout, FCTextView caseHistoryNumber, FCTextView caseHistoryStatus, FCTextView caseHistoryStoreNumber, FCTextView caseHistoryStoreNumberData, FCTextView caseHistorySubmittedOn, FCTextView caseHistorySubmittedOnDate, FCTextView caseHistoryTitle, ConstraintLayout descriptionContainer, ConstraintLayout descriptionContainer1, ConstraintLayout descriptionContainer2, ConstraintLayout descriptionContainer3, ConstraintLayout descriptionContainer4, ImageView dispenserIcon, ConstraintLayout imageContainer, ConstraintLayout statusContainer, ImageView statusIcon, ConstraintLayout titleContainer, FCButton viewMoreButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.caseHistoryAccountName = caseHistoryAccountName;
        this.caseHistoryAccountNameData = caseHistoryAccountNameData;
        this.caseHistoryAccountNumber = caseHistoryAccountNumber;
        this.caseHistoryAccountNumberData = caseHistoryAccountNumberData;
        this.caseHistoryCaseType = caseHistoryCaseType;
        this.caseHistoryCaseTypeData = caseHistoryCaseTypeData;
        this.rootLayout = rootLayout;
        this.caseHistoryNumber = caseHistoryNumber;
        this.caseHistoryStatus = caseHistoryStatus;
        this.caseHistoryStoreNumber = caseHistoryStoreNumber;
        this.caseHistoryStoreNumberData = caseHistoryStoreNumberData;
        this.caseHistorySubmittedOn = caseHistorySubmittedOn;
        this.caseHistorySubmittedOnDate = caseHistorySubmittedOnDate;
        this.caseHistoryTitle = caseHistoryTitle;
        this.descriptionContainer = descriptionContainer;
        this.descriptionContainer1 = descriptionContainer1;
        this.descriptionContainer2 = descriptionContainer2;
        this.descriptionContainer3 = descriptionContainer3;
        this.descriptionContainer4 = descriptionContainer4;
        this.dispenserIcon = dispenserIcon;
        this.imageContainer = imageContainer;
        this.statusContainer = statusContainer;
        this.statusIcon = statusIcon;
        this.titleContainer = titleContainer;
        this.viewMoreButton = viewMoreButton;
    }

    @NonNull
    public static EquipmentLatestCaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers do not have to supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EquipmentLatestCaseHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal chooses the concrete binding for this layout id and returns it as this
        // abstract type.
        return ViewDataBinding.<EquipmentLatestCaseHistoryItemBinding>inflateInternal(inflater, R.layout.equipment_latest_case_history_item, root, attachToRoot, bindingComponent);
    }
}
