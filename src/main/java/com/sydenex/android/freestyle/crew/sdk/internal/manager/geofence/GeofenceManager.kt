/*
 * GeofenceManager turns outlet dispenser coordinates into a capped list of monitored regions and
 * keeps a Geofence object supplied with them. It also turns that object's entry and exit callbacks
 * into per-outlet RegionGeofenceEvent records, which it sends to the backend one at a time. The
 * public setGeolocations checks the disable flag and permissions, then fetches dispensers through
 * the data source. Its overload rebuilds the region list, drops stale regions (queuing Exit
 * events), keeps the known states, persists the result and updates the geofence. setup must run
 * first, because it sets the data source and reloads the persisted regions and pending events;
 * pendingEventsQueueState makes sure only one send loop runs at a time.
 */
package com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence

import android.content.Context

import com.sydenex.android.freestyle.crew.sdk.FreestyleCrewError
import com.sydenex.android.freestyle.crew.sdk.api.ListDispensersForOutletQuery
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.GeofenceListener
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.GeofenceLocationEvent
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.Geofenceable
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.GeofenceableState
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.MonitoredRegion
import com.sydenex.android.freestyle.crew.sdk.internal.manager.geofence.model.QueueState
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.RegionGeofenceAction
import com.sydenex.android.freestyle.crew.sdk.internal.model.notification.RegionGeofenceEvent
import com.sydenex.android.freestyle.crew.sdk.internal.operation.listener.Listener
import com.sydenex.android.freestyle.crew.sdk.internal.util.AppFlow
import com.sydenex.android.loggingsdk.util.LogUtil

/**
 * The default argument builds a new Geofence, and init installs this manager as its listener, so
 * every entry or exit callback from that object arrives here.
 */
internal class GeofenceManager(val geofence: Geofence = Geofence()) {
    /**
     * This stays null until setup runs, and every use is a safe call, so before setup nothing is
     * persisted, fetched or sent.
     */
    private var dataSource: GeofenceManagerDataSourceable? = null

    // Set to true if you want to see geofence notifications
    var showDebugNotifications = false

    /**
     * Code here matches regions by identifier, latitude and longitude. setup and setGeolocations
     * replace the whole list, so a reference held elsewhere can go stale.
     */
    var monitoredRegions = mutableListOf<MonitoredRegion>()
    /**
     * This is a first-in, first-out queue. Only the head is sent, and it is removed only after the
     * backend accepts it. Every change is persisted so the queue can be reloaded in setup.
     */
    var pendingEvents = mutableListOf<RegionGeofenceEvent>()

    /**
     * This is Sending while a drain loop has a request in flight, so a second trigger does not
     * start a parallel loop.
     */
    var pendingEventsQueueState: QueueState = QueueState.Stopped

    /**
     * The cap counts regions across all outlets together. An outlet whose new regions would push
     * the total above it is skipped as a whole.
     */
    private val geofencesCountLimit = 100

    init {
        geofence.geofenceListener = object : GeofenceListener {
            override fun onEntry(geofencable: Geofenceable, context: Context?) {
                // Callbacks for a region no longer in monitoredRegions find no match and are
                // ignored.
                val matchingRegion = monitoredRegions.find {
                    it.identifier == geofencable.identifier &&
                        it.latitude == geofencable.latitude &&
                        it.longitude == geofencable.longitude
                }
                LogUtil.i("GeofenceLog Feed GeofenceManager onEntry $geofencable  and match is $matchingRegion")
                matchingRegion?.let {
                    // Events must be created before the state changes, because shouldNotifyBackend
                    // reads the current states. If the region were marked Inside first, an Enter
                    // would find the outlet already inside and no event would be sent.
                    createPendingEvents(context, it, RegionGeofenceAction.Enter)
                    updateMonitoredRegion(it, GeofenceableState.Inside)
                    notifyBackendOfRegionUpdate()
                }
            }

            override fun onExit(geofencable: Geofenceable, context: Context?) {
                val matchingRegion = monitoredRegions.find {
                    it.identifier == geofencable.identifier &&
                        it.latitude == geofencable.latitude &&
                        it.longitude == geofencable.longitude
                }
                LogUtil.i("GeofenceLog Feed GeofenceManager onExit $geofencable and match is $matchingRegion")
                matchingRegion?.let {
                    // The region is still Inside during the check. shouldNotifyBackend then emits
                    // Exit only if no other region of the same outlet is still Inside.
                    createPendingEvents(context, it, RegionGeofenceAction.Exit)
                    updateMonitoredRegion(it, GeofenceableState.Outside)
                    notifyBackendOfRegionUpdate()
                }
            }
        }
    }

    /**
     * Emits at most one event per outlet id of the region, and all of them share one timestamp.
     * The id joins the display name, the outlet and the time, for example "A:o1:1000". A null
     * display name appears as the text "null".
     */
    private fun createPendingEvents(
        context: Context?,    // For triggering a notification
        monitoredRegion: MonitoredRegion,
        action: RegionGeofenceAction,
        isAllMonitorRegionDataClearRequired: Boolean = false
    ) {
        LogUtil.i("GeofenceLog GeofenceManager notifyBackendOfRegionUpdate $monitoredRegion action $action")
        val displayName = dataSource?.getDisplayName()
        val eventTimeStamp = System.currentTimeMillis()
        monitoredRegion.outletIds.forEach {
            val shouldNotifyBackend = shouldNotifyBackend(monitoredRegion, action, it)
            LogUtil.i("GeofenceLog GeofenceManager shouldNotifyBackend is $shouldNotifyBackend action $monitoredRegion")
            /*
             * Notification is sent when:
             *   -> outlet geofence transitioned from outside to inside of its geofence and action is "ENTER"
             *   -> outlet geofence transitioned from inside to outside of geofence and action is "EXIT"
             *
             *   OR
             *   -> action is "EXIT" and all monitored region data is being cleared
             *
             */
            if (shouldNotifyBackend || (action == RegionGeofenceAction.Exit && isAllMonitorRegionDataClearRequired)) {
                val event = RegionGeofenceEvent(
                    "$displayName:$it:${eventTimeStamp}",
                    monitoredRegion.deviceId,
                    it,
                    action.toString()
                )
                pendingEvents.add(event)
                // The whole queue is persisted after each add, so an event survives until it has
                // been sent.
                dataSource?.persistPendingEvents(pendingEvents)
                // Does nothing unless showDebugNotifications is true.
                showNotification(context, "${event.action} - ${event.outletId}")
            }
        }
    }

    private fun disableGeofence(context: Context) {
        LogUtil.i("Disabling the geofence")

        // Regions are marked Outside one at a time, so an outlet with two Inside regions gets a
        // single Exit. The first region is skipped because the other is still Inside, and the
        // second is then the last one Inside. An Unknown region passes this check but gets an Exit
        // only if shouldNotifyBackend allows it.
        monitoredRegions.forEach { region ->
            if (region.regionState == GeofenceableState.Inside ||
                region.regionState == GeofenceableState.Unknown
            ) {
                // If a region was previously inside and now is disabled, then send an EXIT event.
                val exit = RegionGeofenceAction.Exit
                createPendingEvents(context, region, exit)
                updateMonitoredRegion(region, GeofenceableState.Outside)
                notifyBackendOfRegionUpdate()
            }
        }
        // The system geofences are cleared, but monitoredRegions stays in place with its states
        // set to Outside.
        geofence.update(emptyList(), context)
    }

    /**
     * The result arrives asynchronously. The listener is completed either by the setGeolocations
     * overload or by onError.
     */
    private fun enableAndSetGeofence(context: Context, deviceId: String, listener: Listener<Unit>) {
        LogUtil.i("Enabling the geofence")
        // With no data source, nothing is fetched and the listener is never called.
        dataSource?.getAllDispensersByOutlet(object : Listener<Map<String, ListDispensersForOutletQuery.Data>>() {
            override fun onSuccess(result: Map<String, ListDispensersForOutletQuery.Data>) {
                LogUtil.i("GeofenceLog GeofenceManager getAllDispensersByOutlet result: $result ")
                setGeolocations(context, result, deviceId, listener)
            }

            override fun onError(error: FreestyleCrewError) {
                LogUtil.i("GeofenceLog GeofenceManager getAllDispensersByOutlet failed with: ${error.code} ${error.body} ")
                listener.onError(error)
            }
        })
    }

    private fun notifyBackendOfRegionUpdate() {
        // Events queued while a loop is running are still sent, because the running loop reads the
        // list again at each step.
        if (pendingEventsQueueState == QueueState.Sending) {
            LogUtil.i("Ignore notify as the queue is already in progress")
            return
        }
        pendingEventsQueueState = QueueState.Sending
        notifyBackendOfRegionUpdateUntilEndOfList()
    }

    /**
     * The callbacks drive the loop: each success removes the head and recurses, until the list is
     * empty and the state returns to Stopped.
     */
    private fun notifyBackendOfRegionUpdateUntilEndOfList() {
        if (pendingEvents.isEmpty()) {
            LogUtil.i("Queue is already empty")
            pendingEventsQueueState = QueueState.Stopped
            return
        }
        val event = pendingEvents[0]
        dataSource?.updateGeofenceOperation(event, object : Listener<Unit>() {
            override fun onSuccess(result: Unit) {
                LogUtil.i("Event updated, save new pending events and try again")
                // The guard keeps removeFirst from throwing when the list is already empty.
                // removeFirst treats the head as the event that was just sent.
                if (pendingEvents.isNotEmpty()) pendingEvents.removeFirst()
                dataSource?.persistPendingEvents(pendingEvents)
                notifyBackendOfRegionUpdateUntilEndOfList()
            }

            override fun onError(error: FreestyleCrewError) {
                LogUtil.i("Event update failed, stop queue")
                // The queue is retried as a whole from the first pending event
                pendingEventsQueueState = QueueState.Stopped
            }
        })
    }

    /**
     * Builds one region per distinct coordinate pair for a single outlet, skipping dispensers with
     * a null latitude or longitude. Duplicates are detected through MonitoredRegion equality.
     */
    private fun organizeMonitoredRegionsBasedOn(
        dispensers: List<ListDispensersForOutletQuery.ListDispensersForOutlet>,
        deviceId: String,
        outletId: String
    ): List<MonitoredRegion> {
        val organizedMonitoredRegions = mutableListOf<MonitoredRegion>()

        dispensers.forEach {
            val latitude = it.lat()
            val longitude = it.lon()

            if (latitude != null && longitude != null) {
                val region = MonitoredRegion(
                    deviceId,
                    hashSetOf(outletId),
                    latitude,
                    longitude
                )

                if (!organizedMonitoredRegions.contains(region)) {
                    organizedMonitoredRegions.add(region)
                }
            }
        }
        return organizedMonitoredRegions
    }

    /**
     * Stops watching a region, queues an Exit if one is due, and then drains the queue.
     */
    private fun removeKeyFromMonitoredRegions(
        monitoredRegion: MonitoredRegion,
        context: Context?,  // For triggering a notification
        isAllMonitorRegionDataClearRequired: Boolean = false
    ) {
        LogUtil.i("GeofenceLog GeofenceManager removeKeyFromMonitoredRegions $monitoredRegion context $context")
        val monitoredRegionToRemove =
            this.monitoredRegions.find {
                it.identifier == monitoredRegion.identifier && it.latitude == monitoredRegion.latitude && it.longitude ==
                    monitoredRegion.longitude
            }
        monitoredRegionToRemove?.let {
            // If a region was previously inside and now we stop monitoring, then send an EXIT event.
            geofence.removeGeofenceableWithId(it, context)
            if (it.regionState == GeofenceableState.Inside ||
                (it.regionState == GeofenceableState.Unknown && isAllMonitorRegionDataClearRequired)
            ) {
                val exit = RegionGeofenceAction.Exit
                // Exit must be queued before the region is removed from the list: otherwise
                // shouldNotifyBackend would not see the region as Inside and would send nothing.
                // When the clear flag is set, an Exit is queued for every outlet without that
                // check.
                createPendingEvents(context, it, exit, isAllMonitorRegionDataClearRequired)
            }
            monitoredRegions.remove(it)
            notifyBackendOfRegionUpdate()
        }
    }

    /*
     * Checks whether an outlet has at least one geolocation region inside.
     * All regions of an outlet are considered together since one outlet could have more than one dispenser in it.
     */

    private fun shouldNotifyBackend(
        monitoredRegion: MonitoredRegion,
        action: RegionGeofenceAction,
        outletId: String
    ): Boolean {
        // Example for outlet o1 with R1 Inside and R2 Outside. An Enter on R2 returns false, since
        // o1 is already inside. An Exit on R1 returns true, since no other Inside region remains.
        // An Exit with no Inside region returns false.
        val insideOutletsRegion = monitoredRegions.any {
            it.outletIds.contains(outletId) && it.regionState == GeofenceableState.Inside
        }
        // If we were outside and we enter, we need to send a notification
        if (action == RegionGeofenceAction.Enter) {
            return !insideOutletsRegion
        }
        // If we were inside and we exit:
        // For each region belonging to an outlet, if there is another region inside of it
        // Except for currently triggered geofence (Otherwise this would send Exit event even staying inside the outlet)
        if (insideOutletsRegion) {
            monitoredRegions.forEach {
                if (it.outletIds.contains(outletId) &&
                    it.regionState == GeofenceableState.Inside &&
                    it != monitoredRegion
                ) {
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun showNotification(context: Context?, text: String) {
        if (!showDebugNotifications) {
            return
        }
        LogUtil.i("GeofenceLog GeofenceManager showNotification with text $text context $context")
        dataSource?.triggerGeofenceNotification(context, "geofence", text)
    }

    private fun updateMonitoredRegion(
        monitoredRegion: MonitoredRegion,
        state: GeofenceableState
    ) {
        LogUtil.i("GeofenceLog GeofenceManager updateMonitoredRegion updated to $state for $monitoredRegion")
        // Matches on the same three fields as elsewhere. If no region matches, nothing is changed
        // or persisted.
        val index = monitoredRegions.indexOfFirst {
            it.identifier == monitoredRegion.identifier &&
                it.latitude == monitoredRegion.latitude &&
                it.longitude == monitoredRegion.longitude
        }
        LogUtil.i("GeofenceLog GeofenceManager updateMonitoredRegion updated to $index in $monitoredRegions")
        if (index > -1) {
            monitoredRegions[index].regionState = state
            // The whole list is persisted after each single state change.
            dataSource?.persistMonitoredRegions(monitoredRegions)
        }
    }

    fun getOutletMonitored(outletId: String): Boolean {
        AppFlow.fromAppToSDK("Get outlet $outletId is monitored")
        // An empty list means setup found nothing and no geolocations were set, so every outlet is
        // reported as monitored.
        if (monitoredRegions.isEmpty()) {
            AppFlow.fromAppToSDK("getOutletMonitored check for $outletId in monitoredregion is empty list so returning true")
            // With no monitored regions the outlet is assumed to be monitored
            return true
        }
        val monitoredOutlets = monitoredRegions.filter { it.outletIds.contains(outletId) }
        val isMonitored = monitoredOutlets.isNotEmpty()
        val monitoredByArray = mutableListOf<String>()
        monitoredOutlets.forEach {
            monitoredByArray.add("[${it.identifier} with state ${it.regionState}]")
        }
        AppFlow.fromAppToSDK("Outlet $outletId is monitored: $isMonitored by $monitoredByArray")
        return isMonitored
    }

    fun handleGeofenceLocationEvent(context: Context, geofenceLocationEvent: GeofenceLocationEvent) {
        // Geofence processes the event itself and reports back through the onEntry and onExit
        // listener set in init.
        geofence.handleGeofenceLocationEvent(context, geofenceLocationEvent)
    }

    fun reapplyGeofences(context: Context) {
        // After a reboot the system holds none of the regions that setup seeded: observe each again.
        geofence.currentGeofences.clear()
        // The states in monitoredRegions are kept; only the system registrations are rebuilt.
        geofence.update(monitoredRegions, context)
    }

    fun retryPendingEvents() {
        AppFlow.fromAppToSDK("Retry pending geofence events")
        // This has no effect while a loop is already Sending.
        notifyBackendOfRegionUpdate()
    }

    fun setGeolocations(
        deviceId: String,
        context: Context,
        listener: Listener<Unit>,
        isDisable: Boolean = false
    ) {
        // The error is reported first, but the disable still runs and queues Exit events for
        // Inside regions.
        if (isDisable) {
            listener.onError(FreestyleCrewError.GeofenceServiceDisabled())
            disableGeofence(context)
            return
        }

        if (!geofence.geofencingClientManager.validatePermissions(context)) {
            listener.onError(FreestyleCrewError.MissingLocationPermissions())
            disableGeofence(context)
            return
        }
        enableAndSetGeofence(context, deviceId, listener)
    }

    fun setRadius(context: Context?, value: Float) {
        geofence.setRadius(value, context)
    }

    /**
     * Call this before any other method. It installs the data source and replaces both lists with
     * the persisted copies when they exist.
     */
    fun setup(dataSource: GeofenceManagerDataSourceable) {
        this.dataSource = dataSource
        val monitoredRegionsLoaded = dataSource.retrieveMonitoredRegions()
        LogUtil.i("GeofenceLog GeofenceManager setup monitoredRegionsLoaded: $monitoredRegionsLoaded ")
        if (monitoredRegionsLoaded != null) {
            monitoredRegions = monitoredRegionsLoaded.toMutableList()
            geofence.currentGeofences.clear()
            // This seeds Geofence's own list without calling update, so the system registrations
            // are not touched here. reapplyGeofences does that.
            geofence.currentGeofences.addAll(monitoredRegions.toMutableList())
        }
        val pendingEventsLoaded = dataSource.retrievePendingEvents()
        LogUtil.i("pending events setup $pendingEventsLoaded")
        if (pendingEventsLoaded != null) {
            pendingEvents = pendingEventsLoaded.toMutableList()
        }
    }

    /**
     * Rebuilds regions across outlets. For example, with outlet A at points P1 and P2 and outlet B
     * at P2 and P3: after A the list is P1 and P2. For B, P2 is shared and P3 is new, and 1 + 2 is
     * within the cap, so P2 gains B's outlet id and P3 is added.
     */
    fun setGeolocations(
        context: Context?,
        dispensersByOutlet: Map<String, ListDispensersForOutletQuery.Data>,
        deviceId: String,
        listener: Listener<Unit>
    ) {
        LogUtil.i("GeofenceLog GeofenceManager setGeolocations dispensersByOutlet: $dispensersByOutlet ")
        val newMonitoredRegions = mutableListOf<MonitoredRegion>()
        dispensersByOutlet.forEach {
            val dispenserList = it.value.listDispensersForOutlet() ?: emptyList()
            val organizedMonitoredRegions = organizeMonitoredRegionsBasedOn(dispenserList.filterNotNull(), deviceId, it.key)
            LogUtil.i("GeofenceLog GeofenceManager organizedMonitoredRegions for dispenser ${it.key}: $organizedMonitoredRegions ")
            val dispenserMonitoreRegions = mutableListOf<MonitoredRegion>()
            val sharedMonitoreRegions = mutableListOf<MonitoredRegion>()
            organizedMonitoredRegions.forEach { monitoreRegion ->
                val index = newMonitoredRegions.indexOf(monitoreRegion)
                if (index > -1) {
                    sharedMonitoreRegions.add(monitoreRegion)
                    LogUtil.i("GeofenceLog GeofenceManager monitoreRegion found: $monitoreRegion append outletIds")
                } else {
                    LogUtil.i("GeofenceLog GeofenceManager monitoreRegion not found: $monitoreRegion adding new ")
                    dispenserMonitoreRegions.add(monitoreRegion)
                }
            }

            LogUtil.i("GeofenceLog GeofenceManager newMonitoredRegions: $dispenserMonitoreRegions")
            // If the outlet is over the cap, neither its new regions nor its ids on shared regions
            // are added.
            if (dispenserMonitoreRegions.size + newMonitoredRegions.size <= geofencesCountLimit) {
                sharedMonitoreRegions.forEach { shared ->
                    newMonitoredRegions[newMonitoredRegions.indexOf(shared)].outletIds.addAll(shared.outletIds)
                }
                newMonitoredRegions.addAll(dispenserMonitoreRegions)
            } else {
                LogUtil.i("GeofenceLog GeofenceManager Outlet ${it.key} required too many geofences and it was ignored.")
            }
        }
        // Any old region missing from the new list is removed. When the new list is empty, the
        // clear flag forces Exit events even for regions in the Unknown state.
        val monitoredRegionsKeysToRemove = monitoredRegions.filter { region ->
            !newMonitoredRegions.contains(region)
        }
        LogUtil.i("GeofenceLog GeofenceManager monitoredRegionsKeysToRemove: $monitoredRegionsKeysToRemove")
        monitoredRegionsKeysToRemove.forEach {
            removeKeyFromMonitoredRegions(it, context, newMonitoredRegions.isEmpty())
        }
        // Copies the old state onto matching new regions, so an outlet that is already Inside does
        // not get a second Enter.
        newMonitoredRegions.forEach { region ->
            monitoredRegions.find {
                it.identifier == region.identifier && it.latitude == region.latitude && it.longitude == region.longitude
            }?.let { region.regionState = it.regionState }
        }
        monitoredRegions = newMonitoredRegions
        LogUtil.i("GeofenceLog GeofenceManager monitored region after API iteration: $newMonitoredRegions")
        dataSource?.persistMonitoredRegions(monitoredRegions)
        geofence.update(monitoredRegions, context)
        // Once the data source has returned, this is always the path taken, and it reports
        // success.
        listener.onSuccess(Unit)
    }
}
