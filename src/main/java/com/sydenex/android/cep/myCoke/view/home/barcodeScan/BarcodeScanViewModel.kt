/*
 * Loads an outlet's product list in the background, matches scanned barcodes against it and
 * publishes the outcome through state. A scan that arrives before products exist is parked in
 * lastBarcode and replayed once loading succeeds or fails. Independently, two chained timers step
 * the state from Tip1 to Tip2 to Error, unless something else changes the state first.
 */
package com.sydenex.android.cep.myCoke.view.home.barcodeScan

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.myCoke.model.Outlet
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.mlkit.vision.barcode.common.Barcode

import java.util.Timer

import kotlin.concurrent.schedule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for the barcode scan use case.
 */
class BarcodeScanViewModel(application: Application, val productRepository: ProductDataRepository) : AndroidViewModel(application) {
    /**
     * Holds at most one pending scan; a later scan before loading replaces it, and any match
     * attempt clears it.
     */
    private var lastBarcode: Barcode? = null
    /**
     * Delay for each tip step, so Tip1 reaches Error after about 10 seconds.
     */
    private val timeoutMillis = 5000L

    private var tipTimer: Timer? = null

    /**
     * Stays empty until loadProductsForOutlet succeeds with non-null data.
     */
    private var products = emptyList<Product>()

    private val mutableState: MutableLiveData<BarcodeScanState> = MutableLiveData(BarcodeScanState.Tip1)
    val state: LiveData<BarcodeScanState> = mutableState

    internal fun processBarcode(barcode: Barcode) {
        LogUtil.i("Barcode list: $barcode")
        // The non-null assertion holds because state starts as Tip1 and is never set to null. In
        // the Error state an empty list no longer defers the scan; matching runs, finds nothing
        // and posts Error.
        if (products.isEmpty() && mutableState.value!! !is BarcodeScanState.Error) {
            // We don't have products so we just store the barcode for later
            lastBarcode = barcode
            mutableState.postValue(BarcodeScanState.InProgress)
            return
        }

        // The first product in list order wins. Its barcode must appear inside the raw value (raw
        // "0123456789012" matches barcode "456789"), or the raw value must appear inside its
        // seoTitle. Empty fields are skipped so they never match every scan.
        val product = products.find { product ->
            (product.barcode.isNotEmpty() && barcode.rawValue?.contains(product.barcode) == true) ||
                    (product.seoTitle.isNotEmpty() && barcode.rawValue?.let { product.seoTitle.contains(it) } == true)
        }


        if(product!=null) {
            LogUtil.i("Product found: ${product.name}")
            mutableState.postValue(BarcodeScanState.Found(product))
            Analytics.getInstance().trackEventWithValues(
                "BARCODE_SCAN_PRODUCT",
                barcode.rawValue ?: "",
                "1",
                "0",
                "0"
            )
        }
        else {
            LogUtil.i("Barcode not found in product list")
            mutableState.postValue(BarcodeScanState.Error())
            // Found scans report the values 1,0,0 and unmatched scans report 0,0,1 for the same
            // event name.
            Analytics.getInstance().trackEventWithValues(
                "BARCODE_SCAN_PRODUCT",
                barcode.rawValue ?: "",
                "0",
                "0",
                "1"
            )
        }
        lastBarcode = null

    }

    fun startTip1Timer() {
        mutableState.postValue(BarcodeScanState.Tip1)
        tipTimer?.cancel()
        tipTimer = Timer(false)
        // The state is rechecked when the timer fires, so a scan or another state change within
        // the 5 seconds stops the chain.
        tipTimer?.schedule(timeoutMillis) {
            if (mutableState.value == BarcodeScanState.Tip1) {
                startTip2Timer()
            }
        }
    }

    private fun startTip2Timer() {
        mutableState.postValue(BarcodeScanState.Tip2)
        tipTimer?.cancel()
        tipTimer = Timer(false)
        tipTimer?.schedule(timeoutMillis) {
            if (mutableState.value == BarcodeScanState.Tip2) {
                mutableState.postValue(BarcodeScanState.Error())
            }
        }
    }

    internal fun loadProductsForOutlet(address: Outlet){
        // Success stays on IO because processBarcode only uses postValue. Failure switches to Main
        // because it assigns value directly.
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = productRepository.getFetchProductResult(address)) {
                is Success -> {
                    // Null data leaves the products and any pending barcode untouched.
                    result.data?.let {
                        LogUtil.i("Result: ${it.size}")
                        products=it
                        retryPendingBarcode()
                    }
                }
                is Failure -> {
                    LogUtil.e("GetAml Operation Failed with: $result.failure")
                    withContext(Dispatchers.Main) {
                        // Setting Error before the retry lets the pending barcode go through
                        // matching instead of being parked again.
                        mutableState.value = BarcodeScanState.Error(result.failure)
                        retryPendingBarcode()
                    }
                }
            }
        }
    }

    private fun retryPendingBarcode(){
        lastBarcode?.let {
            processBarcode(it)
        }
    }

    internal fun restartTipTimer() {
        startTip1Timer()
    }

    override fun onCleared() {
        // Cancelling stops the non-daemon timer thread from firing after the ViewModel is cleared.
        tipTimer?.cancel()
        super.onCleared()
    }
}
