/*
 * Backs the edit-phone settings screen: the view feeds first name, last name and phone number in
 * through the setters, and a save click sends all three to the authentication repository. The
 * outcome is published as an EditPhoneUIState through getUiState, moving from Empty to Loading and
 * then to Available or Error. The request runs on the IO dispatcher inside viewModelScope, so it
 * is cancelled when the view model is cleared. Results are posted back with postValue because they
 * arrive off the main thread.
 */
package com.sydenex.android.cep.myCoke.view.home.settings.editPhone

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GetUpdateUserRequestV2
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditPhoneViewModel(
    application: Application,
    private val authenticationRepository: AuthenticationRepository
) : AndroidViewModel(application) {

    /**
     * Screen states for the update; Available carries the returned user, which may be null.
     */
    sealed class EditPhoneUIState {
        object Empty : EditPhoneUIState()
        data class Available(val updateUser: UserResponseV2?) : EditPhoneUIState()
        /**
         * Without an explicit exception, the error state holds a generic technical error.
         */
        data class Error(val error: FCException = TechnicalException(TechnicalErrorType.GENERIC)) : EditPhoneUIState()
        object Loading : EditPhoneUIState()
    }

    val loadingFlag = ObservableBoolean(false)
    val enabledFlag = ObservableBoolean(false)
    val visibleFlag = ObservableBoolean(false)

    private val mutableUiState = MutableLiveData<EditPhoneUIState>(EditPhoneUIState.Empty)
    private val uiState: LiveData<EditPhoneUIState> = mutableUiState
    /**
     * Each field starts as an empty string and the setters only post non-null strings, so the null
     * checks in updateUserDetails always pass.
     */
    private var firstName = MutableLiveData("")
    private var lastName = MutableLiveData("")
    private var phoneNumber = MutableLiveData("")

    fun getFirstName(): LiveData<String> = firstName
    fun getLastName():  LiveData<String> = lastName
    fun getUiState(): LiveData<EditPhoneUIState> = uiState
    fun getPhoneNumber(): LiveData<String> = phoneNumber

    /**
     * Analytics are recorded on every click, before the request is known to succeed.
     */
    fun onSaveClicked() {
        LogUtil.i("On save clicked")
        Analytics.getInstance().trackEventByKey("SETTING_PHONE_CHANGED")
        updateUserDetails()
    }
    /**
     * postValue applies the value on the main thread later, so reading value straight after this
     * call can still return the previous name.
     */
    fun setFirstName(firstName: String) {
        this.firstName.postValue(firstName)
    }
    fun setLastName(lastName: String) {
        this.lastName.postValue(lastName)
    }
    fun setPhoneNumber(lastName: String) {
        this.phoneNumber.postValue(lastName)
    }

    /**
     * Sends the entered first name, last name and phone number to update the user
     */
    private fun updateUserDetails() {
        LogUtil.i("starting user mutation operation")
        mutableUiState.postValue(EditPhoneUIState.Loading)
        // The three values are read on the calling thread and captured by the coroutine, so later
        // edits do not change the request being sent.
        firstName.value?.let { firstNameValue ->
            lastName.value?.let { lastNameValue ->
                phoneNumber.value?.let { phoneValue ->
                    viewModelScope.launch(Dispatchers.IO) {
                        val updatePhoneRequestV2 = GetUpdateUserRequestV2(phoneValue, lastNameValue, firstNameValue)
                        val response = authenticationRepository.updateUserDetailsV2(updatePhoneRequestV2)
                        when (response) {
                            is Success -> {
                                LogUtil.i("Successful updated user: $response")
                                // Only the first name is pushed to the shared user repository; the
                                // returned user data goes into the Available state.
                                UserRepository.getInstance().updateUserName(firstNameValue)
                                mutableUiState.postValue(EditPhoneUIState.Available(response.data))
                            }
                            is Failure -> {
                                LogUtil.i("Error updating user: ${response.failure}")
                                // A Failure without an exception falls back to the generic error.
                                mutableUiState.postValue(response.failure?.let { EditPhoneUIState.Error(it) } ?: EditPhoneUIState.Error())
                            }
                            // A null response from the repository is also reported as a generic
                            // error.
                            null -> mutableUiState.postValue(EditPhoneUIState.Error())
                        }
                    }
                }
            }
        }
    }
}
