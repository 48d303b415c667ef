/*
 * Shows the detail screen for one equipment entry as tabbed pages, plus a dialog for typing in
 * equipment that is not listed. onCreateView inflates the layout, titles the toolbar from the
 * navigation arguments and switches the window to adjust-resize; onDestroy restores the saved
 * mode. onViewCreated attaches a pager adapter to the tabs, builds the dialog, and observes the
 * view model, whose visibility flag shows or hides the dialog and whose navigate event pops back.
 * Submitting passes the typed text to the view model, and onStop resets both the flag and that
 * value.
 */
package com.sydenex.android.cep.myCoke.view.home.est

import ad.EquipmentViewModel
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import d8.FragmentEquipmentDetailBinding
import d9.DialogEquipmentNotListedBinding
import f8.DateFormatHolder
import h9.WindowUtils
import o9.SpecialCharacterFilter
import zc.EquipmentDetailArgs
import zc.EquipmentPagerAdapter

class EquipmentDetailFragment : BaseFragment() {

    // View binding and window state:

    private var binding: FragmentEquipmentDetailBinding? = null
    /**
     * Rebuilt by showNotListedDialog on every onViewCreated; the visibility observer and all
     * dialog callbacks read it, so they must not run before that call.
     */
    private lateinit var equipmentNotListed: DialogEquipmentNotListedBinding
    /**
     * Stays null until onCreateView reads the window, and onDestroy restores the mode only when a
     * value was saved.
     */
    private var originalSoftInputMode: Int? = null

    // Other private variables:

    private val viewModel: EquipmentViewModel by lazy {
        ViewModelProvider(this).get(EquipmentViewModel::class.java)
    }
    private var pagerAdapter: EquipmentPagerAdapter? = null
    private val navArgs by navArgs<EquipmentDetailArgs>()
    /**
     * Copied from the navigation argument's equipment type each time the view is created; label
     * becomes the toolbar title.
     */
    private var label: String = ""
    private var value: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_equipment_details, container, false
        )
        binding?.lifecycleOwner = this
        binding?.toolbar?.root?.elevation = 0f
        label = navArgs.equipmentType.label
        value = navArgs.equipmentType.value
        super.setupToolbar(binding?.toolbar, label, true)

        // Store original soft input mode and switch to adjust-resize
        originalSoftInputMode = activity?.window?.let { WindowUtils.getSoftInputMode(it) }
        // Makes the window resize above the soft keyboard instead of panning; the line above saved
        // the previous mode so it can be put back later.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding?.root
    }

    override fun onDestroy() {
        // Restoring here rather than in onDestroyView keeps adjust-resize in force for the
        // fragment's whole life, even while its view is recreated.
        super.onDestroy()
        // Restore original setting
        originalSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is rebuilt in onViewCreated, so the current one is released with the view.
        if (::equipmentNotListed.isInitialized) {
            equipmentNotListed.dialog?.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // Resetting the flag means the observer will not reopen the dialog when the view comes
        // back, and the submitted value is set back to an empty string.
        viewModel.setDialogVisible(false)
        viewModel.setNotListedValue("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a true event navigates up; a false event is ignored.
        viewModel.navigateEvent().observeEvent { navigate ->
            if (navigate) {
                binding?.root?.let { Navigation.findNavController(it).navigateUp() }
            }
        }
        pagerAdapter = EquipmentPagerAdapter(
            this,
            navArgs.equipmentId,
            navArgs.equipmentType
        )
        binding?.pager?.adapter = pagerAdapter

        binding?.let { binding ->
            val tabLayout = binding.tabs
            val viewPager = binding.pager

            if (tabLayout != null && viewPager != null) {
                // The mediator calls bindTabTitle for each page position, so tab text always comes
                // from the adapter's page titles.
                TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    bindTabTitle(tab, position)
                }.attach()
            }
        }

        // Setup not listed dialog
        showNotListedDialog()

        // Show or hide the not listed dialog
        viewModel.notListedVisible().observe(viewLifecycleOwner, Observer {
            // Comparing with true treats a null value like false, so the dialog is hidden.
            if (it == true) {
                // Clearing before each show stops earlier text from reappearing; the watcher then
                // disables the submit button.
                resetNotListed()
                equipmentNotListed.dialog?.show()
            } else {
                // hide keeps the dialog instance so the next true value can show it again.
                equipmentNotListed.dialog?.hide()
            }
        })
    }

    private fun resetNotListed() {
        // Setting empty text fires afterTextChanged, which greys out and disables the submit
        // button.
        equipmentNotListed.notListedInput.setText("")
    }

    private fun bindTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = pagerAdapter?.getPageTitle(position)
    }

    private fun showNotListedDialog() {
        // The fragment's inflater is used, and each call replaces the previous binding.
        equipmentNotListed = DialogEquipmentNotListedBinding.inflate(layoutInflater)

        with(equipmentNotListed){
            // Setup dialog
            val dialog = AlertDialog
                .Builder(requireContext(), R.style.DialogModalStyle)
                .setView(equipmentNotListed.root)
                .setCancelable(true)
                .create()
            // The owner is the fragment itself, not viewLifecycleOwner.
            setLifecycleOwner(this@EquipmentDetailFragment)
            // DateFormatHolder.maxInputLength serves as this binding variable, the length filter's
            // limit and the field's maxLines.
            setMaxLength(DateFormatHolder.maxInputLength)
            setDialog(dialog)

            // Set input filters
            equipmentNotListed.notListedInput.filters = arrayOf(
                InputFilter.LengthFilter(DateFormatHolder.maxInputLength),
                SpecialCharacterFilter()
            )

            // Set up listeners
            equipmentNotListed.submitButton.setOnClickListener(::onSubmitClicked)
            equipmentNotListed.cancelButton.setOnClickListener { view -> onDialogCancelClicked(dialog, view) }
            equipmentNotListed.notListedInput.maxLines = DateFormatHolder.maxInputLength
            // Turning off horizontal scrolling lets long text wrap onto further lines, up to
            // maxLines.
            equipmentNotListed.notListedInput.setHorizontallyScrolling(false)
            equipmentNotListed.notListedInput.setKeyboardListener(::onKeyboardVisibilityChanged)

            // Submit is enabled only while the field holds text: typing "A" gives the black shape
            // and enables it, and deleting back to empty gives the disabled shape and disables it.
            equipmentNotListed.notListedInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    if (!editable.isNullOrEmpty()) {
                        equipmentNotListed.submitButton.apply {
                            setBackgroundResource(R.drawable.mc_button_shape_black)
                            isEnabled = true
                        }
                    } else {
                        equipmentNotListed.submitButton.apply {
                            setBackgroundResource(R.drawable.mc_button_shape_disable)
                            isEnabled = false
                        }
                    }
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            equipmentNotListed.notListedInput.setOnEditorActionListener(::onEditorAction)
        }
    }

    private fun onSubmitClicked(view: View) {
        // Read before resetNotListed, which clears the field. Submitting does not close the dialog
        // here; closing follows the view model's visibility flag.
        val value = equipmentNotListed.notListedInput.text.toString()
        resetNotListed()
        viewModel.setNotListedValue(value)
    }

    private fun onDialogCancelClicked(dialog: AlertDialog, view: View) {
        // Cancel closes the dialog directly and clears the field, without calling the view model.
        dialog.dismiss()
        resetNotListed()
    }

    /**
     * The spacer takes up room only while the keyboard is showing.
     */
    private fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (visible) {
            equipmentNotListed.keyboardSpacer.visibility = View.VISIBLE
        } else {
            equipmentNotListed.keyboardSpacer.visibility = View.GONE
        }
    }

    /**
     * Only the Done action clears focus and hides the keyboard. Returning false leaves every
     * action unconsumed, so default handling still runs.
     */
    private fun onEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            equipmentNotListed.notListedInput.clearFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        return false
    }
}
