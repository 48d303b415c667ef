/*
 * Runs the final pairing screen: onResume starts the permission flow while the view model is in
 * PendingPermissions, and the location that flow reports is set on the view model before
 * onTipRequested is called. The state observer starts the camera on Tip1, and frames go through an
 * ML Kit scanner limited to QR codes; a code read while the state is still Tip1 goes to
 * viewModel.found. The resulting states either show a toast or, on completion, unbind the camera
 * and show the success dialog, whose every button leaves the pairing steps. cameraProvider and the
 * lazily built scanner are the shared resources: the provider is unbound in onDestroyView, the
 * scanner closed in onDestroy only if it was created.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.sydenex.android.cep.PairDispenserStep4FragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.components.FCSuccessfulPairAlertDialog
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.extensions.isAtDestination
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * Last pairing step: with camera and location granted, the dispenser's QR code is scanned and
 * handed to the view model, which creates the pairing for the current location. With the debug
 * screen's scan emulation on, no camera is used and the emulator code is paired once instead.
 */
class PairDispenserStep4Fragment : BaseFragment() {

    /**
     * Created by the provider's default factory, scoped to this fragment.
     */
    private val viewModel: PairDispenserStep4ViewModel by lazy {
        ViewModelProvider(this)[PairDispenserStep4ViewModel::class.java]
    }

    private var binding: PairDispenserStep4FragmentBinding? = null

    /**
     * Set only once the camera is bound; non-null tells startScanning the camera is already
     * running.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * Stops later Tip1 states from pairing the emulator code again; it belongs to this fragment
     * instance, so a new instance can pair once more.
     */
    private var emulatedScanDone = false

    /**
     * The Lazy itself is kept so onDestroy can call isInitialized and close the scanner only if
     * analyzeImage ever created it.
     */
    private val barcodeScannerLazy = lazy {
        BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
        )
    }
    private val barcodeScanner: BarcodeScanner by barcodeScannerLazy

    private fun backToPreviousScreen() {
        view?.let { Navigation.findNavController(it).popBackStack() }
    }

    /**
     * Navigates only when the view exists and isAtDestination reports this step's id.
     */
    private fun navigateIfCurrent(directions: NavDirections) {
        val root = binding?.root ?: return
        if (isAtDestination(R.id.pairDispenserStep4Fragment)) {
            Navigation.findNavController(root).navigate(directions)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.mc_fragment_pair_dispenser_step_4, container, false
        )
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel
        setupSmallToolbar(binding?.toolbar, R.string.createDisplayNameTitle, true)

        // Registered in onCreateView, so each new view adds one observer tied to that view's
        // lifecycle.
        viewModel.state.observe(viewLifecycleOwner) { state -> onStateChanged(state) }

        Analytics.getInstance().trackEventByKey("SCREEN_KEY_PAIR_DISPENSER_STEP_4")
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        binding?.toolbar?.toolbar?.setNavigationOnClickListener { backToPreviousScreen() }
        // Permissions and location are asked for until a location arrives; the scan starts then.
        if (viewModel.state.value is PairDispenserStep4ViewModel.State.PendingPermissions) {
            // The listener is stored on the shared PairDispenserPermission object and calls back
            // into this fragment's onLocation.
            PairDispenserPermission.locationListener = OnSuccessListener { location -> onLocation(location) }
            PairDispenserPermission.startPermissionFlow(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding releases the camera before the view goes, and the null lets a later
        // startScanning bind again.
        cameraProvider?.unbindAll()
        cameraProvider = null
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading barcodeScanner here would create a scanner only to close it, so the lazy is
        // checked first.
        if (barcodeScannerLazy.isInitialized()) barcodeScanner.close()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The activity and the grant results are passed on to PairDispenserPermission.
        PairDispenserPermission.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
    }

    /**
     * A null location means a permission or the location service was refused: the permission
     * step explains how to grant them.
     */
    private fun onLocation(location: Location?) {
        LogUtil.i("Pairing location $location")
        if (location == null) {
            navigateIfCurrent(PairDispenserStep4FragmentDirections.actionToStepPermission())
            return
        }
        // The location is set before onTipRequested is called, so the view model already has it
        // then.
        viewModel.setLocation(location)
        viewModel.onTipRequested()
    }

    private fun onStateChanged(state: PairDispenserStep4ViewModel.State) {
        LogUtil.i("Pairing state $state")
        when (state) {
            // Repeated Tip1 updates bind the camera once, since startScanning returns early while
            // cameraProvider is set.
            PairDispenserStep4ViewModel.State.Tip1 -> startScanning()
            // Error states only show a toast; the camera stays bound and analyzeImage ignores
            // frames until the state is Tip1 again.
            PairDispenserStep4ViewModel.State.InvalidCode ->
                showError(R.string.pair_dispenser_invalid_code)
            PairDispenserStep4ViewModel.State.InvalidCodePattern ->
                showError(R.string.pair_dispenser_invalid_code_pattern)
            is PairDispenserStep4ViewModel.State.GenericError ->
                showError(R.string.pair_dispenser_generic_error)
            is PairDispenserStep4ViewModel.State.OutletPairedCompleted -> {
                // Unbinding before the dialog stops frame analysis; cameraProvider stays set, so
                // startScanning will not bind again.
                cameraProvider?.unbindAll()
                showPairedDialog(state.dispenserCount)
            }
            else -> {}
        }
    }

    private fun showError(messageResId: Int) {
        context?.let { Toast.makeText(it, messageResId, Toast.LENGTH_LONG).show() }
    }

    private fun startScanning() {
        if (viewModel.preferenceFlag) {
            // The emulated scan pairs once; after an error the user goes back and starts again.
            if (!emulatedScanDone) {
                emulatedScanDone = true
                viewModel.found(EMULATOR_PAIRING_CODE)
            }
            return
        }
        // A second Tip1 must not bind the camera again.
        if (cameraProvider != null) {
            return
        }
        val context = context ?: return
        // getInstance completes asynchronously; the listener runs on the main thread and binds
        // only if the view still exists.
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            if (binding != null) {
                bindCamera(future.get())
            }
        }, ContextCompat.getMainExecutor(context))
    }

    private fun bindCamera(provider: ProcessCameraProvider) {
        cameraProvider = provider
        // The provider is process-wide, so use cases left bound by another screen are cleared
        // before binding this screen's pair.
        provider.unbindAll()
        // KEEP_ONLY_LATEST drops frames while one is being scanned, so the scanner gets the newest
        // frame rather than a backlog.
        val imageAnalysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
        // The analyzer runs on the main executor, so the state checks and viewModel.found calls
        // happen on the main thread.
        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(requireContext())) { analyzeImage(it) }
        val preview = Preview.Builder().build()
        binding?.previewView?.let { preview.setSurfaceProvider(it.surfaceProvider) }
        // Bound to the view lifecycle, so the camera also stops when the view is destroyed.
        provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, imageAnalysis, preview)
    }

    /**
     * Frames are read only while the screen waits for a code; every frame is closed, or the
     * camera delivers no next one.
     */
    @SuppressLint("UnsafeOptInUsageError")
    private fun analyzeImage(proxy: ImageProxy) {
        val image = proxy.image
        if (image == null || viewModel.state.value != PairDispenserStep4ViewModel.State.Tip1) {
            proxy.close()
            return
        }
        // The proxy stays open until the success or failure callback closes it; with
        // KEEP_ONLY_LATEST the analyzer receives no new frame meanwhile.
        barcodeScanner.process(InputImage.fromMediaImage(image, proxy.imageInfo.rotationDegrees))
            .addOnSuccessListener { barcodes ->
                val code = barcodes.firstOrNull()?.rawValue
                // The state is checked again because it may have changed while the scan ran; only
                // the first barcode's raw value is used.
                if (code != null && viewModel.state.value == PairDispenserStep4ViewModel.State.Tip1) {
                    viewModel.found(code)
                }
                proxy.close()
            }
            .addOnFailureListener { e ->
                LogUtil.e("QR code scan failed: $e")
                proxy.close()
            }
    }

    private fun showPairedDialog(dispenserCount: Int) {
        val context = context ?: return
        // All three ways out of the dialog end the pairing the same way.
        val listener = object : FCSuccessfulPairAlertDialog.FCAlertDialogListener {
            override fun onPositiveClick() = finishPairing()
            override fun onNeutralClick() = finishPairing()
            override fun onClose() = finishPairing()
        }
        // The dispenser count is the format argument of the success message.
        FCSuccessfulPairAlertDialog(listener, context).configure(
            getString(R.string.pair_dispenser_success_title),
            SpannedString(getString(R.string.pair_dispenser_success_message, dispenserCount)),
            getString(R.string.ok),
            null
        ).show()
    }

    /**
     * Leaves the pairing steps for the screen that started them, which lists the new outlet.
     */
    private fun finishPairing() {
        // The pop includes createDisplayNameFragment, so every destination from there up to this
        // step leaves the back stack.
        view?.let { Navigation.findNavController(it).popBackStack(R.id.createDisplayNameFragment, true) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle with RESUMED, so the help item shows only while this step is
        // resumed and is removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_pair_dispenser, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_dispenser_help) {
                    LogUtil.i("Clicked on Dispenser Help")
                    navigateIfCurrent(PairDispenserStep4FragmentDirections.actionToTroubleshooting())
                    return true
                }
                // False lets other menu providers or the activity handle the item.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    companion object {
        /**
         * The session code the scan emulation pairs with (debug screen, "auto pair").
         */
        const val EMULATOR_PAIRING_CODE = "EMULATOR-PAIRING-CODE"
    }
}
