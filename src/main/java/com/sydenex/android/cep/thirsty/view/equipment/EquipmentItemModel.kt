/*
 * A sealed set of row types for the equipment list, so a when over EquipmentItemModel can cover
 * every case without else. Data classes carry row content such as the selected outlet and outlet
 * list, case history items or a header string resource. The three objects are rows with no data of
 * their own.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import androidx.annotation.StringRes
import com.sydenex.android.cep.myCoke.model.uimodels.CaseHistoryItemView
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel

sealed class EquipmentItemModel {
    data class EquipmentThirstyOutletSelectorItemModel(
        val selected: OutletResultUIModel,
        val outlets: List<OutletResultUIModel>
    ) : EquipmentItemModel()

    data class EquipmentNotFoundModel(
        val selected: OutletResultUIModel,
        val isEquipmentList: Boolean,
        val supportNumber: Int
    ) : EquipmentItemModel()

    data class LatestCaseHistoryModel(
        val caseHistoryItemView: List<CaseHistoryItemView>
    ) : EquipmentItemModel()

    data class EquipmentHeaderModel(
        @StringRes val headerResourceId: Int
    ) : EquipmentItemModel()

    object EquipmentRequestServiceModel : EquipmentItemModel()
    object RequestHistoryModel : EquipmentItemModel()
    object SmallPartsOrderModel : EquipmentItemModel()
}
