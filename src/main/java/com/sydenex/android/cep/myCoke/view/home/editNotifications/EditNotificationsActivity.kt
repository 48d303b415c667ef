/*
 * Hosts the Compose edit-notifications screen, wiring its back click to finish and its settings
 * click to the mediator. While the activity is at least started, it turns view model events into
 * navigation or an analytics error. On the first resume it requests POST_NOTIFICATIONS on Android
 * 13 and later and passes the result to viewModel.setup; earlier versions and later resumes call
 * setup(true).
 */
package com.sydenex.android.cep.myCoke.view.home.editNotifications

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.GeofencePermissionManager
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.AnalyticError
import kotlinx.coroutines.launch

class EditNotificationsActivity : BaseActivity() {

    /**
     * Limits the permission request to the first onResume of this instance; later resumes only
     * rerun setup.
     */
    private var firstResume: Boolean = true

    private val viewModel: EditNotificationsViewModel by lazy {
        ViewModelProvider(this).get(EditNotificationsViewModel::class.java)
    }

    /**
     * Registered as a property initializer, because result launchers must be registered before the
     * activity starts; the grant result feeds setup.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        viewModel.setup(isGranted)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            EditNotificationsScreen(
                viewModel = viewModel,
                onBackClick = { finish() },
                onOpenSettingsClick = { EditNotificationsMediator().navigate(this, "TO_DEVICE_SETTINGS") }
            )
        }

        viewModel.showMissingDevicePermission()

        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity stops and restarts it when it
            // starts, so events are not handled in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is EditNotificationEvent.NavigateToDeactivated -> {
                            BaseMediator().navigate(this@EditNotificationsActivity, "TO_DEACTIVATED_SCREEN", true)
                        }
                        is EditNotificationEvent.ShowError -> {
                            showAnalyticsError(
                                AnalyticError(getString(R.string.edit_notifications_title), event.exception.errorType.toString()),
                                event.exception,
                                null
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (firstResume) {
            firstResume = false

            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below that
            // no runtime grant exists, so setup gets true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                GeofencePermissionManager.instance.requestPermission(
                    this,
                    this,
                    Manifest.permission.POST_NOTIFICATIONS,
                    permissionLauncher
                ) { isGranted ->
                    viewModel.setup(isGranted)
                }
            } else {
                viewModel.setup(true)
            }
        } else {
            // Later resumes call setup(true) without prompting or checking the permission again.
            viewModel.setup(true)
        }
    }
}
