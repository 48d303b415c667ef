/*
 * Hosts the message center: a Compose screen lists notifications that a view model gets from the
 * observed NotificationRepository state, and a lazily built bottom sheet shows one notification in
 * detail. Opening a detail stores the item in the sheet's binding and renders its HTML body, with
 * each link turned into a bold red clickable span. Those spans, or a tap on a body without links,
 * go through callHyperLink to NotificationActionManager. The binding's item is shared state:
 * deleteDetail and callHyperLink act only while it is set, and closeDetail clears it.
 */
package com.sydenex.android.cep.myCoke.view.home.messageCenter

import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionManager
import com.sydenex.android.cep.base.infrastructure.common.NotificationActionState
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialogFragment
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.databinding.MessageCenterDetailDialogBinding
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.ScreenName
import com.sydenex.android.cep.myCoke.provider.notification.NotificationRepository
import com.sydenex.android.cep.R
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class MessageCenterActivity : BaseActivity() {


    /**
     * Obtained through ViewModelProvider with this activity as owner, so the same instance is
     * returned across configuration changes while the activity stays alive.
     */
    private val viewModel: MessageCenterViewModel by lazy {
        ViewModelProvider(this).get(MessageCenterViewModel::class.java)
    }

    /**
     * Built on first access. closeDetail and onStop also read it, so either one creates the dialog
     * even if no detail was ever shown.
     */
    private val detailBinding: MessageCenterDetailDialogBinding by lazy {

        LogUtil.i("create message center detail dialog")

        val binding = MessageCenterDetailDialogBinding.inflate(layoutInflater)

        val dialog = BottomSheetDialog(this, R.style.MCAlertStyle).apply {
            setContentView(binding.root)
            create()
        }

        // A lifecycle owner lets LiveData expressions in the layout update while the activity is
        // active.
        binding.lifecycleOwner = this
        binding.dialog = dialog

        binding
    }

    /**
     * Called by the screen with the loaded list. Only MessageCenterItemModel.Item entries are
     * searched, and the first one whose title and plain-text message equal the deep-link title and
     * stripped body is opened.
     */
    private fun openDeepLinkedItem(items: List<MessageCenterItemModel>) {
        val item = NotificationActionManager.getSharedInstance().state
        if (item is NotificationActionState.DeepLinkToMessageCenter) {
            // when MessageCenter loads with an deep linked state set, get the notification and load it
            val notificationTitle =
                item.title // the notification is matched by its title and message
            val notificationText = Html.fromHtml(item.body, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)
                .toString() // this converts html to a simple String so we can compare notifications with deep linked details
            val deeplinkedNotification = items.filterIsInstance<MessageCenterItemModel.Item>()
                .find { it.title == notificationTitle && it.message == notificationText }
            if (deeplinkedNotification != null) {
                showDetail(deeplinkedNotification)
            }
            // Reset runs whether or not a match was found, so a pending deep link is used at most
            // once.
            NotificationActionManager.getSharedInstance().reset()
        }
    }

    /**
     * The item is cleared before the lifecycle check. A later deleteDetail or callHyperLink then
     * does nothing, even when the sheet is not hidden because the activity is finishing.
     */
    fun closeDetail(view: View? = null) {
        LogUtil.i("Close notification detail $view")

        detailBinding.item = null

        if (isDestroyed || isFinishing) {
            return
        }
        // The sheet is hidden through its behavior instead of being dismissed, which fires any
        // STATE_HIDDEN callback that callHyperLink registered.
        detailBinding.dialog?.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun deleteDetail(view: View) {

        LogUtil.i("Delete notification detail $view")

        detailBinding.item?.let {
            showDeleteConfirmation(it)
        }

    }

    /**
     * The hyperlink is null when the body has no links and was tapped as a whole. The manager
     * decides the resulting state from the item and link.
     */
    fun callHyperLink(hyperlink: String? = null) {

        LogUtil.i("Open hyperlink from notification detail $hyperlink")

        detailBinding.item?.also { item ->
            NotificationActionManager.getSharedInstance().handleMessageCenterItem(item, hyperlink)
            val notificationState = NotificationActionManager.getSharedInstance().state
            // Phone deep links are handled here. If no app can take the call, an error is shown
            // and the method returns before reset, so the state stays set.
            if (notificationState is NotificationActionState.DeepLinkToMessageCenter) {
                notificationState.phoneNumber?.let {
                    if (!BaseMediator().navigate(this, "TO_PHONE", it)) {
                        showMissingBrowserError(
                            getString(R.string.phone_call_app_not_found_title),
                            getString(R.string.phone_call_app_not_found_message),
                            getString(R.string.ok)
                        )
                        return
                    }
                }
                NotificationActionManager.getSharedInstance().reset()
                return
            }

            // A finishing activity cannot wait for the sheet to hide, so the action runs at once.
            // It stays on this screen only for order or dashboard states with the default user
            // type, and otherwise it goes home.
            if (isDestroyed || isFinishing) {
                if (NotificationActionManager.getSharedInstance()
                        .isOrderOrDashboardState(notificationState) && AppUtility.hasDefaultUserType()
                ) {
                    NotificationActionManager.getSharedInstance().reset()
                } else {
                    NotificationActionManager.getSharedInstance().handleMessageCenterItem(item, hyperlink)
                    BaseMediator().navigate(this, "TO_HOME")
                }
            } else {
                // Otherwise the action waits until the sheet is fully hidden. The callback removes
                // itself so it runs once. It decides with notificationState, which was read before
                // the hide.
                detailBinding.dialog?.behavior?.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                            detailBinding.dialog?.behavior?.removeBottomSheetCallback(this)
                            NotificationActionManager.getSharedInstance()
                                .handleMessageCenterItem(item, hyperlink)
                            if (NotificationActionManager.getSharedInstance()
                                    .isOrderOrDashboardState(notificationState) && AppUtility.hasDefaultUserType()
                            ) {
                                NotificationActionManager.getSharedInstance().reset()
                            } else {
                                BaseMediator().navigate(this@MessageCenterActivity, "TO_HOME")
                            }
                        }
                    }
                })
                // Hiding the sheet fires the callback above.
                detailBinding.dialog?.behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogUtil.i("")

        setContent {
            // The Unit key makes this run once while the composition is active: load options, then
            // forward every repository state change to the view model for as long as the activity
            // lifecycle allows.
            LaunchedEffect(Unit) {
                viewModel.loadNotificationOptions()
                NotificationRepository.getInstance().state.observe(this@MessageCenterActivity) { values ->
                    viewModel.onNotificationStateChanged(values)
                }
            }
            MessageCenterScreen(
                onBackPress = { finish() },
                viewModel = viewModel,
                onDeleteItemClick = { showDeleteConfirmation(it) },
                openDetail = { showDetail(it) },
                showErrorDialog = {
                    showAnalyticsError(
                        AnalyticError(
                            getString(R.string.message_center_title),
                            it.errorType.toString()
                        ), it, null
                    )
                },
                verifyDeepLink = { openDeepLinkedItem(it) })
        }

        trackScreen()
    }

    override fun onStop() {
        super.onStop()

        // A finishing activity is left as it is. When the activity only stops, a visible sheet is
        // dismissed.
        if (isFinishing) {
            return
        }

        detailBinding.dialog?.also {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * The fragment reports the choice through confirmation LiveData. Only a true value deletes the
     * item by id and then closes the detail, which works even if no detail is open.
     */
    private fun showDeleteConfirmation(
        notificationItem: MessageCenterItemModel.Item,
    ) {
        val fragment = FCAlertDialogFragment.newInstance(
            false,
            getString(R.string.message_center_delete_confirmation_title),
            getString(R.string.message_center_delete_confirmation_body),
            getString(R.string.message_center_delete_confirmation_positive_action),
            getString(R.string.message_center_delete_confirmation_negative_action)
        )
        fragment.isCancelable = true

        fragment.confirmation.observe(this) {
            if (it == true) {
                viewModel.deleteNotification(notificationItem.id)
                closeDetail()
            }
        }

        val transaction = supportFragmentManager.beginTransaction()
        fragment.show(transaction, "FCAlertDialogFragment")
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and flags, and adds bold and
     * red styling. For "<a href='x'>Pay</a> now" the range 0..3 ("Pay") gets all three spans. The
     * URLSpan is removed so that only callHyperLink handles the click.
     */
    private fun makeClickableSpan(strBuilder: SpannableStringBuilder, span: URLSpan?, text: TextView) {

        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)

        val clickable: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    LogUtil.i("Span clicked with ${span?.url} value")
                    callHyperLink(span?.url)
                }
            }

        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, flags)
        strBuilder.setSpan(ForegroundColorSpan(text.context.getColor(R.color.coke_red)), start, end, flags)
        strBuilder.removeSpan(span)
    }

    private fun showDetail(notificationItem: MessageCenterItemModel.Item) {
        LogUtil.i("Open notification detail ${notificationItem.id}")

        detailBinding.item = notificationItem
        detailBinding.titleText.text = notificationItem.title
        val messageText = detailBinding.bodyText
        setHtmlText(messageText, notificationItem.message)

        detailBinding.dialog?.show()
        // Expanded so the whole detail is visible at once instead of a partly open sheet.
        detailBinding.dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The same body TextView is reused for every item, so its click listener is set or cleared
     * each time rather than kept from an earlier item.
     */
    private fun setHtmlText(text: TextView, html: String?) {

        val sequence = HtmlCompat.fromHtml(html.toString(), HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM)
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            makeClickableSpan(strBuilder, span, text)
        }
        // With no links, a tap anywhere on the body calls callHyperLink with no URL.
        if (urls.isEmpty()) {
            text.setOnClickListener {
                callHyperLink()
            }
        } else {
            text.setOnClickListener(null)
        }
        text.text = strBuilder
        // LinkMovementMethod is required for the ClickableSpans to receive taps.
        text.movementMethod = LinkMovementMethod.getInstance();

    }

    private fun trackScreen() {
        // Shows an alert when the screen is not translated, and only "en" is passed as a supported
        // language.
        showNotTranslatedAlert(ScreenName.MessageCenter, arrayOf("en")) { loginStatus ->
            // leave the screen for the log-out statuses
            if (loginStatus == 1 || loginStatus == 3) {
                finish()
            }
        }
    }
}
