/*
 * Lets the user enter or edit a display name, stores it once it is valid, and then moves to the
 * next step. onCreateView inflates the data-bound layout, gives it the fragment-scoped view model,
 * wires the buttons, and fills in and validates any display name the logged user already has.
 * Validation runs in the view model and posts its result later, so a submit click acts on the last
 * state that arrived. onViewCreated adds a help menu that leads to troubleshooting. Both
 * navigations run only when isAtDestination(R.id.createDisplayNameFragment) is true.
 */
package com.sydenex.android.cep.myCoke.view.home.createDisplayName

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import com.sydenex.android.cep.CreateDisplayNameFragmentBinding
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Analytics
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences
import com.sydenex.android.cep.base.view.base.BaseFragment
import com.sydenex.android.cep.myCoke.extensions.isAtDestination
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.view.home.HomeViewModel
import com.sydenex.android.loggingsdk.util.LogUtil

class CreateDisplayNameFragment : BaseFragment() {

    /**
     * Scoped to this fragment, not the activity, so it is created on first access in onCreateView
     * and lives as long as this fragment does.
     */
    private val viewModel: CreateDisplayNameViewModel by lazy {
        ViewModelProvider(this)[CreateDisplayNameViewModel::class.java]
    }

    /**
     * Scoped to the host activity, so every fragment of that activity that uses
     * activityViewModels() gets the same instance.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Read once, when the fragment object is constructed. When no user is logged in it is null and
     * the input starts empty.
     */
    private val userInfo: User? = AppPreferences.getInstance().loggedUser

    /**
     * Set in onCreateView. Every access uses a safe call, so calls made before then do nothing.
     */
    private var binding: CreateDisplayNameFragmentBinding? = null

    /**
     * Does nothing when the view is null, for example after the view has been destroyed.
     */
    private fun backToPreviousScreen() {
        view?.let { view ->
            Navigation.findNavController(view).popBackStack()
        }
    }

    private fun clearInputText() {
        binding?.createDisplayNameInputText?.text?.clear()
    }

    private fun nextButtonClicked() {
        LogUtil.i("")
        // Reads the last posted state instead of validating again. A click made before a pending
        // result arrives sees the earlier state, which is InvalidDisplayName at first.
        val newState = viewModel.stateLiveData.value
        if (newState is CreateDisplayNameState.ValidDisplayName) {
            binding?.root?.let {
                // Stores the name carried by the validation result, not the raw field text.
                AppPreferences.getInstance()
                    .setUsername(newState.newDisplayName)
                val direction: NavDirections = CreateDisplayNameFragmentDirections
                    .toStep1Directions()
                LogUtil.i("Go to step 1")
                // The guard skips navigate when isAtDestination(R.id.createDisplayNameFragment) is
                // false.
                if (isAtDestination(R.id.createDisplayNameFragment))
                    Navigation.findNavController(it).navigate(direction)
            }
        } else {
            LogUtil.i("Next click ignored as user display name is not valid")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.mc_fragment_create_display_name,
            container,
            false
        )
        // A lifecycle owner is needed for LiveData expressions in the layout to update the views.
        binding?.setLifecycleOwner(this)
        binding?.viewModel = viewModel

        setupSmallToolbar(
            binding?.createDisplayNameToolbar,
            R.string.createDisplayNameTitle,
            true
        )
        // Keeps the left and right padding, takes the top from systemBars and the bottom from the larger of systemBars and ime.
        // The insets are returned unconsumed so child views still receive them.
        binding?.root?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { view: View, insets: WindowInsetsCompat ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, maxOf(systemBars.bottom, ime.bottom))
                insets
            }
        }
        binding?.createDisplayNameSubmitButton?.setOnClickListener {
            nextButtonClicked()
        }
        binding?.createDisplayNameInputTextClear?.setOnClickListener {
            clearInputText()
        }

        // Filling the field and validating at once gives the state the existing name, so the user
        // can submit without typing.
        userInfo?.displayName?.let {
            binding?.createDisplayNameInputText?.setText(it)
            viewModel.validateDisplayName(
                it, 1, 1, 1
            )
        }

        // The observer only logs. Tying it to viewLifecycleOwner removes it when the view is
        // destroyed, not when the fragment is.
        viewModel.stateLiveData.observe(
            viewLifecycleOwner
        ) { createDisplayNameState ->
            LogUtil.i("New state: $createDisplayNameState")
        }

        // Runs on every view creation, so returning to this screen from the back stack tracks the
        // event again.
        Analytics.getInstance()
            .trackEventByKey("SCREEN_KEY_CREATE_DISPLAY_NAME")

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // The listener is set again on each resume, and each call replaces the previous one.
        binding?.createDisplayNameToolbar?.toolbar?.setNavigationOnClickListener { backToPreviousScreen() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner at RESUMED, so the menu shows only while the view is resumed
        // and the provider is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_pair_dispenser, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returns true only for the help item. Returning false lets other menu handlers
                // process any other item.
                return when (menuItem.getItemId()) {
                    R.id.action_dispenser_help -> {
                        LogUtil.i("Clicked on Dispenser Help")
                        binding?.root?.let {
                            val direction: NavDirections =
                                CreateDisplayNameFragmentDirections
                                    .toTroubleshootingDirections()
                            if (this@CreateDisplayNameFragment.isAtDestination(R.id.createDisplayNameFragment))
                                Navigation.findNavController(it).navigate(direction)
                        }
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }
}
