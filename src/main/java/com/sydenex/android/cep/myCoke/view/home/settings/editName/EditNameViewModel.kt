/*
 * Holds the state of a name-editing screen and saves the edited first and last name through the
 * authentication repository. Text input arrives through setFirstName and setLastName into state
 * flows, and setPhoneNumber supplies the phone used in the request. onSaveClicked logs an
 * analytics event and runs updateUserDetails, which reports progress through isSavingFlow,
 * outcomes through errorLiveData and saveInProgressLiveData, and one-off navigation or error
 * events through eventFlow.
 */
package com.sydenex.android.cep.myCoke.view.home.settings.editName

import android.app.Application
import androidx.compose.ui.text.input.TextFieldValue
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.GetUpdateUserRequestV2
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.provider.user.AuthenticationRepository
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class EditNameViewModel(
    application: Application,
    private val authenticationRepository: AuthenticationRepository,
) : AndroidViewModel(application) {

    /**
     * One-off outcomes of a save, delivered through eventFlow: NavigateBack after success,
     * ShowError carrying the failure.
     */
    sealed class EditNameEvent {
        object NavigateBack : EditNameEvent()
        data class ShowError(val message: FCException) : EditNameEvent()
    }

    val errorLiveData = MutableLiveData<FCException?>(null)

    val isEditEnabled = ObservableBoolean(false)
    val isSaveVisible = ObservableBoolean(false)
    /**
     * Becomes true only once a save has succeeded; each new save first resets it to false.
     */
    val saveInProgressLiveData = MutableLiveData<Boolean>(false)

    var phoneNumber = MutableLiveData<String>("")
    var firstName = MutableLiveData<String>("")
    var lastName = MutableLiveData<String>("")

    val firstNameState = MutableStateFlow(TextFieldValue(""))
    val firstNameFlow = firstNameState.asStateFlow()

    val lastNameState = MutableStateFlow(TextFieldValue(""))
    val lastNameFlow = lastNameState.asStateFlow()

    private val isSavingState = MutableStateFlow(false)
    val isSavingFlow = isSavingState.asStateFlow()

    /**
     * Unbuffered channel: send suspends until a collector of eventFlow takes the event, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val events = Channel<EditNameEvent>()
    val eventFlow = events.receiveAsFlow()

    fun setFirstName(newValue: TextFieldValue) {
        firstNameState.value = newValue
    }

    fun setLastName(newValue: TextFieldValue) {
        lastNameState.value = newValue
    }

    fun onSaveClicked() {
        LogUtil.i("On save clicked")
        Analytics.getInstance().trackEventByKey("SETTING_NAME_CHANGED")
        updateUserDetails()
    }

    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber.value = phoneNumber
    }

    fun updateUserDetails() {

        LogUtil.i("starting user mutation operation")
        // Progress is shown and earlier outcomes are cleared before any check runs.
        isSavingState.value = true
        errorLiveData.value = null
        saveInProgressLiveData.value = false

        val phone = phoneNumber.value ?: return
        val first = firstNameState.value
        val last = lastNameState.value

        // Default-type users get no remote update; the saving flag is cleared so the screen does
        // not stay busy.
        if (AppUtility.hasDefaultUserType()) {
            isSavingState.value = false
            return
        }

        // The call runs on the IO dispatcher, so LiveData below is updated with postValue, while
        // StateFlow values may be set from any thread.
        viewModelScope.launch(Dispatchers.IO) {

            // Positional arguments are phone, then last name, then first name; the order must
            // match the request constructor.
            val request = GetUpdateUserRequestV2(
                phone,
                last.text,
                first.text
            )

            when (val result = authenticationRepository.updateUserDetailsV2(request)) {

                is Success -> {
                    LogUtil.i("Successful updated user: $result")

                    // Only the first name is pushed to the shared user repository.
                    UserRepository.getInstance().updateUserName(first.text)

                    isSavingState.value = false
                    saveInProgressLiveData.postValue(true)

                    events.send(EditNameEvent.NavigateBack)
                }

                is Failure -> {
                    LogUtil.i("Error updating user: ${result.failure}")

                    isSavingState.value = false
                    errorLiveData.postValue(result.failure)

                    events.send(
                        EditNameEvent.ShowError(
                            result.failure as FCException
                        )
                    )
                }

                // A null result ends the save with no event or error, so the screen only stops its
                // progress indicator.
                null -> isSavingState.value = false
            }
        }
    }
}
