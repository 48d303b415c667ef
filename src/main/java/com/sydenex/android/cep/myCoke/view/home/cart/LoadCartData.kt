/*
 * Fetches delivery dates for an outlet, lets the repository pick one, and loads the cart for that
 * date. Missing data and failed calls are reported through showError instead.
 */
package com.sydenex.android.cep.myCoke.view.home.cart

import com.sydenex.android.cep.base.infrastructure.error.BusinessException
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.myCoke.model.DeliveryDate
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.datamodels.DeliveryDateRequestForV2
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.address.DeliveryDatesRepository

internal suspend fun ShoppingCartViewModel.loadCartData(outlet: Outlet) {
  val repository = DeliveryDatesRepository.getInstance()
  // A null bpNumber falls back to an empty string, so the request is still sent.
  val response = repository.fetchDeliveryDates(DeliveryDateRequestForV2(outlet.bpNumber ?: ""))
  when (response) {
    is Success -> {
      val data = response.data
      if (data != null) {
        // If no date is selected or it has no parsed value, the cart load is skipped and no error
        // is shown.
        DeliveryDatesRepository.getInstance()
            .selectDeliveryDateFromList(data.deliveryDates.map { DeliveryDate(it.deliveryDate) }, false)
            ?.parsedDeliveryDate?.run {
              loadCartDataForDateFor(this)
            }
      } else {
        // This path leaves progressObservable as it was, unlike the Failure branch.
        showError(BusinessException(BusinessErrorType.MISSING_DELIVERY_DATE))
      }
    }
    is Failure -> {
      // Clears the progress flag before reporting; the failure is cast to FCException, and the
      // cast throws for any other type.
      progressObservable.set(false)
      showError(response.failure as FCException)
    }
  }
}
