package com.sydenex.android.cep.base.view.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.sydenex.android.cep.base.infrastructure.components.MCBottomNavigationView
import com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository
import com.sydenex.android.cep.myCoke.provider.notification.NotificationState

/**
 * A tab with the cart badge that also shows the number of unread message-center notifications as
 * a badge on its own item of the bottom navigation. The count follows the notification history
 * the repository loads; no unread items, or no history, removes the badge.
 */
abstract class NotificationBadgeFragment : CartBadgeFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NotificationRepository.getInstance().state.observe(viewLifecycleOwner) { state ->
            val unread = (state as? NotificationState.Available)?.history?.count { !it.read } ?: 0
            val navigation = findBottomNavigation(view) ?: return@observe
            val itemId = runCatching { findNavController().currentDestination?.id }.getOrNull()
                ?: navigation.selectedItemId
            if (unread > 0) {
                navigation.getOrCreateBadge(itemId).number = unread
            } else {
                navigation.removeBadge(itemId)
            }
        }
    }

    private fun findBottomNavigation(view: View): MCBottomNavigationView? {
        if (view is MCBottomNavigationView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findBottomNavigation(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
