/*
 * Builds BarcodeScanViewModel for ViewModelProvider, passing the application and a product
 * repository that defaults to a fresh ProductDataRepository.
 */
package com.sydenex.android.cep.myCoke.view.home.barcodeScan

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository

/**
 * ViewModel Factory for the barcode scan use case.
 */
class BarcodeScanViewModelFactory(private val application: Application, private val productDataRepository: ProductDataRepository = ProductDataRepository()) :
        ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request receives a BarcodeScanViewModel.
        return BarcodeScanViewModel(application, productDataRepository) as T
    }
}
