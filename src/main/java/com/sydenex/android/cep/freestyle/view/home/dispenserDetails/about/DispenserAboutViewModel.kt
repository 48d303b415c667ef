/*
 * Backs the dispenser About screen. onDispenserStateChanged receives the dispenser, its outlet and
 * the repository state, stores the serial number and outlet id, and publishes label/value rows
 * plus an unpair footer through models. Tapping the footer sets ConfirmUnpair, and
 * onUnpairConfirmed(true) then calls unpairDispenser. That call deletes either the whole outlet
 * pairing or only this dispenser through the data source, and its listener reports UnpairSuccess
 * or Error. Unpairing depends on onDispenserStateChanged having run first, because it reads the
 * fields that call stores.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.about

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.utils.MutableLiveData
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.api.DeleteDispenserForUserMutation
import com.sydenex.android.freestyle.crew.sdk.api.DeletePairingForMutation
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.loggingsdk.util.LogUtil

class DispenserAboutViewModel(
    application: Application,
    private val dataSource: DispenserAboutDataSourceable
) : AndroidViewModel(application) {

    // Set in onDispenserStateChanged and used when unpairing
    var serialNumber: String? = null
    var outletId: String? = null
    /**
     * Stays false until onDispenserStateChanged supplies a value, so by default unpairDispenser
     * takes the dispenser-only branch.
     */
    private var singleDispenserInOutlet = false


    /**
     * Taken straight from the data source; this view model does not read it anywhere itself.
     */
    val repository: FreestyleDispenserRepository = dataSource.repository

    /**
     * Written by the footer event, the unpair listeners and the state handling; state exposes it
     * as read-only LiveData.
     */
    val mutableState = MutableLiveData<DispenserAboutState>(DispenserAboutState.Available)
    val state: LiveData<DispenserAboutState> = mutableState

    /**
     * True only while the state is Unpairing; every other state maps to false.
     */
    val isUnpairing: LiveData<Boolean> = state.map { aboutState -> aboutState is DispenserAboutState.Unpairing }

    private val mutableModels = MutableLiveData<List<DispenserAboutModel>>(listOf())
    val models: LiveData<List<DispenserAboutModel>> = mutableModels

    /**
     * Attached to the footer row. A tap deletes nothing; it only moves the screen to
     * ConfirmUnpair, and the answer comes back through onUnpairConfirmed.
     */
    private val unPairDispenserEvent = object : DispenserAboutEvent {
        override fun onItemClick(model: DispenserAboutModel) {
            mutableState.value = DispenserAboutState.ConfirmUnpair
        }
    }


    fun unpairDispenser() {

        // For example, outletId "O1" with singleDispenserInOutlet true deletes the whole outlet
        // pairing. "O1" with false and serial "S9" removes only dispenser S9. A missing outletId,
        // or a missing serial in the second case, skips deletion.
        if (outletId != null && singleDispenserInOutlet) {
            LogUtil.i("deleteOutlet start")
            // outletId is a mutable property, so it cannot be smart-cast; the elvis only satisfies
            // the type, since the null case was already excluded above.
            dataSource.deletePairing(outletId ?: "", object : Listener<DeletePairingForMutation.Data>() {

                override fun onError(error: FreestyleCrewError) {
                    LogUtil.e(
                        "deleteOutlet finished with error: " +
                                "${error.code} ${error.body}"
                    )
                    mutableState.value = DispenserAboutState.Error
                }

                override fun onSuccess(result: DeletePairingForMutation.Data) {
                    LogUtil.i("deleteOutlet finished with success: $result")
                    mutableState.value = DispenserAboutState.UnpairSuccess

                    // Only the pairing branch refreshes geofences; the dispenser-only branch does
                    // not.
                    FreestyleOutletRepository.getInstance().refreshGeofences(getApplication<ApplicationEx>().applicationContext)
                    // outletId and serialNumber are read when the callback runs, and an absent
                    // value is sent as an empty string.
                    Analytics.getInstance().trackEventWithValues("DELETE_FREESTYLE_DISPENSER", outletId
                        ?: "", serialNumber ?: "");
                    //Delete outletId_DispenserSrNo key in App preferences
                    AppPreferences.getInstance().setSentOutletsIdDispenserSrNo(false);
                }
            })
        } else if (serialNumber != null && outletId != null) {
            LogUtil.i("deleteDispenser start")
            // Removes only this dispenser, identified by both outlet id and serial number.
            dataSource.deleteDispenser(outletId ?: "", serialNumber ?: "", object : Listener<DeleteDispenserForUserMutation.Data>() {
                override fun onError(error: FreestyleCrewError) {
                    LogUtil.e(
                        "deleteDispenser finished with error: " +
                                "${error.code} ${error.body}"
                    )
                    mutableState.value = DispenserAboutState.Error
                }

                override fun onSuccess(result: DeleteDispenserForUserMutation.Data) {
                    LogUtil.i("deleteDispenser finished with success: $result")
                    mutableState.value = DispenserAboutState.UnpairSuccess

                    Analytics.getInstance().trackEventWithValues("DELETE_FREESTYLE_DISPENSER", outletId
                        ?: "", serialNumber ?: "");
                    //Delete outletId_DispenserSrNo key in App preferences
                    AppPreferences.getInstance().setSentOutletsIdDispenserSrNo(false);
                }
            })
        } else {
            // No request is made and no state is set here.
            LogUtil.i("delete skipped because information was missing")
        }
    }

    /**
     * Receives the user's answer to the ConfirmUnpair prompt. True starts the delete and shows
     * Unpairing until a listener sets UnpairSuccess or Error. False returns to Available without
     * making any request.
     */
    fun onUnpairConfirmed(confirmed: Boolean) {
        if (confirmed) {
            unpairDispenser()
            mutableState.value = DispenserAboutState.Unpairing
        } else {
            mutableState.value = DispenserAboutState.Available
        }
    }

    /**
     * Dispenser, outlet and the single-dispenser flag are stored before the repository state is
     * examined, so a later unpair uses them even when the repository reports Error or another
     * state.
     */
    fun onDispenserStateChanged(
        dispenser: FreestyleDispenser?,
        outlet: EquipmentOutletUiState?,
        singleDispenserInOutlet: Boolean?,
        freestyleDispenserState: FreestyleDispenserRepository.State
    ) {
        // Dispenser, outlet and singleDispenserInOutlet are all required, otherwise error
        if (dispenser == null || outlet == null || singleDispenserInOutlet == null) {
            mutableState.value = DispenserAboutState.Error
            return
        }

        this.serialNumber = dispenser.serialNumber
        this.outletId = outlet.ids
        this.singleDispenserInOutlet = singleDispenserInOutlet

        // Only Available and Error change the screen; any other repository state leaves models and
        // state as they are.
        when (freestyleDispenserState) {
            is FreestyleDispenserRepository.State.Available -> {
                // Row values come from the repository copy matched by serial number, not from the
                // passed dispenser. For example, repository serials A and B with passed serial C
                // gives Error.
                val dispenserFromRepository = freestyleDispenserState.dispensers.find { it.serialNumber == dispenser.serialNumber }

                if (dispenserFromRepository != null) {
                    showDispenserDetails(dispenser = dispenserFromRepository, outlet = outlet)
                } else {
                    mutableState.value = DispenserAboutState.Error
                }
            }
            is FreestyleDispenserRepository.State.Error -> {
                mutableState.value = DispenserAboutState.Error
            }
            else -> Unit
        }
    }

    /**
     * Builds ten label/value rows in a fixed display order, using string resources from the
     * application, followed by the footer carrying the unpair event. Item rows keep their
     * defaults, so none shows an arrow or a link.
     */
    private fun showDispenserDetails(dispenser: FreestyleDispenser, outlet: EquipmentOutletUiState) {
        val resources = getApplication<ApplicationEx>()
        val models = listOf(
            DispenserAboutModel.DispenserAboutItemModel(
                displayName = resources.getString(R.string.dispenserAboutDispenserName),
                value = dispenser.name
            ),
            DispenserAboutModel.DispenserAboutItemModel(
                displayName = resources.getString(R.string.dispenserAboutCustomerName),
                value = dispenser.customerName
            ),
            DispenserAboutModel.DispenserAboutItemModel(
                displayName = resources.getString(R.string.dispenserAboutCustomerPhone),
                value = dispenser.customerPhone
            ),
            DispenserAboutModel.DispenserAboutItemModel(
                displayName = resources.getString(R.string.dispenserAboutSap),
                value = dispenser.sap
            ),
            DispenserAboutModel.DispenserAboutItemModel(
                displayName = resources.getString(R.string.dispenserAboutSerialNumber),
                value = dispenser.serialNumber
            ),
            DispenserAboutModel.DispenserAboutItemModel(
                displayName = resources.getString(R.string.dispenserAboutEnrollmentStatus),
                value = dispenser.enrollmentStatus
            ),
            DispenserAboutModel.DispenserAboutItemModel(
                displayName = resources.getString(R.string.dispenserAboutOutletName),
                value = outlet.accountName
            ),
            DispenserAboutModel.DispenserAboutItemModel(
                displayName = resources.getString(R.string.dispenserAboutOutletId),
                value = outlet.ids
            ),
            DispenserAboutModel.DispenserAboutItemModel(
                displayName = resources.getString(R.string.dispenserAboutChainId),
                value = dispenser.chainId
            ),
            DispenserAboutModel.DispenserAboutItemModel(
                displayName = resources.getString(R.string.dispenserAboutAddress),
                value = dispenser.address
            ),
            DispenserAboutModel.DispenserAboutFooterModel(
                linkEvent = unPairDispenserEvent
            )
        )

        mutableModels.value = models
        // Setting Available here also clears an earlier Error once valid data arrives.
        mutableState.value = DispenserAboutState.Available
    }
}
