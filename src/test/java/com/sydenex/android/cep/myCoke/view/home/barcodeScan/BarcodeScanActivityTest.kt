package com.sydenex.android.cep.myCoke.view.home.barcodeScan

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Size
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.sydenex.android.cep.R
import com.sydenex.android.cep.TestSession
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.signInAfterLeftovers
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.Taps
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.needHelp.NeedHelpActivity
import com.sydenex.android.cep.myCoke.view.home.dashboard.supportInformation.SupportActivity
import com.sydenex.android.cep.myCoke.view.home.order.OrderMediator
import com.sydenex.android.cep.myCoke.view.home.order.Screens
import com.sydenex.android.cep.myCoke.view.home.productDetail.ProductDetailActivity
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder

/** The order tab's barcode scanner: a scanned code opens its product, an unknown one offers "Try again"; "Need help?" explains and links to support. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class BarcodeScanActivityTest {
    @After
    fun signOut() = TestSession.signOut()

    /** What ML Kit hands the analyzer's success listener for a frame showing [code] (the camera and its detector are the device). */
    private fun detected(code: String) = Barcode(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
        when (m.name) { "getRawValue", "getDisplayValue" -> code; "getFormat", "getValueType" -> 0; else -> null }
    } as BarcodeSource)

    @Test
    fun scannedCodeOpensItsProductAndAnUnknownOneOffersTryAgain() {
        // Android creates the manifest's providers when the app starts (ML Kit's init among them); Robolectric only on first use
        Robolectric.setupContentProvider(MlKitInitProvider::class.java)
        // the device's back camera (CameraX finds it through the camera service; it gives no frames)
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
        shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(ImageFormat.YUV_420_888, Size(640, 480)).addOutputSize(ImageFormat.PRIVATE, Size(640, 480)).addOutputSize(0x21 /* BLOB: JPEG */, Size(640, 480)).build())
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(CameraManager::class.java)).addCamera("0", camera)
        signInAfterLeftovers()
        val home = Screens.start(HomeActivity::class.java)
        Screens.until("order tab outlet") { AddressRepository.getInstance().currentOutlet.value?.bpNumber == "BP1001" }
        OrderMediator().navigate(home, "TO_BARCODE_SCAN")
        val scan = Screens.startNext(BarcodeScanActivity::class.java)
        val model = ViewModelProvider(scan)[BarcodeScanViewModel::class.java]

        model.processBarcode(detected("000000000000")) // held until the outlet's products are loaded, then not found
        Screens.until("not found") { model.state.value is BarcodeScanState.Error }
        val footer = Taps.texts(scan)
        assertTrue(footer.toString(), "Try again" in footer && "Type to search" !in footer)
        Taps.tap(scan, "Try again")
        assertEquals(BarcodeScanState.Tip1, model.state.value)

        model.processBarcode(detected("049000000101")) // the UPC of Cola Classic
        Screens.until("product detail") { Screens.peekStarted()?.component?.className == ProductDetailActivity::class.java.name }
        assertEquals("100101", Screens.nextStarted()!!.getParcelableExtra<Product>("PRODUCT")!!.sku)

        Taps.tap(scan, "Need help?")
        val help = Screens.startNext(NeedHelpActivity::class.java)
        assertTrue(Taps.texts(help).toString(), "Need help scanning?" in Taps.texts(help))
        // its "Support" link opens the support information above the home screen's account tab
        val link = help.findViewById<TextView>(R.id.help_desc_4)
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        assertEquals(setOf(HomeActivity::class.java.name, SupportActivity::class.java.name), generateSequence { Screens.nextStarted() }.map { it.component!!.className }.toSet())
    }
}
