package com.sydenex.android.cep.myCoke.view.components.searchBar

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.SearchBarBinding
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Timer

/**
 * SearchBar Component
 */
class SearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var binding: SearchBarBinding? = null
    var viewModel: SearchBarViewModel? = null
    /**
     * Replaced on every keystroke because a cancelled Timer cannot schedule new tasks.
     */
    var timer: Timer = Timer()
    /**
     * Debounce delay in milliseconds. onCharactersChanged fires 400 ms after the last non-empty
     * edit.
     */
    val DELAY: Double = 400.0

    private fun applyShimmer(shimmerState: Boolean?) {
        // A null shimmer state counts as false.
        binding?.setShowClear(shimmerState == true)
    }

    /**
     * publicly exposed onCharactersChange method (caller can overwrite it)
     */
    var onCharactersChanged: (String) -> Unit = { changedText ->
        LogUtil.i("onCharactersChanged: $changedText")
    }

    /**
     * publicly exposed onSearch method (caller can overwrite it)
     */
    var onSearched: (String) -> Unit = { searchedText ->
        LogUtil.i("onSearched: $searchedText")
    }

    /**
     * publicly exposed onStartScan method (caller can overwrite it)
     */
    var onStartScan: () -> Unit = {
        LogUtil.i("onStartScan")
    }

    /**
     * publicly exposed method for search bar text field focus
     */
    fun requestSearchFocus(): Boolean {
        // Returns false before setup has run, because binding is still null.
        return binding?.searchInput?.requestFocus() ?: false
    }

    /**
     * Returns false so the event is never consumed and default handling still runs.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Done action searches. Other actions pass through untouched.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onSearched(binding?.searchInput?.text.toString())
            binding?.searchInput?.clearFocus()
            viewModel?.searching?.value = false
        }
        return false
    }

    private fun onScanClicked(view: View) {
        LogUtil.i("SearchBar.onStartScan")
        onStartScan()
    }

    /**
     * While the keyboard shows, searching is false. Once it hides, searching is true only if the
     * input holds text.
     */
    private fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        LogUtil.i("Keyboard Status: $isVisible")
        if (isVisible) {
            viewModel?.searching?.value = false
        } else {
            if (binding?.searchInput?.text.toString().length > 0) viewModel?.searching?.value =
                true else viewModel?.searching?.value = false
        }
    }

    /**
     * exposes method to set hint to the text input
     * @param text
     */
    fun setHint(text: String?) {
        viewModel?.hint?.value = text
    }

    /**
     * exposes method to set hint to the text input
     * @param mutableText
     */
    fun setHint(mutableText: MutableLiveData<String>) {
        viewModel?.hint = mutableText
    }

    /**
     * set's if this component is being used in a toolbar. If yes, it shows extra options like sign in hint
     */
    fun setIsOnToolbar(isOnToolbar: Boolean) {
        viewModel?.isOnToolbar = isOnToolbar
    }

    /**
     * exposes method to set an value for the text to the text input
     * @param text
     */
    fun setText(text: String?) {
        viewModel?.text?.value = text
    }

    /**
     * Method to Set a change listener on the searchbar, reacting to interaction on the search icon, keyboard etc
     */
    private fun setupListeners() {
        binding?.searchInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val charactersString = editable.toString()
                if (charactersString.isNotEmpty()) {
                    viewModel?.searching?.value = true
                    // Cancelling drops the pending callback, so only the last edit in each window
                    // is reported. Typing "c", "co", "col" less than 400 ms apart fires once, with
                    // "col".
                    timer.cancel()
                    timer = Timer()
                    timer.schedule(
                        object : java.util.TimerTask() {
                            // Runs on the Timer's own thread, not the main thread.
                            override fun run() {
                                onCharactersChanged(charactersString)

                            }
                        },
                        DELAY.toLong()
                    )
                } else {
                    // Empty text is reported at once, and any pending report of older text is
                    // dropped.
                    timer.cancel()
                    viewModel?.searching?.value = false
                    onCharactersChanged(charactersString)
                }

                // without focus the searching state is turned off again
                if (hasFocus() == false && charactersString.isNotEmpty()) {
                    viewModel?.searching?.value = false
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding?.searchInput?.setOnEditorActionListener(TextView.OnEditorActionListener { view, actionId, event ->
            return@OnEditorActionListener onEditorAction(view, actionId, event)
        })

        binding?.clearIcon?.setOnClickListener { view -> onScanClicked(view) }

        // updates the searching state when the keyboard shows or hides
        binding?.searchInput?.setKeyboardListener { isVisible ->
            onKeyboardVisibilityChanged(isVisible)
        }
    }

    /**
     * Method to setup function to use as fragment
     * @param fragment this
     */
    fun setup(fragment: Fragment, isShimmerOn: LiveData<Boolean>) {
        LogUtil.i("SearchBar setup for fragment called")
        // ViewModelProvider scopes this to the fragment, so bars set up with the same fragment
        // share one view model.
        viewModel = ViewModelProvider(fragment).get(SearchBarViewModel::class.java)

        binding = DataBindingUtil.inflate(
            fragment.layoutInflater,
            R.layout.search_bar,
            this,
            true
        )
        binding?.lifecycleOwner = fragment
        binding?.viewModel = viewModel

        // Bound to the view lifecycle, so the observer goes away with the fragment's view. setup
        // must therefore run after that view exists.
        isShimmerOn.observe(fragment.viewLifecycleOwner) { shimmerState ->
            applyShimmer(shimmerState)
        }

        // Must follow inflate, since every listener is attached through binding.
        setupListeners()
    }

    /**
     * or setup function to use as activity
     * @param activity this
     */
    fun setup(activity: FragmentActivity) {
        LogUtil.i("SearchBar setup for activity called")
        // Activity-scoped, and no shimmer source is observed in this variant.
        viewModel = ViewModelProvider(activity).get(SearchBarViewModel::class.java)

        binding = DataBindingUtil.inflate(
            activity.layoutInflater,
            R.layout.search_bar,
            this,
            true
        )
        binding?.lifecycleOwner = activity
        binding?.viewModel = viewModel

        setupListeners()
    }
}
