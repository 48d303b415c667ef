package com.sydenex.android.cep.myCoke.view.components.rateMyAppComponent

import android.app.Activity
import android.content.Context

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.components.FCAlertDialog
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.loggingsdk.util.LogUtil
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * RateMyAppComponent handles the in-app rating flow for the user.
 *
 * @property context The context used to show the FCAlertDialog.
 * @property viewModel The ViewModel that holds the state of the rate my app component.
 */
class RateMyAppComponent(
    private val context: Context,
    private val viewModel: RateMyAppViewModel,
) {
    /**
     * Analytics values are one of these prefixes plus yes, no or cancel, e.g. "Are you enjoying
     * the app?: yes".
     */
    private val enjoyingAppQuestion: String = "Are you enjoying the app?: "
    private val ratingPromptQuestion: String = "Got a second to give a rating in the app store?: "

    /**
     * Yes leads to the store-rating prompt and no leads to the feedback email prompt. Cancel only
     * records the answer.
     */
    private val initialFlowListener = object : FCAlertDialog.FCAlertDialogListener {
        override fun onPositiveClick() {
            Analytics.getInstance().trackEventWithValues(
                "SUBMIT_FEEDBACK_RATE_MY_APP",
                enjoyingAppQuestion + "yes"
            )
            LogUtil.i("RateMyAppComponent initialFlowListener positive callback")
            showRateInStoreModal()
        }

        override fun onNegativeClick() {
            Analytics.getInstance().trackEventWithValues(
                "SUBMIT_FEEDBACK_RATE_MY_APP",
                enjoyingAppQuestion + "no"
            )
            LogUtil.i("RateMyAppComponent initialFlowListener negative callback")
            showFeedbackEmailModal()
        }

        override fun onCancel() {
            Analytics.getInstance().trackEventWithValues(
                "SUBMIT_FEEDBACK_RATE_MY_APP",
                enjoyingAppQuestion + "cancel"
            )
        }
    }

    private val positiveFlowListener = object : FCAlertDialog.FCAlertDialogListener {
        override fun onPositiveClick() {
            Analytics.getInstance().trackEventWithValues(
                "SUBMIT_FEEDBACK_RATE_MY_APP",
                ratingPromptQuestion + "yes"
            )
            LogUtil.i("RateMyAppComponent positiveFlowListener positive callback")
            // Only a yes here reaches the review API; no and cancel end the flow.
            launchReviewFlow()
        }

        override fun onNegativeClick() {
            Analytics.getInstance().trackEventWithValues(
                "SUBMIT_FEEDBACK_RATE_MY_APP",
                ratingPromptQuestion + "no"
            )
            LogUtil.i("RateMyAppComponent positiveFlowListener negative callback")
        }

        override fun onCancel() {
            Analytics.getInstance().trackEventWithValues(
                "SUBMIT_FEEDBACK_RATE_MY_APP",
                ratingPromptQuestion + "cancel"
            )
        }
    }

    private val negativeFlowListener = object : FCAlertDialog.FCAlertDialogListener {
        override fun onPositiveClick() {
            LogUtil.i("RateMyAppComponent negativeFlowListener positive callback")
            // When sendEmail returns false, an alert built from the email_app_not_found strings is
            // shown instead.
            if (!BaseMediator().sendEmail(
                    context,
                    "TO_EMAIL",
                    "feedback@mail.example",
                    context.getString(R.string.email_subject_feedback)
                )
            ) {
                val title = context.getString(R.string.email_app_not_found_title)
                val message = context.getString(R.string.email_app_not_found_message)
                val btnText = context.getString(R.string.ok)
                AppUtility.showSimpleAlertDialog(context, title, message, btnText)
            }
        }

        override fun onNegativeClick() {
            LogUtil.i("RateMyAppComponent negativeFlowListener negative callback")
        }

        // Nothing to do on cancel.
        override fun onCancel() {
        }
    }

    /**
     * The outcome is judged from flowTask. completedTask is the task handed to the completion
     * listener and is not read.
     */
    private fun onReviewFlowComplete(
        flowTask: Task<*>,
        completedTask: Task<*>
    ) {
        if (flowTask.isSuccessful) {
            LogUtil.i("Rate my app was triggered, there is no way to make sure it was displayed")
        } else {
            LogUtil.e("Error when doing flow: ${flowTask.exception}")
        }
    }

    private fun onReviewRequestComplete(
        requestTask: Task<*>,
        manager: ReviewManager,
        activity: Activity,
        completedTask: Task<*>
    ) {
        if (requestTask.isSuccessful) {
            // The result is read only after isSuccessful, because reading a failed task's result
            // throws.
            val request = requestTask.result as ReviewInfo

            // Launch ReviewFlow to show the users the Rate my app screen.
            val flow: Task<Void> = manager.launchReviewFlow(activity, request)
            flow.addOnCompleteListener { completedFlowTask ->

                // The flow has finished. The API does not indicate whether the user
                // reviewed or not, or even whether the review dialog was shown.
                onReviewFlowComplete(flow, completedFlowTask)
            }
        } else {
            // There was some problem, log the error.
            LogUtil.e("Error when doing request: ${requestTask.exception}")
        }
    }

    /**
     * Displays the initial modal asking if the user is enjoying using the app, to display rate my app if user is.
     */
    private fun showInitialModal() {
        LogUtil.i("RateMyAppComponent showInitialModal ")
        val alertDialogInitial = FCAlertDialog(
            context,
            initialFlowListener
        ).createDialog(
            context.getString(R.string.rate_app_title),
            null,
            context.getString(R.string.rate_app_positive),
            context.getString(R.string.rate_app_negative)
        )

        // The display is recorded as soon as the modal is shown, whatever the user answers. A
        // cancel therefore still counts toward the limit and restarts the cooldown.
        alertDialogInitial.showDialog()
        viewModel.setDisplayRateAppLastTimeDisplayed()
    }

    /**
     * Requests and launches the in-app review flow when the context is an Activity.
     */
    private fun launchReviewFlow() {
        LogUtil.i("Entering the native rate my app flow")
        // The review API needs an Activity. With any other context nothing is requested and
        // nothing is logged.
        val activity = context as? Activity
        activity?.let {
            val manager = ReviewManagerFactory.create(it)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { completedTask ->

                onReviewRequestComplete(request, manager, it, completedTask)
            }
        }
    }

    /**
     * Displays the negative modal asking a user with a bad experience directly for feedback in the form of an email.
     */
    private fun showFeedbackEmailModal() {
        LogUtil.i("RateMyAppComponent showNegativeModal")
        val alertDialogNegative = FCAlertDialog(
            context,
            negativeFlowListener
        ).createDialog(
            context.getString(R.string.send_feedback_email_title),
            null,
            context.getString(R.string.send_an_email),
            context.getString(R.string.later)
        )

        alertDialogNegative.showDialog()
    }

    /**
     * Displays the positive modal asking a user with a good experience if the in-app review screen can be triggered.
     */
    private fun showRateInStoreModal() {
        LogUtil.i("RateMyAppComponent showPositiveModal")
        val alertDialogPositive =
            FCAlertDialog(context, positiveFlowListener).createDialog(
                context.getString(R.string.rate_in_app_store_title),
                null,
                context.getString(R.string.take_me_to_play_store),
                context.getString(R.string.later)
            )

        alertDialogPositive.showDialog()
    }

    /**
     * Returns whether the initial modal was shown. A false result leaves the display count and
     * timestamp untouched.
     */
    fun triggerFlow(): Boolean {
        return if (viewModel.shouldTriggerFlow()) {
            LogUtil.i("RateMyAppComponent triggerFlow returned true")
            showInitialModal()
            true
        } else {
            LogUtil.i("RateMyAppComponent triggerFlow returned false")
            false
        }
    }
}
