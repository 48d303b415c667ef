/*
 * Backs a contact-information form for a small-part order: it loads prefilled contact details,
 * validates edits and writes the chosen contact into the stored small-part data. Whether the user
 * LiveData from UserRepository holds a value decides every branch. Logged-in users get details
 * from saved order data or a user-data request, and their edits are kept in memory. Guests read
 * and write a stored guest contact. All work runs on the IO dispatcher and reaches observers
 * through postValue, and validate supplies the contact that saveSmallPartOrderDetail later writes.
 */
package com.sydenex.android.cep.thirsty.view.smallpart.contact.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.myCoke.model.MCUser
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.model.datamodels.GetUserRequest
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.datamodels.UserResponseV2
import com.sydenex.android.cep.myCoke.model.uimodels.OtherUser
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.thirsty.view.est.common.ServiceValidater
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.data.SmallPartRepository
import com.sydenex.android.loggingsdk.util.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactInformationViewModel(private val repository: SmallPartRepository) : ViewModel() {

    /**
     * Stays Loading until one of the fetch methods posts Available.
     */
    private val uiState = MutableLiveData<ContactInfoUIState>(ContactInfoUIState.Loading)
    private val validity = MutableLiveData<Boolean>(false)
    /**
     * Holds a logged-in user's latest form values from validate and stays null until validate
     * runs.
     */
    private var contactUser: OtherUser? = null
    private val loggedInUser: LiveData<User> =
        UserRepository.getInstance().user

    fun getUiState() = uiState as LiveData<ContactInfoUIState>

    fun getLoggedInUser() = loggedInUser

    fun getValidity(): LiveData<Boolean> = validity

    private fun saveGuestContactInfo(contactInfo: OtherUser) {
        // Login state is read at call time, so if the user LiveData has not delivered a value yet,
        // the input is stored as guest data.
        if(loggedInUser.value != null) contactUser = contactInfo
        else viewModelScope.launch(Dispatchers.IO) {
            AppPreferences.getInstance().guestTicketUserInfo = contactInfo
        }
    }

    /**
     * Mutates and returns the same object, cutting each name to 9 characters, e.g. "Alexandrina"
     * (11) becomes "Alexandri".
     */
    private fun truncateNames(user: OtherUser): OtherUser {
        if (user.firstName.length > 9) {
            user.firstName = user.firstName.substring(0, 9)
        }
        if (user.lastName.length > 9) {
            user.lastName = user.lastName.substring(0, 9)
        }
        return user
    }

    fun fetchContactDetails() {
        if(loggedInUser.value != null) fetchContactDetailsV2()
        else fetchContactInfo()
    }

    fun fetchContactDetailsV2() {
        viewModelScope.launch(Dispatchers.IO) {
            val smallPartData = AppPreferences.getInstance().getSmallPartData()
            val savedUser = smallPartData?.user
            // A user already saved in the order data takes precedence over the network request,
            // with its phone reduced to digits.
            if (savedUser != null) {
                val contactInfo = truncateNames(savedUser)
                contactInfo.phone =
                    AppUtility.keepDigitsOnly(savedUser.phone)
                uiState.postValue(ContactInfoUIState.Available(contactInfo))
            } else {
                val result = repository.getUserData(GetUserRequest())
                if(result is Success) {
                    // A null payload, like a non-Success result below, still posts an empty
                    // OtherUser so the form leaves the Loading state.
                    val data = result.data as UserResponseV2? ?: run {
                        uiState.postValue(ContactInfoUIState.Available(OtherUser()))
                        return@launch
                    }

                    val user = OtherUser(MCUser(data.userInfo))
                    uiState.postValue(ContactInfoUIState.Available(truncateNames(user)))
                } else {
                    uiState.postValue(ContactInfoUIState.Available(OtherUser()))
                }


            }
        }
    }

    fun fetchContactInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a stored guest contact the form is shown empty.
            val contactInfo = AppPreferences.getInstance().getGuestTicketUserInfo() ?: run {
                uiState.postValue(ContactInfoUIState.Available(OtherUser()))
                return@launch
            }

            uiState.postValue(ContactInfoUIState.Available(truncateNames(contactInfo)))
        }
    }

    fun saveSmallPartOrderDetail(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val smallPartData = AppPreferences.getInstance().getSmallPartData()
            // When no small-part data exists, the null is passed to setSmallPartData as is.
            if (smallPartData != null) {
                // The phone is stripped to digits before formatting, so already formatted input is
                // not formatted twice.
                smallPartData.user = if(loggedInUser.value == null) AppPreferences.getInstance().getGuestTicketUserInfo() else contactUser
                smallPartData.user?.phone =
                    AppUtility.formatPhoneNumber(
                        AppUtility.keepDigitsOnly(smallPartData.user?.phone ?: ""),
                        context
                    )
            }
            AppPreferences.getInstance().setSmallPartData(smallPartData)
        }
    }

    /**
     * Names and phone are trimmed before checking but the email is not; all four checks must pass
     * for validity to become true.
     */
    fun validate(user: OtherUser) {
        saveGuestContactInfo(user)
        viewModelScope.launch(Dispatchers.IO) {

            val isFirstNameValid = ServiceValidater.isValidNameLength(user.firstName.trim(), true)
            val isLastNameValid = ServiceValidater.isValidNameLength(user.lastName.trim(), true)
            val isEmailValid = ServiceValidater.isValidEmail(user.email)
            val isPhoneValid =
                ServiceValidater.isValidPhoneNumber(user.phone.trim())
            val isInfoValid = isFirstNameValid && isLastNameValid && isEmailValid && isPhoneValid
            LogUtil.i("Validation result is $isInfoValid")
            validity.postValue(isInfoValid)
        }
    }
}
