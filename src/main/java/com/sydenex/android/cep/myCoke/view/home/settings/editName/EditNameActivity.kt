/*
 * Hosts the Compose screen for editing a user's first and last name. onCreate wires the
 * authentication repository chain by hand, obtains the view model through its factory, seeds it
 * from intent extras on first creation only, then sets the content and starts collecting events. A
 * NavigateBack event returns the edited names with RESULT_OK; a ShowError event either routes to
 * the deactivated-user screen or shows an alert.
 */
package com.sydenex.android.cep.myCoke.view.home.settings.editName

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.type.BusinessErrorType
import com.sydenex.android.cep.base.provider.base.JWTTokenManager
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationImpl
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationLocalDataSource
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.launch

class EditNameActivity : BaseActivity() {

    private lateinit var viewModel: EditNameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application
        val appPreferences = AppPreferences.getInstance()
        val tokenManager = JWTTokenManager.instance
        val analytics = Analytics.getInstance()
        val myCokeNetworkService = AuthenticationImpl(this)
        val localDataSource =
            AuthenticationLocalDataSource(
                appPreferences, tokenManager, analytics,
                myCokeNetworkService
            )
        val repository = AuthenticationRepository(localDataSource)
        val modelFactory = EditNameModelFactory(application, repository)
        // The provider keeps the same view model across configuration changes, so the factory only
        // builds one on first creation.
        viewModel = ViewModelProvider(this, modelFactory)[EditNameViewModel::class.java]

        // Seeding only when there is no saved state keeps edits made before a rotation from being
        // overwritten by the original extras; a missing extra becomes an empty string.
        if (savedInstanceState == null) {
            val firstName = intent.getStringExtra("FIRST_NAME") ?: ""
            val lastName = intent.getStringExtra("LAST_NAME") ?: ""
            val phone = intent.getStringExtra("PHONE_NUMBER") ?: ""
            viewModel.setPhoneNumber(phone)
            val firstNameTextField =
                TextFieldValue(firstName, selection = TextRange(firstName.length))
            val lastNameTextField = TextFieldValue(lastName, selection = TextRange(lastName.length))
            viewModel.setFirstName(firstNameTextField)
            viewModel.setLastName(lastNameTextField)
        }

        setContent {
            MaterialTheme {
                // Leaving through this callback finishes without calling setResult, so the caller
                // receives RESULT_CANCELED and no names.
                EditNameScreen(viewModel = viewModel) {
                    finish()
                }
            }
        }
        observeViewModelEvents()
    }

    fun finishWithResult() {
        val resultIntent = Intent()
        // The current flow values are read at the moment of the event, so the result carries
        // whatever text the user has entered.
        resultIntent.putExtra("SETTINGS_EDIT_FIRST_NAME", viewModel.firstNameFlow.value.text)
        resultIntent.putExtra("SETTINGS_EDIT_LAST_NAME", viewModel.lastNameFlow.value.text)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    fun observeViewModelEvents() {
        // Collection runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is EditNameViewModel.EditNameEvent.NavigateBack -> finishWithResult()
                    is EditNameViewModel.EditNameEvent.ShowError -> {
                        val error = event.message
                        // A deactivated user is sent away through the base mediator with a single
                        // true argument instead of seeing an alert.
                        if (error.errorType == BusinessErrorType.DEACTIVATED_USER_TYPE) {
                            BaseMediator().navigate(
                                this@EditNameActivity,
                                "TO_DEACTIVATED_SCREEN", true
                            )
                        } else {
                            showError(error)
                        }
                    }
                }
            }
        }
    }

    private fun showError(exception: FCException?) {
        // A null exception shows nothing; otherwise the alert is tagged with the edit-name title
        // and the error type as text.
        exception?.let {
            LogUtil.i("show alert error")
            showAnalyticsError(
                AnalyticError(
                    getString(R.string.edit_name_title),
                    exception.errorType.toString()
                ),
                exception,
                null
            )
        }
    }
}
