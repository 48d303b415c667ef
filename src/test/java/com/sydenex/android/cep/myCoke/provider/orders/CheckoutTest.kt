/*
 * Walks one order through the repositories the checkout screens use, each step feeding the next.
 * The selected outlet's bpNumber fetches delivery dates, and the chosen date prices the server
 * cart. A stored credit card and that date build the OrderDetail that is created. The created
 * order's ids are then found in past orders and order status. A second create with the same detail
 * must fail with EMPTY_CART, which shows that the first order emptied the cart. Listener-based
 * calls go through listen, and the others through TestSession.await.
 */
package com.sydenex.android.cep.myCoke.provider.orders

import androidx.test.core.app.ApplicationProvider
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.TestSession.await
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.myCoke.model.CreateOrder
import com.sydenex.android.cep.myCoke.model.DeliveryDate
import com.sydenex.android.cep.myCoke.model.OrderDetail
import com.sydenex.android.cep.myCoke.model.OrderDetails
import com.sydenex.android.cep.myCoke.model.OrderPayment
import com.sydenex.android.cep.myCoke.model.PaymentItemData
import com.sydenex.android.cep.myCoke.model.datamodels.DeliveryDateRequestForV2
import com.sydenex.android.cep.myCoke.model.datamodels.FetchPastOrder
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.UserData
import com.sydenex.android.cep.myCoke.provider.address.DeliveryDatesRepository
import com.sydenex.android.cep.myCoke.provider.products.ProductDataRepository
import com.sydenex.android.cep.myCoke.signInAfterLeftovers
import com.sydenex.android.cep.myCoke.view.home.cart.model.FirebaseBasicmyCokeConfigDataSource
import com.sydenex.android.cep.myCoke.view.home.cart.model.ShoppingCartLocalDataSource
import com.sydenex.android.cep.myCoke.view.home.cart.model.ShoppingCartRemoteDataSource
import com.sydenex.android.cep.myCoke.view.home.cart.model.ShoppingCartRepository
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.MyWalletRepository
import com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet.StorePaymentDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Checkout as the order screens run it against the backend: delivery dates, stored payments, the priced cart
 * (simulate), the order (create), then the order in past orders and its status; an emptied cart cannot be ordered.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutTest {
    @Before
    fun signIn() {
        signInAfterLeftovers()
    }

    @After
    fun signOut() = TestSession.signOut()

    /** Runs a listener-based operation and gives its result, or its error. */
    private fun <T> listen(what: String, start: (Listener<T>) -> Unit): Any? = await(what) {
        // The continuation resumes with either the result or the exception object itself, so each
        // caller tells them apart by casting.
        kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
            start(object : Listener<T>() {
                // The empty lambda is the onCancellation handler of resume, so a cancelled wait
                // does no cleanup.
                override fun onSuccess(result: T?) = continuation.resume(result) {}
                override fun onError(exception: FCException) = continuation.resume(exception) {}
            })
        }
    }

    @Test
    fun theCartIsPricedOrderedAndFoundInPastOrdersWithItsStatus() {
        // Selecting the outlet makes it the one whose cart and dates the following calls use.
        val outlet = TestSession.selectOutlet("500111111")
        val dates = (await("dates") { DeliveryDatesRepository.getInstance().fetchDeliveryDates(DeliveryDateRequestForV2(outlet.bpNumber!!)) } as Success).data
        // DeliveryDate objects are rebuilt from the day strings alone. The repository's selection
        // picks one, and its parsed form is what the simulate and create calls take.
        val date = DeliveryDatesRepository.getInstance().selectDeliveryDateFromList(dates.deliveryDates.map { DeliveryDate(it.deliveryDate) })!!.parsedDeliveryDate!!
        // The stored payments are requested by the outlet's external number, display number and
        // bpNumber.
        val wallet = await("payments") { MyWalletRepository(StorePaymentDataSource()).requestPayment(UserData(outlet.ids.external, outlet.ids.displayNumber, outlet.bpNumber!!)) }
        val payments = (wallet as Success).data.data.customer.storedPayments.items.map { OrderPayment(PaymentItemData(it)) }
        // Sorted because the order of the stored payments is not part of what is checked.
        assertEquals(listOf("pm-echeck-1", "pm-invoice-1", "pm-visa-1"), payments.map { it.id }.sorted())

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val cart = ShoppingCartRepository(
            ShoppingCartLocalDataSource(AppPreferences.getInstance(), AppDatabase.getDatabase(app).getVirtualCartDao()),
            ShoppingCartRemoteDataSource(), FirebaseBasicmyCokeConfigDataSource()
        )
        // Prices the outlet's server cart. The priced items must equal the seeded cart of this
        // outlet.
        val priced = (await("simulate") { cart.getSimulateOrderResponseFromRemote(outlet, date, emptyList(), SimulateOrderType.SIMULATECART, null, true) } as Success).data!!
        assertEquals(mapOf("100101" to 2, "200101" to 4), priced.items.associate { it.sku to it.quantity })

        // The order is paid with the stored credit card, picked by its payment type.
        val card = payments.first { it.type == OrderPayment.PaymentType.CREDIT_CARD }
        // The PO number set here is what the status lookup is expected to return.
        val order = OrderDetail(outlet, date, "Back door", false, "PO-4410", card)
        // Anything other than a CreateOrder, including an FCException, fails with the value in the
        // message.
        val created = listen<CreateOrder>("order") { CreateOrderOperation(order, it).executeInNewThread() }.let { it as? CreateOrder ?: error("order: $it") }

        // The query starts at offset zero, and single() then requires exactly one past order, the
        // one just created.
        val lastOrder = FetchPastOrder(outlet.ids.external, outlet.ids.displayNumber, 1, false, false, true, null, null, offset = 0)
        val past = (await("past orders") { ProductDataRepository.getInstance().fetchPastOrders(lastOrder, outlet.bpNumber!!) } as Success).data.pastOrders.single()
        assertEquals(created.orderReferenceId, past.orderReferenceNumber)
        // The invoiced net amount must equal the total that the simulate call priced.
        assertEquals(priced.total, past.netInvoice)
        // Status is looked up by both the order id and the reference id that create returned.
        val status = listen<OrderDetails>("status") { OrderStatusRepository.getInstance().fetchOrderStatus(created.orderId, created.orderReferenceId, it) }
        assertEquals("PO-4410", (status as OrderDetails).poNumber)

        // Reuses the same OrderDetail, so only the now-empty cart differs from the first create.
        val again = listen<CreateOrder>("order again") { CreateOrderOperation(order, it).executeInNewThread() }
        assertEquals(BusinessErrorType.EMPTY_CART, (again as FCException).errorType)
    }
}
