/*
 * Serves equipment data from the network and from the outlet repository. A location request is
 * posted through PostEquipmentLocationAPIOperation, and suspendCoroutine hands that operation's
 * callback result back to the suspended caller, with a monitoring trace around the call. Outlet
 * fetching and reloading are delegated to the shared FreestyleOutletRepository instance.
 */
package com.sydenex.android.cep.thirsty.provider.equipment

import android.content.Context
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.firebase.APIMonitoring
import com.sydenex.android.cep.freestyle.model.FreestyleOutlet
import com.sydenex.android.cep.freestyle.provider.FreestyleOutletRepository
import com.sydenex.android.cep.myCoke.model.datamodels.APIResult
import com.sydenex.android.cep.myCoke.model.datamodels.EquipmentLocationAPI
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.FetchLocation
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.networkingsdk.NetworkEngine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class EquipmentRemoteDataSource: EquipmentDataSourceable {

    /**
     * Each branch resumes the continuation once. A null request fails at once with a generic
     * technical error, with no trace and no network call. Otherwise the operation's callback
     * resumes it.
     */
    private suspend fun postEquipmentLocation(fetchLocation: FetchLocation?): APIResult<EquipmentLocationAPI, FCException> = suspendCoroutine { cont ->
        fetchLocation?.let { request ->
            val trace = APIMonitoring.getInstance().startTrace("myck21-thirsty-equipment-location")
            PostEquipmentLocationAPIOperation(
                AppUtility.createRestAuthenticator(),
                NetworkEngine.getInstance(),
                request
            ) { result: APIResult<EquipmentLocationAPI, FCException> ->
                when (result) {
                    is Success -> {
                        // The trace is stopped on both outcomes before resuming, so it covers the
                        // full round trip.
                        trace.stop()
                        cont.resume(Success(result.data))
                    }
                    is Failure -> {
                        trace.stop()
                        cont.resume(Failure(result.failure))
                    }
                }
            }.call()
        } ?: run {
            cont.resume(Failure(TechnicalException(TechnicalErrorType.GENERIC)))
        }
    }

    override suspend fun fetchEquipmentLocation(request: FetchLocation?) = postEquipmentLocation(request)

    override fun loadOutlets(context: Context) {
        // This call only triggers a geofence refresh and returns nothing to the caller.
        FreestyleOutletRepository.getInstance().refreshGeofences(context)
    }

    override suspend fun fetchOutlets(): APIResult<List<FreestyleOutlet>, FreestyleCrewError?> = FreestyleOutletRepository.getInstance().fetchOutlets()

}
