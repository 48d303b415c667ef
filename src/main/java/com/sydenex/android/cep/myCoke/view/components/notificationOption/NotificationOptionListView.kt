/*
 * Horizontal list of notification options whose taps toggle a single selection and report it to a
 * MessageCenterHeaderListener. setup must run first: it gets an activity-scoped
 * NotificationOptionViewModel, inflates the binding into this view and installs the adapter. Until
 * then binding and viewModel are null, so setNotificationOptionList and
 * setMessageCenterHeaderListener do nothing. The listener is kept in the view model rather than in
 * this view.
 */
package com.sydenex.android.cep.myCoke.view.components.notificationOption

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.cep.R
import com.sydenex.android.cep.databinding.ComponentNotificationOptionBinding
import com.sydenex.android.cep.myCoke.model.NotificationOptionItem
import com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterHeaderListener
import com.sydenex.android.loggingsdk.util.LogUtil

class NotificationOptionListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var binding: ComponentNotificationOptionBinding? = null
    private var viewModel: NotificationOptionViewModel? = null

    fun setupRecyclerView() {
        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)

        binding?.recyclerView?.adapter = NotificationOptionAdapter(object: OnClickNotification{
            override fun onClick(notificationOption: NotificationOptionItem?) {
                LogUtil.i("on notification option click $notificationOption")

                val adapter = binding?.recyclerView?.adapter as? NotificationOptionAdapter
                if (adapter != null) {
                    adapter.toggleSelection(notificationOption)
                    // Reads selectedItem after the toggle, so the listener gets null when the tap
                    // deselected the option.
                    viewModel?.headerListener?.onOptionSelected(adapter.selectedItem)
                }
            }
        })

    }

    fun setMessageCenterHeaderListener(messageCenterHeaderListener: MessageCenterHeaderListener?) {
        viewModel?.headerListener = messageCenterHeaderListener
    }

    fun setNotificationOptionList(notificationOptionList: List<NotificationOptionItem>) {
        (binding?.recyclerView?.adapter as? NotificationOptionAdapter)?.apply {
            setItems(notificationOptionList)
            // Applies pending binding changes on the container now rather than on the next frame.
            binding?.executePendingBindings()
        }
    }

    fun setup(activity: FragmentActivity) {
        LogUtil.i("SearchBar setup for activity called")
        // Scoped to the activity, so every view set up with the same activity shares this view
        // model and its listener.
        viewModel = ViewModelProvider(activity).get(NotificationOptionViewModel::class.java)
        // Passing true adds the inflated layout as a child of this view.
        binding = DataBindingUtil.inflate(
            activity.layoutInflater,
            R.layout.component_notification_option,
            this,
            true
        )

        binding?.lifecycleOwner = activity
        binding?.viewModel = viewModel
        setupRecyclerView()
    }
}
