/*
 * Shows a dispenser's cleaning tasks in a list and lets the user open task PDFs and videos or
 * confirm ticking a task. The fragment creates its own CleaningViewModel and reads the parent
 * fragment's DispenserDetailsViewModel. Each dispenser state emitted by the view model is combined
 * with the parent's dispenser and outlet state and passed back through updateState. The resulting
 * ingredient state either fills the adapter or opens an error dialog. Row actions reach
 * taskListener, which starts viewer intents or asks for confirmation before calling performTask.
 */
package com.sydenex.android.cep.myCoke.view.home.dispenserDetails.cleaning

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.model.ScreenName
import d8.FragmentCleaningBinding
import f8.Analytics
import f8.IntentUtils
import mf.AppLog
import n9.DispenserStateManager.FreestyleDispenserState
import pc.DispenserDetailsViewModel
import rc.CleaningTaskListener
import rc.CleaningViewModelFactory

class DispenserCleaningFragment: BaseFragment() {

    /**
     * Null until onCreateView inflates the layout. Every use goes through a safe call, so calls
     * made before that do nothing.
     */
    private var binding: FragmentCleaningBinding? = null

    private val viewModel: CleaningViewModel by lazy {
        ViewModelProvider(this, CleaningViewModelFactory()).get(CleaningViewModel::class.java)
    }

    /**
     * Fetched from the parent fragment's ViewModelProvider, so this fragment shares the parent's
     * instance. On first access, requireParentFragment throws if the fragment has no parent.
     */
    private val parentViewModel: DispenserDetailsViewModel? by lazy {
        ViewModelProvider(requireParentFragment()).get(DispenserDetailsViewModel::class.java)
    }


    /**
     * Handed to the adapter when it is built. List rows call back here for media links and tick
     * actions.
     */
    private val taskListener = object: CleaningTaskListener {
        override fun onPdfOpen(pdfUrl: String) {
            AppLog.logger.info("On pdf open $pdfUrl")
            val intent = Intent(Intent.ACTION_VIEW)
            // The MIME type comes from resources. If the fragment has no context, the type is
            // null.
            intent.setDataAndType(Uri.parse(pdfUrl), context?.getString(R.string.pdf_intent_type))
            val chooser: Intent? = Intent.createChooser(intent, pdfUrl)

            // With no context, nothing happens, not even the alert. Otherwise the chooser starts
            // only when IntentUtils.canResolve reports a handler, and an alert is shown if it does
            // not.
            context?.let {
                if (chooser != null && IntentUtils.canResolve(it, chooser)) {
                    it.startActivity(chooser)
                } else {

                    showAlert(getString(R.string.pdf_app_not_found_title),
                            getString(R.string.pdf_app_not_found_message),
                            getString(R.string.ok))

                }
            }
        }

        override fun onVideoOpen(videoUrl: String) {
            AppLog.logger.info("On video open $videoUrl")

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl))
            // setDataAndType replaces the URI-only data set by the constructor, so the intent
            // carries the video MIME type.
            intent.setDataAndType(Uri.parse(videoUrl), getString(R.string.video_intent_type))

            // resolveActivity returning null means no installed app handles the URI with this
            // type, so an alert is shown instead of starting the intent.
            context?.let { ctx ->
                if (intent.resolveActivity(ctx.packageManager) != null) {
                    ctx.startActivity(intent)
                } else {

                    showAlert(getString(R.string.video_player_not_found_title),
                            getString(R.string.video_player_not_found_message),
                            getString(R.string.ok))

                }
            }
        }

        // Ticking and re-ticking end in the same performTask call after confirmation. Only the
        // dialog texts differ.
        override fun onTickComplete(taskId: Int) {
            AppLog.logger.info("On tick task complete $taskId")
            showTickConfirmation(taskId)
        }

        override fun onRetickComplete(taskId: Int) {
            AppLog.logger.info("On retick task complete $taskId")
            showRetickConfirmation(taskId)
        }
    }

    private fun showError(message: String) {
        AppLog.logger.error("Dispenser cleaning failed with: $message")

        // The dialog text comes from fixed resource strings, so the message appears only in the
        // log.
        showDialog(getString(R.string.order_builder_error_title),
                getString(R.string.order_builder_error_message),
                getString(android.R.string.ok),
                null,
                false)

    }

    private fun showRetickConfirmation(taskId: Int) {
        AppLog.logger.info("Show retick task confirmation message")
        val dialogData = showDialog(getString(R.string.retickTaskConfirmationTitle),
                getString(R.string.retickTaskConfirmationBody),
                getString(R.string.retickTaskConfirmationPositive),
                getString(R.string.retickTaskConfirmationNegative),
                false)

        // The dialog result is observed with the fragment as owner. A true value confirms and runs
        // the task, and any other value does nothing. Each call adds a new observer.
        dialogData.observe(this, Observer<Boolean> { confirmed ->
            if (confirmed) {
                viewModel.performTask(taskId)
            }
        })
    }

    private fun showTickConfirmation(taskId: Int) {
        AppLog.logger.info("Show tick task confirmation message")
        val dialogData = showDialog(getString(R.string.tickTaskConfirmationTitle),
                getString(R.string.tickTaskConfirmationBody),
                getString(R.string.tickTaskConfirmationPositive),
                getString(R.string.tickTaskConfirmationNegative),
                false)

        dialogData.observe(this, Observer<Boolean> { confirmed ->
            if (confirmed) {
                viewModel.performTask(taskId)

            }
        })
    }

    /**
     * Initialised after taskListener because fields initialise in declaration order, so the
     * listener already exists when the adapter is built.
     */
    private val adapter: CleaningTaskAdapter = CleaningTaskAdapter(taskListener)

    fun getAdapter(): CleaningTaskAdapter {
        return adapter
    }

    /**
     * Must run after binding is set, which is why onCreateView calls it after inflating.
     */
    fun setupRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = linearLayoutManager
        binding?.recyclerView?.adapter = adapter
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<FragmentCleaningBinding>(inflater, R.layout.fragment_dispenser_cleaning, container, false)
        // Lets binding expressions on the view model follow LiveData changes.
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel

        setHasOptionsMenu(false)

        setupRecyclerView()

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // The parent's dispenser and outletState may be null and are passed on as they are.
        viewModel.dispenserState.liveData
            .observe(viewLifecycleOwner, Observer { freestyleDispenserState: FreestyleDispenserState ->
                viewModel.updateState(
                    parentViewModel?.dispenser,
                    parentViewModel?.outletState,
                    freestyleDispenserState
                )

            })

        viewModel.ingredientState
            .observe(viewLifecycleOwner, Observer { ingredientState: IngredientState ->
                AppLog.logger.info("Ingredient state updated to $ingredientState ")

                // Loading changes nothing, so the list keeps its previous contents until Success
                // or Error arrives.
                when(ingredientState) {
                    is IngredientState.Success -> {
                        AppLog.logger.info("dispenser list: ${ingredientState.dispensers}")
                        getAdapter().submitList(ingredientState.dispensers)

                    }
                    is IngredientState.Loading -> {
                    }
                    is IngredientState.Error -> {
                        showError(ingredientState.message)
                    }
                }
            })

        return binding?.root
    }

    /**
     * Requests the Cleaning screen content with the single language code "en" and passes the
     * caller's callback straight to fetchScreen.
     */
    fun loadScreenData(callback: ((Int) -> Unit)) {
        fetchScreen(ScreenName.Cleaning, arrayOf("en"), callback)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records another screen view.
        Analytics.tracker().trackScreen("SCREEN_KEY_DISPENSER_DETAILS_CLEANING")
    }
}
