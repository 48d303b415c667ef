/*
 * Drives the equipment screen by loading the user's outlets, choosing the current one, and then
 * chaining support, equipment and case history loads on IO coroutines, with progress published
 * through outletState. fetchThirstyAccounts starts the chain. Once outlets arrive and the
 * lifecycle owner is resumed, it calls loadImageBaseUrl, which leads to loadSupportData, then
 * fetchThirstyEquipments, then fetchCaseHistoryForOutlet. Each step posts Loading and ends in
 * Available or Error. The case history items and threshold values are kept as shared state, which
 * buildItemModels reads synchronously to build the screen rows. Failures also go to
 * exceptionLiveData through postException, and showError tells the screen whether an error is
 * shown.
 */
package com.sydenex.android.cep.thirsty.view.equipment

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.sydenex.android.cep.ApplicationEx
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.infrastructure.error.TechnicalException
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.provider.GetConfigManager
import com.sydenex.android.cep.base.provider.listeners.Listener
import com.sydenex.android.cep.base.provider.qualtrics.QualtricsManager
import com.sydenex.android.cep.myCoke.model.datamodels.CaseHistoryRequest
import com.sydenex.android.cep.myCoke.model.datamodels.Failure
import com.sydenex.android.cep.myCoke.model.datamodels.Success
import com.sydenex.android.cep.myCoke.model.uimodels.CaseHistoryItemView
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.myCoke.provider.address.AddressRepository
import com.sydenex.android.cep.myCoke.provider.address.UserProfileManager
import com.sydenex.android.cep.myCoke.provider.address.comparator.EquipmentAddressComparator
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.components.outletSelectorComponent.ChangeOutletState
import com.sydenex.android.cep.myCoke.view.home.support.SupportRepository
import com.sydenex.android.cep.thirsty.model.SearchThirstyEquipment
import com.sydenex.android.cep.thirsty.provider.ThirstyRepository
import com.sydenex.android.cep.thirsty.provider.support.CaseHistoryRepository
import com.sydenex.android.cep.thirsty.view.equipment.EquipmentItemModel.EquipmentHeaderModel
import com.sydenex.android.cep.thirsty.view.equipment.EquipmentItemModel.EquipmentNotFoundModel
import com.sydenex.android.cep.thirsty.view.equipment.EquipmentItemModel.EquipmentRequestServiceModel
import com.sydenex.android.cep.thirsty.view.equipment.EquipmentItemModel.EquipmentThirstyOutletSelectorItemModel
import com.sydenex.android.cep.thirsty.view.equipment.EquipmentItemModel.LatestCaseHistoryModel
import com.sydenex.android.cep.thirsty.view.equipment.EquipmentItemModel.RequestHistoryModel
import com.sydenex.android.cep.thirsty.view.equipment.EquipmentItemModel.SmallPartsOrderModel
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The application is used to get the context that fetchThirstyEquipments needs to rebuild the
 * outlet model with equipment data.
 */
class EquipmentViewModel(application: Application,
                         private val addressRepository: AddressRepository,
                         private val supportRepository: SupportRepository,
                         private val thirstyRepository: ThirstyRepository,
                         private val caseHistoryRepository: CaseHistoryRepository,
) : AndroidViewModel(application) {

  /**
   * Starts as null and is written only by postException.
   */
  private val exceptionLiveData: MutableLiveData<FCException?> = MutableLiveData(null)

  /**
   * Starts as Empty, and every write uses postValue. Observers therefore see changes later on the
   * main thread, and a read of value can still show the state from before a pending post.
   */
  private val outletStateLiveData: MutableLiveData<ThirstyOutletState> = MutableLiveData<ThirstyOutletState>(ThirstyOutletState.Empty)

  val outletState: LiveData<ThirstyOutletState> = outletStateLiveData

  /**
   * Read once from the repository singleton when the ViewModel is created.
   */
  val user = UserRepository.getInstance().user

  private val phoneNumberLiveData: MutableLiveData<String?> = MutableLiveData()
  private val changeOutletStateLiveData: MutableLiveData<ChangeOutletState> = MutableLiveData()
  /**
   * Holds the sorted outlet list. fetchCaseHistoryForOutlet copies whatever this holds at that
   * moment into Available, which is null before the list has been posted.
   */
  private val outletsLiveData: MutableLiveData<List<OutletResultUIModel>?> = MutableLiveData()
  /**
   * Replaced as a whole only when a case history call succeeds with a non-null list. A failure or
   * a null list leaves the previous items in place, and buildItemModels reads them.
   */
  private val caseHistoryItems = mutableListOf<CaseHistoryItemView>()
  /**
   * Holds the open-case threshold first and the total count second. Either part may be null, and
   * buildItemModels reads null as 0.
   */
  private val thresholdValuesLiveData = MutableLiveData<Pair<Int?, Int?>?>()
  private val showErrorLiveData = MutableLiveData(false)
  val showError: LiveData<Boolean> get() = showErrorLiveData

  sealed class EquipmentState {
    class Available : EquipmentState()

    class Error : EquipmentState()
    object Loading : EquipmentState()
    object Empty : EquipmentState()
  }

  /**
   * Empty is the starting value and Loading covers a running fetch. Available carries the selected
   * outlet and the outlet list, NoOutlet marks a user with no outlet results who is not treated as
   * an error, and Error carries the failure.
   */
  sealed class ThirstyOutletState {
    class Error(val exception: FCException) : ThirstyOutletState()
    object Loading : ThirstyOutletState()

    class Available(val currentOutlet: OutletResultUIModel, val outlets: List<OutletResultUIModel>? = emptyList()) : ThirstyOutletState()

    object Empty : ThirstyOutletState()

    object NoOutlet : ThirstyOutletState()

  }

  /**
   * True only while the state is NoOutlet.
   */
  val noOutletVisible = outletState.map { isNoOutlet(it) }

  /**
   * Reads the equipment image base URL from config and always continues to loadSupportData. A null
   * result becomes an empty string and an error uses the default empty URL, so a config failure
   * does not stop the equipment load.
   */
  fun loadImageBaseUrl(outlet: OutletResultUIModel) {
    GetConfigManager.getDispenserImageBaseUrl("equipment_image_base_url", object : Listener<String>() {
      override fun onSuccess(result: String?) {
        loadSupportData(outlet, result ?: "")
      }

      override fun onError(exception: FCException) {
        loadSupportData(outlet)
      }
    })
  }

  /**
   * Returns without loading when selectOutlet found no outlet. The support screen only supplies
   * the phone number, so the equipment fetch goes ahead after both success and failure.
   */
  fun loadSupportData(currentOutlet: OutletResultUIModel?, baseImageUrl: String = "") {
    if(currentOutlet == null) return
    viewModelScope.launch(Dispatchers.IO) {
      val result = supportRepository.loadSupportScreen()
      when (result) {
        is Success -> {
          // Takes the phone of the first item whose ids list is non-empty, or an empty string when
          // there is none or items is null.
          phoneNumberLiveData.postValue(result.data.items?.filter { it.ids?.isNotEmpty() == true }?.firstOrNull()?.phone.orEmpty())
          fetchThirstyEquipments(currentOutlet, baseImageUrl)
        }
        else -> {
          phoneNumberLiveData.postValue("")
          fetchThirstyEquipments(currentOutlet, baseImageUrl)
        }
      }
    }
  }

  /**
   * On success, posts the open threshold and the total count from the equipment_history config. On
   * Failure nothing is posted, so earlier values remain, or none if no load has succeeded yet.
   */
  fun loadThresholdValue(){
    viewModelScope.launch(Dispatchers.IO) {
      val result = thirstyRepository.loadBasicmyCokeConfig()

      when (result) {
        is Success -> {
          thresholdValuesLiveData.postValue(Pair(result.data.equipment_history?.thresholdValue,result.data.equipment_history?.totalCount))

        }
        is Failure -> {
          val exception = result.failure
        }
      }
    }
  }

  /**
   * Runs in viewModelScope on its default dispatcher. repeatOnLifecycle calls block again on every
   * later resume and only returns once the lifecycle is destroyed, so work passed here repeats
   * each time the screen comes back.
   */
  fun LifecycleOwner.postEventOnResume(block: (Boolean) -> Unit ) {
    viewModelScope.launch {
      LogUtil.i("postEventOnResume function called with state ${lifecycle.currentState}")
      // This block runs in a coroutine strt when the lifecycle is at least RESUMED
      // and cancels when paused.
      lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        block.invoke(true)
        LogUtil.i("postEventOnResume function triggered with resume state")
      }
    }
  }

  fun qualtricsSurveyFeedback() {
    viewModelScope.launch(Dispatchers.IO) {
      // Records the screen appearance under the key equipment_tab, off the main thread.
      QualtricsManager.getInstance().trackScreenAppear("equipment_tab")
    }
  }

  /**
   * postValue lets IO coroutines call this. If several exceptions are posted before delivery,
   * observers receive only the last one.
   */
  fun postException(exception: FCException) {
    LogUtil.i("Posting Exception to liveData: $exception")
    exceptionLiveData.postValue(exception)
  }

  /**
   * Used only by the noOutletVisible mapping.
   */
  private fun isNoOutlet(it: ThirstyOutletState) = it is ThirstyOutletState.NoOutlet

  /**
   * Ignored unless an outlet is already Available. The new state keeps the outlets list of the
   * current state.
   */
  fun updateAvailableOutlet(outletUiState: OutletResultUIModel) {
    // value only reflects posts that have already been delivered.
    val currentState = outletStateLiveData.value
    if (currentState is ThirstyOutletState.Available) {
      outletStateLiveData.postValue(ThirstyOutletState.Available(outletUiState, currentState.outlets))
    }
  }

  /**
   * Posts Loading, then requests one page of up to 30 cases for the outlet and refreshes
   * caseHistoryItems. Available is posted on both success and failure, so a history failure still
   * shows the outlet while the exception goes out through postException.
   */
  fun fetchCaseHistoryForOutlet(outlet: OutletResultUIModel, baseImageUrl: String) {
    outletStateLiveData.postValue(ThirstyOutletState.Loading)
    viewModelScope.launch(Dispatchers.IO) {
      // The range runs from the start date in AppUtility at 00:00:00 to today's date at 23:59:59
      // in the ISO format from Constants, so cases opened today are included. Empty status and
      // type lists are sent.
      val caseHistory = CaseHistoryRequest(outlet.encryptedExternalOutletNumber,
        cacheKill = true,
        caseNum = "",
        startDateTime = AppUtility.getOrderHistoryStartDate() + " 00:00:00",
        endDateTime = Constants.getIsoDateFormat().format(Calendar.getInstance().time) + " 23:59:59",
        status = emptyList(),
        type = emptyList(),
        pageNumber = 1,
        pageSize = 30)
      val result = caseHistoryRepository.getCaseHistoryResult(caseHistory)
      when (result) {
        is Success -> {
          val caseHistoryResponse = result.data?.caseHistory
          LogUtil.i("case history for open and completed status $caseHistoryResponse")
          // Each case is wrapped with the same base image URL, which the view uses to build its
          // image link.
          val list = caseHistoryResponse?.map { CaseHistoryItemView(it, baseImageUrl) }
          if (list != null) {
            caseHistoryItems.clear()
            caseHistoryItems.addAll(list)
          }
          outletStateLiveData.postValue(ThirstyOutletState.Available(outlet, outletsLiveData.value))
        }
        is Failure -> {
          postException(result.failure)
          outletStateLiveData.postValue(ThirstyOutletState.Available(outlet, outletsLiveData.value))
          LogUtil.i("case history for exception data ${result.failure}")
        }
      }
    }
  }

  /**
   * Entry point of the load chain, and it does nothing when context is null. The network call is
   * skipped for users who are not logged in, and for users who are neither isMyCoke2AndThirsty nor
   * the thirsty type. Those users get Success(null), which leads into the no-outlet branches.
   */
  fun fetchThirstyAccounts(lifecycleOwner: LifecycleOwner,context: Context?) {
    if(context == null) return
    viewModelScope.launch(Dispatchers.IO) {
      outletStateLiveData.postValue(ThirstyOutletState.Loading)

      val loggedUser = AppPreferences.getInstance().loggedUser != null
      val isMyCokeOnlyUser = UserProfileManager.getUserType() == Constants.myCokeVersion
      val isMyCoke2Only = UserProfileManager.isMyCoke2AndThirsty()
      val isThirstyUser = UserProfileManager.getUserType() == Constants.thirstyName

      // Example: a logged-out user whose type is not thirsty gets Success(null) with no outlets.
      // The isThirstyUser check fails, the second branch matches because loggedUser is false, and
      // NoOutlet is posted on resume.
      val result = if(!loggedUser || (!isMyCoke2Only && !isThirstyUser)) Success(null) else addressRepository.fetchOutletResult(AppUtility.getCacheControl(false))
      when (result) {
        is Success -> {
          // Only a list with at least one outlet takes this path. A null or empty list goes to the
          // branches below.
          if(result.data?.outlets?.firstOrNull() != null) {
            showErrorLiveData.postValue(false)
            val list = ArrayList(result.data.outlets.map { OutletResultUIModel(context, it) })
            list.sortWith(EquipmentAddressComparator())
            // Picking the outlet, loading the threshold and posting the list wait until the owner
            // is resumed, and they run again on every resume.
            lifecycleOwner.postEventOnResume {
              loadImageBaseUrl(OutletResultUIModel(context, selectOutlet(list)))
              loadThresholdValue()
              outletsLiveData.postValue(list)
            }

          } else {
            // Clears the shared user. No outlet state is posted from this branch.
            if (isThirstyUser) {
              UserRepository.getInstance().setUser(null)
            } else if (!loggedUser || isMyCokeOnlyUser || isMyCoke2Only) {
              showErrorLiveData.postValue(false)
              lifecycleOwner.postEventOnResume {
                outletStateLiveData.postValue(ThirstyOutletState.NoOutlet)
              }
            } else if (UserProfileManager.hasOutletNames()) {
              showErrorLiveData.postValue(false)
              lifecycleOwner.postEventOnResume {
                outletStateLiveData.postValue(ThirstyOutletState.NoOutlet)
              }
            } else {
              // Every other case counts as a missing address. showError is set at once, while the
              // exception and the Error state wait for resume.
              showErrorLiveData.postValue(true)
              lifecycleOwner.postEventOnResume {
                val exception = TechnicalException(TechnicalErrorType.MISSING_ADDRESS)
                postException(exception)
                outletStateLiveData.postValue(ThirstyOutletState.Error(TechnicalException(TechnicalErrorType.MISSING_ADDRESS)))
              }
            }

          }
        }
        is Failure -> {
          // showError is set at once, while the failure itself is posted as an exception and as
          // Error once the owner is resumed.
          showErrorLiveData.postValue(true)
          lifecycleOwner.postEventOnResume {
            postException(result.failure)
            outletStateLiveData.postValue(ThirstyOutletState.Error(result.failure))
          }
        }
      }
    }
  }


  /**
   * Looks up the outlet's equipment. On success it builds a new outlet model from the outlet, the
   * equipment data and the base URL, and continues to the case history with that model. On failure
   * it continues with the original outlet.
   */
  fun fetchThirstyEquipments(outlet: OutletResultUIModel, baseImageUrl: String) {

    val applicationContext = getApplication<ApplicationEx>().applicationContext

    outletStateLiveData.postValue(ThirstyOutletState.Loading)

    viewModelScope.launch(Dispatchers.IO) {
      val result = thirstyRepository.getThirstyEquipmentResult(SearchThirstyEquipment(outlet.encryptedExternalOutletNumber, true))

      when (result) {

        is Success -> {
          LogUtil.i("outlet is ${outlet.outletName } with category ${result.data}")
          LogUtil.i("thirsty equipments success data ${result.data?.equipmentList}")
          // The rebuilt model is what later reaches Available, so the equipmentList that
          // buildItemModels checks comes from here.
          fetchCaseHistoryForOutlet(OutletResultUIModel(applicationContext!!,outlet,result.data,baseImageUrl),baseImageUrl)
        }

        is Failure -> {
          // The exception is posted before the case history call starts, so it reaches observers
          // whatever that call returns.
          postException(result.failure)
          fetchCaseHistoryForOutlet(outlet,baseImageUrl)
          outletStateLiveData.postValue(ThirstyOutletState.Error(result.failure))
        }
      }
    }
  }

  /**
   * Combines the cached case history and thresholds with the selected outlet to produce the
   * ordered rows of the screen. It must run after fetchCaseHistoryForOutlet and loadThresholdValue
   * have stored their data, or it uses old or empty values.
   */
  fun buildItemModels(selectedOutlet: OutletResultUIModel, outlets: List<OutletResultUIModel>?): List<EquipmentItemModel> {

    // With no config loaded, both thresholds are 0. The equal branch then runs and take(0) selects
    // no cases.
    val thresholdOpen = thresholdValuesLiveData.value?.first ?: 0
    val thresholdTotal = thresholdValuesLiveData.value?.second ?: 0
    val statusOpenItems = caseHistoryItems.filter {
      it.caseStatus.equals("Open", true)
    }
    val statusCompletedItems = caseHistoryItems.filter {
      it.caseStatus.equals("Completed", true)
    }
    // Caps the open cases at thresholdOpen. For example, 5 open cases with thresholdOpen 3 gives
    // 3.
    val openCases = if (statusOpenItems.isEmpty()) emptyList() else if (statusOpenItems.size <= thresholdOpen) statusOpenItems else statusOpenItems.take(thresholdOpen)

    val selectedList = mutableListOf<CaseHistoryItemView>()
    // Equal thresholds show open cases only, at most thresholdOpen of them. Example: with both set
    // to 3, 5 open and 4 completed cases, the result is 3 open and no completed. If thresholdOpen
    // is greater than thresholdTotal, neither branch runs and no cases are selected.
    if (thresholdOpen == thresholdTotal) { // both are equal to same
      if (statusOpenItems.isNotEmpty() && statusOpenItems.size >= thresholdOpen) {
        selectedList.addAll(statusOpenItems.take(thresholdOpen))
      } else {
        selectedList.addAll(statusOpenItems)
      }
    } else if (thresholdOpen < thresholdTotal) { // threshold is less than total

      // Fills the slots left after the open cases. Example: thresholdOpen 2, total 5, 3 open and 4
      // completed gives openCases 2 and remaining 3. Since 4 ≥ 3, the result is 2 open plus 3
      // completed.
      val remainingItemCount = thresholdTotal - openCases.size
      val closedCaseItems = statusCompletedItems.toMutableList()

      if (closedCaseItems.isNotEmpty()) {
        if (closedCaseItems.size >= remainingItemCount) { // closed case is having greater than or equal to the required count
          if (statusOpenItems.isNotEmpty() && statusOpenItems.size >= thresholdOpen) {
            selectedList.addAll(statusOpenItems.take(thresholdOpen))
          } else {
            selectedList.addAll(statusOpenItems)
          }
          selectedList.addAll(closedCaseItems.take(remainingItemCount))
        } else {
          // Too few completed cases. Example: thresholdOpen 2, total 5, 4 open and 1 completed
          // gives remainingOpenItemCount 4. The list is rebuilt as 4 open plus 1 completed, so
          // open cases can go past thresholdOpen to fill the total. With no open cases, only the
          // completed ones remain.
          selectedList.addAll(openCases)  //adding open case threshold items as a default
          selectedList.addAll(closedCaseItems)// just adding whatever closed cases exist
          val remainingOpenItemCount = thresholdTotal - closedCaseItems.size
          if (statusOpenItems.isNotEmpty()) {
            val openItemsCount = statusOpenItems.take(remainingOpenItemCount)
            selectedList.clear()
            selectedList.addAll(openItemsCount)
            selectedList.addAll(closedCaseItems)
          }
        }
      } else {
        // With no completed cases, up to thresholdTotal open cases are shown.
        selectedList.addAll(statusOpenItems.take(thresholdTotal))
      }
    }
    val itemModels: MutableList<EquipmentItemModel> = java.util.ArrayList<EquipmentItemModel>()

    val isRestrictedCanadianOutlet = selectedOutlet.isSelectedCanadian()

    // True only when equipmentList is non-null and non-empty.
    val hasEquipment = when {
      selectedOutlet.equipmentList.isNullOrEmpty() -> false
      else -> true
    }
    // The not-found row text depends on whether the outlet is a restricted Canadian one.
    val notFoundTextResId = if (isRestrictedCanadianOutlet) {
      R.string.canadian_live_call
    } else {
      R.string.no_equipment_found_contact
    }

    val isMyCokeOnlyUser = UserProfileManager.getUserType() == Constants.myCokeVersion

    // A null or empty outlet list gives no rows at all. An unrestricted outlet with equipment gets
    // the selector, the suggested actions and the latest cases, and the request history row is
    // left out when isMyCokeOnlyUser is true. Every other outlet gets the selector, a not-found
    // row and the latest cases.
    when {
      outlets.isNullOrEmpty() -> return emptyList()
      isRestrictedCanadianOutlet.not() && hasEquipment -> {
        if(isMyCokeOnlyUser.not())
        {
          itemModels.add(EquipmentThirstyOutletSelectorItemModel(selectedOutlet, outlets))
          itemModels.add(EquipmentHeaderModel(R.string.suggested_actions_small))
          itemModels.add(EquipmentRequestServiceModel)
          itemModels.add(SmallPartsOrderModel)
          itemModels.add(RequestHistoryModel)
          itemModels.add(LatestCaseHistoryModel(selectedList))
          LogUtil.i("itemModel list when outlet is not a restricted canadian $itemModels")
        }else{
          itemModels.add(EquipmentThirstyOutletSelectorItemModel(selectedOutlet, outlets))
          itemModels.add(EquipmentHeaderModel(R.string.suggested_actions_small))
          itemModels.add(EquipmentRequestServiceModel)
          itemModels.add(SmallPartsOrderModel)
          itemModels.add(LatestCaseHistoryModel(selectedList))
          LogUtil.i("itemModel list when outlet is not a restricted canadian and mycoke only user $itemModels")

        }
      }
      else -> {
        itemModels.add(EquipmentThirstyOutletSelectorItemModel(selectedOutlet, outlets))
        // The second argument is true when equipment exists, so a restricted Canadian outlet with
        // equipment passes true.
        itemModels.add(EquipmentNotFoundModel(selectedOutlet, selectedOutlet.equipmentList.isNullOrEmpty().not(), notFoundTextResId))
        itemModels.add(LatestCaseHistoryModel(selectedList))
      }
    }
    LogUtil.i("itemModel list , $isRestrictedCanadianOutlet, $selectedOutlet, $outlets, $itemModels $selectedList ")
    return itemModels
  }

  /**
   * Prefers the outlet whose outletNumber matches the stored id, and otherwise takes the first
   * outlet. The choice is saved back to preferences, as an empty string when the list is empty,
   * and its primary phone number is saved in AppUtility.storedValue.
   */
  fun selectOutlet(outlets: List<OutletResultUIModel>): OutletResultUIModel? {
    val currentOutletId = AppPreferences.getInstance().currentThirstyOutletId
    // A stored id with no match makes let return null, so the elvis operator falls back to the
    // first outlet. Example: stored id B with outlets A and C selects A.
    val selectedOutlet: OutletResultUIModel? = currentOutletId?.let { id -> outlets.firstOrNull { it.outletNumber == id } }
      ?: outlets.firstOrNull().also { AppPreferences.getInstance().currentThirstyOutletId = it?.outletNumber.orEmpty() }
    AppPreferences.getInstance().apply {
      this.currentThirstyOutletId = selectedOutlet?.outletNumber.orEmpty()
    }
    AppUtility.storedValue = selectedOutlet?.primaryPhoneNumber
    return selectedOutlet
  }
}
