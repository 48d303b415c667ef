package com.sydenex.android.freestyle.crew.sdk

import android.content.Context

import com.sydenex.android.freestyle.crew.sdk.api.CreatePairingMutation
import com.sydenex.android.freestyle.crew.sdk.api.DeleteDispenserForUserMutation
import com.sydenex.android.freestyle.crew.sdk.api.DeletePairingForMutation
import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.api.ListOutletsQuery
import com.sydenex.android.freestyle.crew.sdk.api.OnDispenserUpdateSubscription
import com.sydenex.android.freestyle.crew.sdk.api.TickTaskMutation
import com.sydenex.android.freestyle.crew.sdk.api.UpdatePairingMutation
import com.sydenex.android.freestyle.crew.sdk.internal.manager.AppSyncManager
import com.sydenex.android.freestyle.crew.sdk.internal.manager.DeviceIdManager
import com.sydenex.android.freestyle.crew.sdk.internal.manager.DispenserManager
import com.sydenex.android.freestyle.crew.sdk.internal.manager.DisplayNameManager
import com.sydenex.android.freestyle.crew.sdk.internal.manager.NotificationManager
import com.sydenex.android.freestyle.crew.sdk.internal.manager.OutletManager
import com.sydenex.android.freestyle.crew.sdk.internal.manager.PairingManager
import com.sydenex.android.freestyle.crew.sdk.internal.manager.StateManager
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.GeofenceManager
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.GeofenceManagerDataSource
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.GeofenceLocationEvent
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationHistory
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationPermission
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.NotificationSubscription
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.freestyle.crew.sdk.internal.util.Logger
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.securedsharedpref.SecuredSharedPrefManager

import java.util.Locale

/**
 * The main class for interacting with Freestyle. Offers methods to manage authentication JWT,
 * Freestyle environment, fetching outlets information and pairing outlet with Freestyle.
 */
class FreestyleCrewManager internal constructor(
  private val stateManager: StateManager = StateManager(),
  private val networkManager: NetworkEngine = NetworkEngine.getInstance(),
  private val deviceIdManager: DeviceIdManager = DeviceIdManager(),
  private val appSyncManager: AppSyncManager = AppSyncManager(),
  private val pairingManager: PairingManager = PairingManager(),
  private val outletManager: OutletManager = OutletManager(),
  private val dispenserManager: DispenserManager = DispenserManager(),
  private val displayNameManager: DisplayNameManager = DisplayNameManager(),
  private val geofenceManager: GeofenceManager = GeofenceManager(),
  securedSharedPrefManager: SecuredSharedPrefManager? = null
) {

  /**
   * Readable from outside but only reassigned inside this class, by setup.
   */
  var securedSharedPrefManager: SecuredSharedPrefManager? = securedSharedPrefManager
    private set

  /**
   * Creates a pairing with a machine from its scanned QR code.
   * @param qrCode the QR code of the machine to pair with.
   * @param lat the latitude of the pairing location.
   * @param lon the longitude of the pairing location.
   * @param listener the listener to invoke when the create pairing operation is complete.
   */
  fun createPairing(
    qrCode: String,
    lat: Double,
    lon: Double,
    listener: Listener<CreatePairingMutation.Data>
  ) {
    // Unlike deleteDispenser and deleteOutlet, pairing creation also receives the state manager.
    pairingManager.createPairing(
      appSyncManager,
      stateManager,
      qrCode,
      lat,
      lon,
      listener
    )
  }

  /**
   * Requests the freestyle backend to delete a paired dispenser.
   * @param outletId the outlet id where the paired dispenser is.
   * @param serialNumber the serial number of the paired dispenser to delete.
   * @param listener the listener to invoke when the delete dispenser operation is complete.
   */
  fun deleteDispenser(
    outletId: String,
    serialNumber: String,
    listener: Listener<DeleteDispenserForUserMutation.Data>
  ) {
    // Both the outlet id and the serial number are needed to identify the dispenser.
    pairingManager.deleteDispenser(appSyncManager, outletId, serialNumber, listener)
  }

  /**
   * Deletes the notification with the given id.
   * @param notificationId the id of the notification to delete.
   * @param listener the listener to be invoked once the operation is complete.
   */
  fun deleteNotification(
    notificationId: String,
    listener: Listener<Unit>
  ) {
    // Notification calls go through the NotificationManager singleton rather than an injected
    // manager. They use this instance's stateManager and networkManager, but the same
    // NotificationManager object is shared by all FreestyleCrewManager instances.
    NotificationManager.getInstance().delete(stateManager, networkManager, notificationId, listener)
  }

  /**
   * Requests the freestyle backend to delete a paired outlet.
   * @param outletId the id of the outlet to delete.
   * @param listener the listener to invoke when the delete outlet operation is complete.
   */
  fun deleteOutlet(
    outletId: String,
    listener: Listener<DeletePairingForMutation.Data>
  ) {
    // The listener may also be a Listener of the nullable result type, as Listener takes T in.
    pairingManager.deleteOutlet(appSyncManager, outletId, listener)
  }

  /**
   * Disables logging.
   * @param context the application's context.
   * @see initializeLogs
   */
  fun disableLogs(context: Context) {
    // Logger is a shared object, so this affects logging for every instance, not only this one.
    Logger.disableLogs(context)
  }

  /**
   * Requests the device ID.
   * @param listener the listener to invoke when the get device ID operation is complete.
   */
  fun getDeviceId(listener: Listener<String>) {
    // A Listener<String?> is accepted too, as Listener takes T in.
    this.deviceIdManager.getDeviceId(listener)
  }

  /**
   * Fetches the dispensers of the given outlet from the freestyle backend.
   * @param outletId the id of the outlet to fetch the dispensers for.
   * @param language the language to fetch the dispensers in. Defaults to the language of [Locale.US].
   * @param listener the listener to invoke when the get dispensers operation is complete.
   */
  fun getDispensers(
    outletId: String,
    language: String = Locale.US.language,
    listener: Listener<ListDispensersForOutletQuery.Data>
  ) {
    // The language is set on the shared dispenserManager rather than passed to the fetch. The
    // default is the language of Locale.US, which is "en". Because the default is applied whenever
    // language is omitted, each call sets it again before fetching.
    dispenserManager.language = language
    dispenserManager.getDispensers(appSyncManager, outletId, listener)
  }

  /**
   * The display name of the device.
   */
  val displayName: String?
    get() = stateManager.displayName

  /**
   * The Freestyle Crew environment.
   */
  val environment: FreestyleCrewEnvironment
    get() = stateManager.environment

  /**
   * The JWT used for authorization with the Freestyle backend.
   */
  val jwt: String?
    get() = stateManager.jwt

  /**
   * Gets the shared history of notifications.
   * @param listener the listener to invoke when getting the history operation completes.
   */
  fun getNotificationHistory(
    listener: Listener<NotificationHistory>
  ) {
    // Uses the same NotificationManager singleton and this instance's state and network managers
    // as the other notification calls.
    NotificationManager.getInstance().getHistory(stateManager, networkManager, listener)
  }

  /**
   * Gets the notification permissions.
   * @param listener the listener to invoke when getting the permissions operation completes.
   */
  fun getNotificationPermissions(
    listener: Listener<NotificationPermission>
  ) {
    // The listener receives a NotificationPermission.
    NotificationManager.getInstance().getPermissions(stateManager, networkManager, listener)
  }

  /**
   * Checks and returns true if an outlet is to be geofenced or not.
   */
  fun getOutletMonitored(
    outletId: String
  ) = geofenceManager.getOutletMonitored(outletId)

  /**
   * Fetches the outlets from the Freestyle backend.
   * @param listener When the outlets have been fetched, the listener is invoked.
   */
  fun getOutlets(listener: Listener<ListOutletsQuery.Data>) {
    // Outlets are fetched through AppSync, like dispensers and pairings, not through the network
    // engine.
    outletManager.getOutlets(appSyncManager, listener)
  }

  /**
   * Handles the given geofence location event.
   * @param context the application's context.
   * @param geofenceLocationEvent the geofence location event to handle.
   */
  fun handleGeofenceLocationEvent(
    context: Context,
    geofenceLocationEvent: GeofenceLocationEvent
  ) {
    // The context is passed through for each event rather than held by this class.
    geofenceManager.handleGeofenceLocationEvent(context, geofenceLocationEvent)
  }

  /**
   * Initializes logging with the given tracking listener.
   */
  fun initializeLogs(
    context: Context,
    logTrackingListener: LogUtil.LogTrackingListener?
  ) {
    // A null tracking listener is accepted and passed through.
    Logger.initializeLogging(context, logTrackingListener)
  }

  /**
   * Checks if the provided name is a valid display name for pairing.
   * @param displayName the display name to check.
   * @param listener a listener to be invoked when the check completes.
   */
  fun isDisplayNameValid(
    displayName: String,
    listener: Listener<String>
  ) {
    // The listener's result is the valid name, the same type used by setDisplayName's listener.
    displayNameManager.isValid(displayName, listener)
  }

  /**
   * Marks the notification with the given id as read.
   * @param notificationId the id of the notification to mark as read.
   * @param listener the listener to be invoked once the operation is complete.
   */
  fun markNotificationAsRead(
    notificationId: String,
    listener: Listener<Unit>
  ) {
    // Goes through the same NotificationManager singleton as deleteNotification.
    NotificationManager.getInstance().markAsRead(stateManager, networkManager, notificationId, listener)
  }

  /**
   * Subscribes for future dispenser updates at the given outlet.
   * @param outletId the outlet id.
   * @param listener the listener to invoke when the subscription operation is complete.
   */
  fun onDispenserUpdate(
    outletId: String,
    listener: Listener<OnDispenserUpdateSubscription.Data>
  ) {
    // The listener receives updates for this outlet after subscribing.
    dispenserManager.onDispenserUpdate(appSyncManager, outletId, listener)
  }

  /**
   * Reapplies the current geofences.
   * @param context the application's context.
   */
  fun reapplyGeofences(context: Context) {
    // Uses the geofence data source set in setup.
    geofenceManager.reapplyGeofences(context)
  }

  /**
   * Retries handling pending geofence location events.
   */
  fun retryPendingGeofenceEvents() {
    // No context is passed here, unlike handleGeofenceLocationEvent and reapplyGeofences.
    geofenceManager.retryPendingEvents()
  }

  /**
   * Set the value of "displayName"
   * @param displayName The new display name of the device
   * @param systemValidated true if the name has already been validated by the system
   * @param listener listener to invoke once the set display name operation is complete.
   */
  fun setDisplayName(
    displayName: String?,
    systemValidated: Boolean,
    listener: Listener<String>
  ) {
    // A null display name is passed through unchanged. When systemValidated is true, the caller
    // asserts the name was already checked. isDisplayNameValid is the separate check.
    stateManager.setDisplayName(displayNameManager, displayName, systemValidated, listener)
  }

  /**
   * Set the value of "environment"
   * @param applicationContext application context.
   * @param environment the new Freestyle Crew environment.
   */
  fun setEnvironment(
    applicationContext: Context,
    environment: FreestyleCrewEnvironment
  ) {
    // The new environment must be stored before updateState runs. updateState is handed the state
    // manager, so reversing these two lines would pass it the previous environment.
    stateManager.environment = environment
    // Needs an application context, like setJwt.
    appSyncManager.updateState(stateManager, applicationContext)
  }

  /**
   * Creates and sets the geolocations for the given device.
   * @param deviceId the Freestyle device-id that identifies the user's device.
   * @param context the application's context.
   * @param listener the listener to invoke when operation is complete.
   * @param isDisable whether geofencing is to be disabled.
   */
  fun setGeofence(
    deviceId: String,
    context: Context,
    listener: Listener<Unit>,
    isDisable: Boolean = false
  ) {
    // isDisable defaults to false, so a call without it sets geolocations rather than disabling
    // geofencing.
    geofenceManager.setGeolocations(deviceId, context, listener, isDisable)
  }

  /**
   * Sets whether geofence debug notifications are shown.
   * @param value true will show debug notifications.
   */
  fun setGeofenceDebugNotifications(value: Boolean) {
    // Only the debug notification flag changes. Active geofences are left as they are.
    geofenceManager.showDebugNotifications = value
  }

  /**
   * Set the value of "jwt"
   * @param applicationContext application context.
   * @param jwt the new JWT used for authorization with the Freestyle backend.
   */
  fun setJwt(
    applicationContext: Context,
    jwt: String?
  ) {
    // As with setEnvironment, the JWT is stored first so updateState receives the new value. A
    // null JWT is stored and passed on the same way.
    stateManager.jwt = jwt
    appSyncManager.updateState(stateManager, applicationContext)
  }

  /**
   * Sets the notification permissions.
   * @param newPermissions the new permissions to set.
   * @param listener the listener to be invoked once the operation is complete.
   */
  fun setNotificationPermissions(
    newPermissions: NotificationPermission,
    listener: Listener<Unit>
  ) {
    // The new permissions are forwarded as given.
    NotificationManager.getInstance().setPermissions(stateManager, networkManager, newPermissions, listener)
  }

  /**
   * Sets the radius of the geolocations.
   * @param context the application's context.
   * @param radius to update geolocations.
   */
  fun setRadius(
    context: Context,
    radius: Float
  ) {
    // The radius is forwarded unchanged. Any range check is left to the geofence manager.
    geofenceManager.setRadius(context, radius)
  }

  /**
   * Sets up the managers used by the SDK.
   * @param applicationContext application context.
   */
  fun setup(applicationContext: Context) {
    // Call this once with the application context before any other method. The device ID, display
    // name, state and geofence managers are only given their context or data source here.
    deviceIdManager.setup(applicationContext)
    displayNameManager.setup(applicationContext)
    stateManager.setup(applicationContext)
    // The geofence data source is built with its own SecuredSharedPrefManager, separate from the
    // one assigned to the public property below. Both wrap the same application context.
    // stateManager.setup runs first, so the data source receives an already set-up state manager.
    val geofenceManagerDataSource = GeofenceManagerDataSource(
      stateManager, networkManager, appSyncManager,
      outletManager, dispenserManager, SecuredSharedPrefManager(applicationContext)
    )
    geofenceManager.setup(geofenceManagerDataSource)
    // Until setup runs, this property keeps the constructor value, which is null for the shared
    // instance. Callers reading it before setup get null.
    securedSharedPrefManager = SecuredSharedPrefManager(applicationContext)
  }

  /**
   * Requests the freestyle backend to tick the given task id.
   * @param outletId the id of the outlet.
   * @param serialNumber the serial number of the dispenser to tick.
   * @param taskId the id of the task to tick.
   * @param listener the listener to invoke when the tick task operation is complete.
   */
  fun tickTask(
    outletId: String,
    serialNumber: String,
    taskId: Int,
    listener: Listener<TickTaskMutation.Data>
  ) {
    // The task id is an Int while the outlet id and serial number are strings. All three are
    // forwarded unchanged.
    dispenserManager.tickTask(appSyncManager, outletId, serialNumber, taskId, listener)
  }

  /**
   * Update the notification subscriptions.
   * @param newSubscriptions the new notification subscriptions.
   * @param listener the listener to be invoked once the operation is complete.
   */
  fun updateNotificationSubscription(
    newSubscriptions: NotificationSubscription,
    listener: Listener<Unit>
  ) {
    // The new subscriptions are forwarded as given.
    NotificationManager.getInstance().updateSubscription(
      stateManager,
      networkManager,
      newSubscriptions,
      listener
    )
  }

  /**
   * Updates the notification token of the active device.
   * @param listener the listener to be invoked once the operation is complete.
   */
  fun updateNotificationToken(
    listener: Listener<Unit>
  ) {
    // No token is passed in. The notification manager works from the state and network managers.
    NotificationManager.getInstance().updateToken(stateManager, networkManager, listener)
  }

  /**
   * Updates the display name of the pairing.
   * @param displayName the freestyle display name to be updated for this pairing.
   * @param listener the listener to invoke when the update pairing operation is complete.
   */
  fun updatePairing(
    displayName: String,
    listener: Listener<UpdatePairingMutation.Data>
  ) {
    // Only a display name is sent. No outlet or dispenser id is passed.
    pairingManager.updatePairing(appSyncManager, displayName, listener)
  }

  companion object {
    /**
     * Created eagerly with every default manager when the companion is first touched. getInstance
     * always returns this same object. The constructor is internal, so other instances with their
     * own managers can exist alongside it.
     */
    private val INSTANCE = FreestyleCrewManager()

    fun getInstance(): FreestyleCrewManager {
      return INSTANCE
    }
  }
}
