/*
 * Shows a dispenser's cleaning tasks and turns row taps into confirmation dialogs, external video
 * or PDF viewers, and task completion calls. Its own DispenserCleaningViewModel comes from a
 * factory in this fragment's store. DispenserDetailsViewModel comes from the parent fragment,
 * which supplies the dispenser and the outlet UI state. In onCreateView, every emission of the
 * repository's state triggers loadDispenser with the parent's data, and the cleaning view model's
 * state then either fills the adapter or opens an error dialog. The binding exists only from
 * onCreateView until onDestroyView, which clears it.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.DispenserCleaningFragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.freestyle.view.home.dispenserDetails.DispenserDetailsViewModel
import com.sydenex.android.cep.myCoke.model.ScreenName
import com.sydenex.android.loggingsdk.util.LogUtil

class DispenserCleaningFragment : BaseFragment() {

    /**
     * Nullable because the view can be destroyed while the fragment itself stays alive; every use
     * goes through ?. so calls made after onDestroyView do nothing.
     */
    private var binding: DispenserCleaningFragmentBinding? = null

    /**
     * Lazy, so the provider is first built when onCreateView reads it, and the instance survives
     * configuration changes because it is kept in this fragment's ViewModelStore.
     */
    private val viewModel: DispenserCleaningViewModel by lazy {
        val factory = DispenserCleaningViewModelFactory()
        ViewModelProvider(
            owner = this,
            factory = factory
        )
            .get(DispenserCleaningViewModel::class.java)
    }

    private val dispenserDetailsViewModel: DispenserDetailsViewModel by lazy {
        val parentFragment = requireParentFragment()
        // Scoped to the parent fragment so the same View Model instance is shared with it
        ViewModelProvider(parentFragment).get(DispenserDetailsViewModel::class.java)
    }

    /**
     * The message is only logged; the user always sees the same generic title and body, with a
     * single OK button.
     */
    private fun handleError(message: String) {
        LogUtil.e("Dispenser cleaning failed with: $message")
        val title = getString(R.string.order_builder_error_title)
        val body = getString(R.string.order_builder_error_message)
        val ok = getString(android.R.string.ok)

        showAlertDialog(
            title = title,
            description = body,
            positiveText = ok,
            negativeText = null,
            false
        )
    }

    /**
     * Differs from showTickTask only in its strings; both end in the same completeTask call.
     */
    private fun showReTickTask(taskId: Int) {
        LogUtil.i("Show retick task confirmation message")
        val title: String = getString(R.string.retickTaskConfirmationTitle)
        val body: String = getString(R.string.retickTaskConfirmationBody)
        val positive: String = getString(R.string.retickTaskConfirmationPositive)
        val negative: String = getString(R.string.retickTaskConfirmationNegative)
        showAlertDialog(
            title = title,
            description = body,
            positiveText = positive,
            negativeText = negative,
            false
        ).observe(this) { success: Boolean ->
            if (success) {
                // Runs only when the dialog emits true. The observer is tied to the fragment
                // rather than the view lifecycle, so it can still fire while no view exists.
                viewModel.completeTask(taskId)
            }
        }
    }

    private fun showTickTask(taskId: Int) {
        LogUtil.i("Show tick task confirmation message")
        val title: String = getString(R.string.tickTaskConfirmationTitle)
        val body: String = getString(R.string.tickTaskConfirmationBody)
        val positive: String = getString(R.string.tickTaskConfirmationPositive)
        val negative: String = getString(R.string.tickTaskConfirmationNegative)
        showAlertDialog(
            title = title,
            description = body,
            positiveText = positive,
            negativeText = negative,
            false
        ).observe(this) { success: Boolean ->
            if (success) {
                // Only a true emission from the dialog completes the task, so any other answer
                // leaves it unticked.
                viewModel.completeTask(taskId)
            }
        }
    }

    /**
     * Must be declared above adapter, because property initializers run top to bottom and the
     * adapter captures this object when it is built.
     */
    private val onEvents = object : DispenserCleaningEventListener {
        override fun openVideo(videoUrl: String) {
            LogUtil.i("On video open $videoUrl")
            val videoIntent = Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl))
            videoIntent.setDataAndType(
                Uri.parse(videoUrl),
                this@DispenserCleaningFragment.getString(R.string.video_intent_type)
            )
            // Inside run the receiver is the Context, so packageManager and startActivity resolve
            // on it; fragment members are reached through the labelled this. When the fragment is
            // detached, nothing happens at all.
            context?.run {
                // Checking if the device has an activity that can open the video intent.
                if (videoIntent.resolveActivity(packageManager) != null) {
                    startActivity(videoIntent)
                } else {
                    val title = this@DispenserCleaningFragment.getString(R.string.video_player_not_found_title)
                    val message = this@DispenserCleaningFragment.getString(R.string.video_player_not_found_message)
                    val confirmText = this@DispenserCleaningFragment.getString(R.string.ok)
                    this@DispenserCleaningFragment.showMissingBrowserErrorAlert(
                        title,
                        message,
                        confirmText
                    )
                }
            }
        }

        override fun onTickTaskComplete(taskId: Int) {
            LogUtil.i("On tick task complete $taskId")
            showTickTask(taskId)
        }

        override fun openPdf(pdfUrl: String) {
            LogUtil.i("On pdf open $pdfUrl")
            val pdfIntent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.parse(pdfUrl)
            // If context is null the type becomes null, but the run block below is then skipped
            // anyway.
            pdfIntent.setDataAndType(uri, context?.getString(R.string.pdf_intent_type))
            val chooser = Intent.createChooser(pdfIntent, pdfUrl)
            context?.run {
                // canResolveIntent decides between opening the chooser, which is titled with the
                // URL, and showing the missing-app alert.
                if (chooser != null && AppUtility.canResolveIntent(this, chooser)) {
                    startActivity(chooser)
                } else {
                    val title = this@DispenserCleaningFragment.getString(R.string.pdf_app_not_found_title)
                    val message = this@DispenserCleaningFragment.getString(R.string.pdf_app_not_found_message)
                    val confirmText = this@DispenserCleaningFragment.getString(R.string.ok)
                    this@DispenserCleaningFragment.showMissingBrowserErrorAlert(
                        title,
                        message,
                        confirmText
                    )
                }
            }
        }

        override fun onReTickTaskComplete(taskId: Int) {
            LogUtil.i("On retick task complete $taskId")
            showReTickTask(taskId)
        }
    }

    /**
     * Built once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the recycler.
     */
    val adapter = DispenserCleaningAdapter(onEvents)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dispenser_cleaning,
            container,
            false
        )
        // viewLifecycleOwner makes binding observations stop when the view is destroyed, not when
        // the fragment is.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel
        setupRecycler()
        // Any emission of the repository state, whatever its value, reloads the dispenser.
        val isAppDamaged = viewModel.repository.state
        isAppDamaged.observe(viewLifecycleOwner) { isAppDamagedValue ->
            val dispenserDetails = dispenserDetailsViewModel?.dispenser
            val dispenserUiState = dispenserDetailsViewModel?.outletUiState


            viewModel.loadDispenser(dispenserDetails, dispenserUiState, isAppDamagedValue)
        }
        viewModel.state.observe(viewLifecycleOwner) { dispenserCleaningState ->
            LogUtil.i("Ingredient state updated to $dispenserCleaningState ")
            // Loading leaves the list as it is; Available replaces the rows; Error keeps the old
            // rows and adds a dialog.
            when (dispenserCleaningState) {
                DispenserCleaningState.Loading -> {
                }

                is DispenserCleaningState.Available -> {
                    LogUtil.i("dispenser list: ${dispenserCleaningState.items}")
                    // submitList diffs the new items against currentList through
                    // DispenserCleaningModelDiffUtil and only changes the rows that differ.
                    adapter.submitList(dispenserCleaningState.items)

                }

                is DispenserCleaningState.Error -> {
                    handleError(dispenserCleaningState.message)
                }
            }

        }
        return binding?.root
    }

    /**
     * English is the only language listed as supported for the Cleaning screen; the callback is
     * passed through unchanged.
     */
    fun showNoTranslationAlert(callback: (index: Int) -> Unit) {
        checkForNoTranslationAlert(
            screenName = ScreenName.Cleaning,
            currentSupportedLanguage = arrayOf("en"),
            callback = callback
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from an external video or PDF app.
        Analytics.getInstance().trackEventByKey("SCREEN_KEY_DISPENSER_DETAILS_CLEANING")
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached first so that the old RecyclerView is
        // released; the binding is then cleared before super runs.
        binding?.recycler?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Needs a binding, so it only takes effect after the inflate in onCreateView; before that, the
     * ?. calls do nothing.
     */
    fun setupRecycler() {
        val layoutManager = LinearLayoutManager(context)
        binding?.recycler?.layoutManager = layoutManager
        binding?.recycler?.adapter = adapter
    }

}
