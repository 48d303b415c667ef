/*
 * Shows the details of one equipment item in a tabbed pager and offers a modal dialog where the
 * user can type a query for equipment that is not listed. onCreateView inflates the layout, reads
 * the label from the navigation arguments for the toolbar title and saves the window's soft input
 * mode. onViewCreated attaches the pager adapter and tab titles, builds the dialog, and then
 * observes the view model's progress flag, showing the dialog when it is true and hiding it
 * otherwise. The dialog's confirm button passes the typed text to viewModel.setSearchQuery. onStop
 * clears both the flag and the query, and onDestroy restores the saved input mode.
 */
package com.sydenex.android.cep.thirsty.view.est

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.sydenex.android.cep.EquipmentDetailFragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.databinding.EquipmentNotListedMessageBinding
import com.sydenex.android.cep.myCoke.extensions.getSoftInputMode
import com.sydenex.android.cep.myCoke.provider.emojiexcludefilter.EmojiExcludeFilter
import com.sydenex.android.cep.thirsty.view.est.category.EquipmentCategoryViewModel
import com.google.android.material.tabs.TabLayoutMediator

class EquipmentDetailFragment : BaseFragment() {

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created on first access.
     */
    val viewModel: EquipmentCategoryViewModel by lazy {
        ViewModelProvider(this).get(
            EquipmentCategoryViewModel::class.java
        )
    }

    private var binding: EquipmentDetailFragmentBinding? = null
    private val equipmentDetailFragmentArgs: EquipmentDetailFragmentArgs by navArgs()
    /**
     * Filled from the navigation arguments in onCreateView.
     */
    private var equipmentLabel: String = ""
    private var equipmentValue: String = ""
    private var equipmentDetailAdapter: EquipmentDetailAdapter? = null
    /**
     * Built in setUpEquipmentNotListedBottomSheet. onDestroyView checks isInitialized before it
     * dismisses the dialog.
     */
    private lateinit var equipmentNotListed: EquipmentNotListedMessageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_equipment_details, container, false)
        binding?.apply {
            lifecycleOwner = this@EquipmentDetailFragment
            toolbar.root.elevation = 0f
        }

        equipmentLabel = equipmentDetailFragmentArgs.equipment.label
        equipmentValue = equipmentDetailFragmentArgs.equipment.value
        // The equipment label becomes the toolbar title. The final true is passed through to
        // BaseFragment.setupToolbar.
        setupToolbar(binding?.toolbar, equipmentLabel, true)
        // Saved here so that onDestroy can put the window back into the same mode. The value stays
        // null if there is no activity.
        originalMode = activity?.window?.getSoftInputMode()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the mode only if one was saved.
        originalMode?.let { activity?.window?.setSoftInputMode(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is rebuilt in onViewCreated, so the current one is released with the view.
        if (::equipmentNotListed.isInitialized) {
            equipmentNotListed.alertDialog?.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        // LiveData hands the latest value to the observer when it becomes active again, so after a
        // restart the dialog gets false and stays hidden instead of reopening.
        viewModel.setProgressVisible(false)
        viewModel.setSearchQuery("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.localeManager.checkLocaleChange{
            // A true result from the locale check pops this screen off the back stack.
            if(it)binding?.root?.let { root -> Navigation.findNavController(root).popBackStack() }
        }

        // Tab pages and their titles come from the adapter, built from the outlet and the
        // equipment passed as arguments.
        equipmentDetailAdapter = EquipmentDetailAdapter(this, equipmentDetailFragmentArgs.outlet, equipmentDetailFragmentArgs.equipment)
        binding?.viewPager?.adapter = equipmentDetailAdapter
        val tabLayout = binding?.tabLayout
        val viewPager = binding?.viewPager
        if (tabLayout != null && viewPager != null) {
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = equipmentDetailAdapter?.getTabTitle(position)
            }.attach()
        }
        // Must run before the observer below can fire, because that observer reads the lateinit
        // equipmentNotListed.
        setUpEquipmentNotListedBottomSheet()

        viewModel.progressVisible.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible == true) {
                // Clears any text left from an earlier entry each time the dialog opens.
                resetMessage()
                equipmentNotListed.alertDialog?.show()
            } else equipmentNotListed.alertDialog?.hide()
        }
    }

    private fun setUpEquipmentNotListedBottomSheet() {
        equipmentNotListed = EquipmentNotListedMessageBinding.inflate(layoutInflater)
        // Being cancelable, the dialog also closes on back press or a tap outside it.
        val builder = AlertDialog.Builder(requireContext(), R.style.DialogModalStyle)
            .setView(equipmentNotListed.root)
            .setCancelable(true)
        val dialog = builder.create()
        equipmentNotListed.lifecycleOwner = this@EquipmentDetailFragment
        // The same constant drives both the counter and the LengthFilter, so the counter and the
        // real limit always match.
        equipmentNotListed.counterMaxLength = Constants.secondarySize
        equipmentNotListed.alertDialog = dialog
        // Setting filters replaces any filters the view had. Input longer than
        // Constants.secondarySize is cut off by LengthFilter.
        equipmentNotListed.notListedInput.filters =
            arrayOf(InputFilter.LengthFilter(Constants.secondarySize), EmojiExcludeFilter())
        equipmentNotListed.confirmButton.setOnClickListener {
            // The text is read before resetMessage empties the field. Swapping these two steps
            // would always send an empty query.
            val searchText = equipmentNotListed.notListedInput.text.toString()
            resetMessage()
            viewModel.setSearchQuery(searchText)
        }
        equipmentNotListed.toolbarLeftButton.setOnClickListener {
            dialog.dismiss()
            resetMessage()
        }
        // Combined with turning off horizontal scrolling, long text wraps onto new lines instead
        // of scrolling sideways.
        equipmentNotListed.notListedInput.setMaxLines(Constants.secondarySize)
        equipmentNotListed.notListedInput.setHorizontallyScrolling(false)
        equipmentNotListed.notListedInput.setKeyboardListener {
            // The button group is shown only while the keyboard listener reports true.
            if (it) equipmentNotListed.buttonGroup.visibility = View.VISIBLE
            else equipmentNotListed.buttonGroup.visibility = View.GONE
        }
        equipmentNotListed.notListedInput.doAfterTextChanged {
            // Empty text disables the confirm button and gives it the disabled shape. For example,
            // after a confirm, resetMessage sets "" and this callback disables the button again.
            if (it.isNullOrEmpty()) {
                equipmentNotListed.confirmButton.setBackgroundResource(R.drawable.mc_button_shape_disable)
                equipmentNotListed.confirmButton.isEnabled = false
            } else {
                equipmentNotListed.confirmButton.setBackgroundResource(R.drawable.mc_button_shape_black)
                equipmentNotListed.confirmButton.isEnabled = true
            }
        }
        // Returning false lets the default editor action run as well. On Done, the field loses
        // focus and the keyboard is hidden.
        equipmentNotListed.notListedInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                equipmentNotListed.notListedInput.clearFocus()
                val imm =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
            false
        }
    }

    /**
     * Stays null until onCreateView records the window's mode.
     */
    private var originalMode: Int? = null

    private fun resetMessage() {
        // Setting "" fires doAfterTextChanged, which disables the confirm button.
        equipmentNotListed.notListedInput.setText("")
    }
}
