/*
 * Scans product barcodes with the back camera: CameraX hands the newest frame to the barcode
 * scanner on the main thread, and the first barcode found goes to the view model. The view model's
 * state LiveData drives the screen. Tip states show the overlays and preview, errors hide them or
 * route deactivated users away, and Found unbinds the camera and opens product detail. The outlet
 * flags sent with that navigation come from a second observer on AddressRepository, which also
 * starts the product load. Frames are analysed only while the middle overlay is visible and the
 * loading view is hidden, so the state decides whether scanning runs.
 */
package com.sydenex.android.cep.myCoke.view.home.barcodeScan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.databinding.BarcodeScanActivityBinding
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.OutletState
import com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooter
import com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterSupportClicked
import com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterTryAgainClicked
import com.sydenex.android.cep.myCoke.view.components.barcodeScanFooter.BarcodeScanFooterTypeToSearchClicked
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeScanActivity : BaseActivity() {

    private val viewModel by lazy { createViewModel(this) }
    private val binding by lazy { inflateBinding(this) }
    private val cameraProviderFuture by lazy { createCameraProviderFuture(this) }

    /**
     * One scanner client serves every frame for the activity's lifetime and is closed in
     * onDestroy.
     */
    private val barcodeScanner: BarcodeScanner = BarcodeScanning.getClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i("")
        // The first access to the lazy binding calls setContentView, so the layout is set here,
        // after super.onCreate.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setupToolbar(binding.toolbar.toolbar as Toolbar?)
        setTitle(R.string.barcode_scan_title)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        observeViewModel()
        setupFooter()
        // The listener binds the camera once the provider future completes, or right away if it
        // already has.
        listenForCameraProvider()
        viewModel.restartTipTimer()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_barcode_scan, menu)
        setupMenuClicks(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_need_help -> {
                BarcodeScanMediator().navigate(this, "TO_NEED_HELP")
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Found unbinds the camera, so coming back from product detail must rebind it. In other
        // states the existing binding is kept.
        if (viewModel.state.value is BarcodeScanState.Found) {
            listenForCameraProvider()
            viewModel.restartTipTimer()
        }
    }

    override fun onDestroy() {
        barcodeScanner.close()
        super.onDestroy()
    }

    private fun setupFooter() {
        (supportFragmentManager.findFragmentById(R.id.footer_component) as? BarcodeScanFooter)?.setup(
                viewModel.state,
                object : BarcodeScanFooterTryAgainClicked {
                    // A retry rebinds the camera from scratch and restarts the tips, which makes
                    // the overlays visible so analysis resumes.
                    override fun onTryAgain() {
                        LogUtil.i("")
                        listenForCameraProvider()
                        viewModel.restartTipTimer()
                    }
                },
                object : BarcodeScanFooterTypeToSearchClicked {
                    override fun onTypeToSearch() {
                        LogUtil.i("")
                        finishWithTypeToSearch()
                    }
                },
                object : BarcodeScanFooterSupportClicked {
                }
        )
    }

    private fun observeViewModel() {
        val lifecycleOwner = this
        // These locals are shared by both observers. Found sends whatever the last Available
        // outlet set, or these defaults if no outlet arrived yet.
        var creditBlock = false
        var isEligibleOutlet13A = false
        var isOutletQ = true

        // Loading stays visible until a tip state arrives, and while it shows, analyzeImageProxy
        // drops every frame.
        binding.loading.show()

        AddressRepository.getInstance().state.observe(lifecycleOwner) { state ->
            if (state is OutletState.Available) {

                val outlet = state.currentOutlet

                // Check if outlet is eligible for Non-Ordering
                AppUtility.runIfEligibleOutlet(outlet) { isEligible ->
                    navigateToNonOrdering(this, isEligible)
                }

                val persona = outlet.customerPersona
                // A null or empty persona list leaves isOutletQ unchanged. Labels match as
                // case-insensitive substrings of each persona entry.
                if (!persona.isNullOrEmpty()) {
                    val hasExcludedPersona = persona.any { it.contains(Constants.ddcoLabel, true) }
                    val hasPreferredPersona = persona.any { it.contains(Constants.fsOrderingLabel, true) }
                    // A preferred persona wins over an excluded one; with neither the previous value is kept
                    isOutletQ = when {
                        hasPreferredPersona -> true
                        hasExcludedPersona -> false
                        else -> isOutletQ
                    }
                }
                creditBlock = outlet.creditBlock
                isEligibleOutlet13A = outlet.isCustomerClass13

                val currentOutlet = outlet
                // Every Available emission reloads products for that outlet, including repeats for
                // the same outlet.
                viewModel.loadProductsForOutlet(currentOutlet)
            }
        }

        viewModel.state.observe(lifecycleOwner) { state ->
            when (state) {
                // Both tip states show the overlays and preview, and that is what lets frames
                // through to the scanner.
                BarcodeScanState.Tip1,
                BarcodeScanState.Tip2 -> {
                    binding.loading.hide()
                    binding.topViewOverlay.setVisibility(View.VISIBLE)
                    binding.middleViewOverlay.setVisibility(View.VISIBLE)
                    binding.bottomViewOverlay.setVisibility(View.VISIBLE)
                    binding.previewView.setVisibility(View.VISIBLE)
                }
                is BarcodeScanState.Error -> {
                    if(state.exception.errorType==BusinessErrorType.DEACTIVATED_USER_TYPE){
                        BaseMediator().navigate(this,"TO_DEACTIVATED_SCREEN",true)
                    }else{
                        // Hiding the middle overlay stops frame analysis. The preview stays
                        // visible.
                        binding.loading.hide()
                        binding.topViewOverlay.setVisibility(View.GONE)
                        binding.middleViewOverlay.setVisibility(View.GONE)
                        binding.bottomViewOverlay.setVisibility(View.GONE)
                    }
                }
                is BarcodeScanState.Found -> {
                    binding.loading.hide()

                    val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
                    // Unbinding stops preview and analysis, so no more barcodes are handled while
                    // product detail is open.
                    cameraProvider.unbindAll()

                    BarcodeScanMediator().navigate(this,
                            "TO_PRODUCT_DETAIL",
                            state.product,
                            creditBlock,
                            isEligibleOutlet13A,
                            isOutletQ
                    )
                }
                else -> {
                    // Any other state shows loading, which also pauses frame analysis.
                    binding.loading.show()
                }
            }
        }
    }

    private fun createViewModel(activity: BarcodeScanActivity): BarcodeScanViewModel {
        val application = activity.application
        val viewModelFactory = BarcodeScanViewModelFactory(application)
        return ViewModelProvider(activity, viewModelFactory).get(BarcodeScanViewModel::class.java)
    }

    private fun inflateBinding(activity: BarcodeScanActivity): BarcodeScanActivityBinding {
        return DataBindingUtil.setContentView(activity, R.layout.activity_barcode_scan)
    }

    private fun createCameraProviderFuture(activity: BarcodeScanActivity): ListenableFuture<ProcessCameraProvider> {
        return ProcessCameraProvider.getInstance(activity)
    }

    private fun listenForCameraProvider() {
        cameraProviderFuture.addListener({ onCameraProviderReady(this) }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCameraUseCases() {
        LogUtil.i("")

        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

        // Clearing earlier use cases first means repeated calls from retry or resume do not bind
        // use cases twice.
        cameraProvider.unbindAll()

        // Frames that arrive while one is still open are dropped and only the newest is held, so
        // analysis never queues a backlog.
        val imageAnalysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        setImageAnalyzer(imageAnalysis)

        val preview = Preview.Builder().build()
        val cameraSelector = CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)
        // The camera starts and stops with the activity's lifecycle.
        cameraProvider.bindToLifecycle(this, cameraSelector, imageAnalysis, preview)
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun setImageAnalyzer(imageAnalysis: ImageAnalysis) {
        LogUtil.i("")
        // Running the analyzer on the main executor lets analyzeImageProxy read view visibility
        // directly.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(this)) { imageProxy ->
            analyzeImageProxy(this, imageProxy)
        }
    }

    private fun analyzeImageProxy(activity: BarcodeScanActivity, proxyImage: ImageProxy) {

        val image = proxyImage.image
        if (image == null) {
            LogUtil.e("Missing image")
            return
        }
        // Frames are closed unused unless the tip overlays are showing and loading is hidden.
        // Example: in an Error state the middle overlay is GONE, so every frame is closed here.
        if (activity.binding.middleViewOverlay.visibility != View.VISIBLE || activity.binding.loading.visibility == View.VISIBLE) {
            proxyImage.close()
            return
        }
        // Passing the frame rotation lets the scanner read barcodes at any device orientation.
        val inputImage = InputImage.fromMediaImage(image, proxyImage.imageInfo.rotationDegrees)
        activity.barcodeScanner.process(inputImage)
            .addOnSuccessListener { barcodeList: List<Barcode> ->
                barcodeList.getOrNull(0)?.let { barcode ->
                    activity.viewModel.processBarcode(barcode)
                }

                // Closing the proxy only after scanning finishes holds back the next frame until
                // this one is done.
                proxyImage.close()
            }
            .addOnFailureListener { e: Exception ->
                onBarcodeScanFailed(proxyImage, e)
            }
    }

    private fun onCameraProviderReady(activity: BarcodeScanActivity) {
        activity.bindCameraUseCases()
    }

    private fun onBarcodeScanFailed(proxyImage: ImageProxy, e: Exception) {
        LogUtil.e("Failed: $e")
        // The frame is closed on failure too, otherwise no further frames would be delivered.
        proxyImage.close()
    }

    /**
     * Returns RESULT_OK with TYPE_TO_SEARCH set to true so the calling screen can switch to
     * type-to-search.
     */
    private fun finishWithTypeToSearch() {
        val result = Intent()
        result.putExtra("TYPE_TO_SEARCH", true)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Nothing happens for ineligible outlets, so scanning continues.
     */
    private fun navigateToNonOrdering(activity: BarcodeScanActivity, isEligible: Boolean) {
        if (isEligible){
            BarcodeScanMediator().navigate(
                activity,
                "TO_NON_ORDERING"
            )
        }
    }
}
