/*
 * Supplies ReviewOrderViewModel instances to ViewModelProvider, built from the application plus a
 * cart repository and a product repository. By default, the cart repository is wired to app
 * preferences, the app database's virtual-cart DAO, a remote source and a config source, so
 * callers need pass only the application. Other repositories can be passed instead.
 */
package com.sydenex.android.cep.myCoke.view.home.reviewOrder

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.view.home.cart.model.FirebaseBasicmyCokeConfigDataSource
import com.sydenex.android.cep.myCoke.view.home.cart.model.ShoppingCartLocalDataSource
import com.sydenex.android.cep.myCoke.view.home.cart.model.ShoppingCartRemoteDataSource
import com.sydenex.android.cep.myCoke.view.home.cart.model.ShoppingCartRepository

class ReviewOrderViewModelFactory(
    private val application: Application,
    private val shoppingCartRepository: ShoppingCartRepository =
        ShoppingCartRepository(
            ShoppingCartLocalDataSource(
                AppPreferences.getInstance(),
                AppDatabase.getDatabase(application).getVirtualCartDao()
            ),
            ShoppingCartRemoteDataSource(),
            FirebaseBasicmyCokeConfigDataSource()
        ),
    private val productDataRepository: ProductDataRepository = ProductDataRepository()
) : ViewModelProvider.Factory {
  /**
   * modelClass is ignored, so every call returns a ReviewOrderViewModel sharing this factory's
   * repository instances. Because the cast to T is unchecked, requesting another class fails only
   * where the result is used as that type.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T = ReviewOrderViewModel(
      application,shoppingCartRepository, productDataRepository) as T

}
