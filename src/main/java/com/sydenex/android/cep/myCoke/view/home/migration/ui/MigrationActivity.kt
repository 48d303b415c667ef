/*
 * Shows a migration message screen whose content comes from the view model's cleaning LiveData: a
 * spinner popup while it is Loading, and on Success a top bar, a header, a sub-header and up to
 * two buttons that open an app, a store page or a web link. onCreate reads the intent extras
 * first, so migrationOptional and firstName are set before the view model is asked for data with
 * that first name. A separate error LiveData opens an error dialog and dismisses the loader.
 * migrationOptional decides whether the user can leave. The close icon and the back press only
 * work when it is true. When it is false and a user is logged in, the shared pending notice is
 * cleared two seconds after Success first shows.
 */
package com.sydenex.android.cep.myCoke.view.home.migration.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.uimodels.MigrationDetailUIModel

import components.AppButton
import components.AppText
import components.AppTheme
import components.appFontFamily

import migration.CleaningTaskAdapter
import migration.MigrationViewModel
import migration.MigrationViewModelFactory

import notices.PendingNoticeStore

import theme.NoRippleTheme

import utils.AppLauncher
import utils.Constants
import utils.SessionManager

class MigrationActivity : BaseActivity() {

    /**
     * Read from the "Is_MIGRATION_OPTIONAL" extra and false when the extra is absent, so the
     * screen is mandatory by default. It controls the close icon, the back press and the
     * auto-dismiss.
     */
    private var migrationOptional: Boolean = false
    /**
     * After readIntentExtras this holds the intent's name, or the session user's displayName, or
     * an empty string, so it is non-null when handed to the view model.
     */
    private var firstName: String? = ""
    /**
     * Built lazily with the factory, so the first access (the composition or the getFirstname
     * call) creates it through the activity's ViewModelProvider.
     */
    private val viewModel: MigrationViewModel by lazy {
        ViewModelProvider(this, MigrationViewModelFactory())
            .get(MigrationViewModel::class.java)
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // Must run before getFirstname and before anything reads migrationOptional, otherwise
        // those would see the field defaults.
        readIntentExtras(intent)
        setContent {
            AppTheme {
                // observeAsState yields null until the LiveData has a value, and null falls into
                // the else branch, so nothing is drawn before the first state arrives.
                val state = viewModel.getCleaningLiveData().observeAsState().value
                when (state) {
                    is CleaningTaskAdapter.Success -> {
                        // This runs once when the Success state enters composition, not on
                        // every recomposition, so only one delayed clear is posted.
                        LaunchedEffect(Unit) {
                            scheduleAutoDismiss()
                        }
                        // The padding lambda parameter is not used, which is why the lint warning
                        // is suppressed on onCreate.
                        Scaffold(
                            topBar = {
                                AppTopBar(
                                    title = state.data.title,
                                    userName = state.data.userName
                                )
                            },
                            backgroundColor = colorResource(id = R.color.white)
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState())
                            ) {
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .weight(1f)
                                        .background(colorResource(id = R.color.mc_grey_gallery))
                                ) {
                                    MigrationMessageView(state.data)
                                }
                            }
                        }
                    }
                    is CleaningTaskAdapter.Loading -> {
                        // The spinner sits in a Popup over the window, so it shows without any
                        // Scaffold around it.
                        Popup {
                            CircularProgressIndicator()
                        }
                    }
                    else -> {}
                }
            }
        }
        // The data comes back only through the cleaning and error LiveData observed in this
        // method, not as a return value.
        viewModel.getFirstname(firstName ?: "")
        // The observer is bound to this activity's lifecycle. Any non-null error shows the dialog
        // and asks the view model to dismiss the loader, so the screen does not stay on the
        // Loading popup.
        viewModel.getErrorLiveData().observe(this, Observer {
            if (it != null) {
                showOrderError()
                this.viewModel.dismissLoader()
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Shows a dialog with the order builder error title and message and a single OK label.
     * Whatever id the dialog reports is forwarded to onErrorDialogResult.
     */
    fun showOrderError() {

        this.showDialog(
            getString(R.string.order_builder_error_title),
            getString(R.string.order_builder_error_message),
            getString(R.string.ok),
            null,
            false,
            false
        ) { id: Int -> this.onErrorDialogResult(id) }
    }

    private fun onErrorDialogResult(id: Int) {

    }

    @Composable
    fun AppTopBar(title: String, userName: String) {
        // Every occurrence of the Constants.FIRST_NAME placeholder in the title is replaced by
        // userName. A title without the placeholder is shown unchanged.
        val titleText = title.replace(Constants.FIRST_NAME, userName)
        // remember has no keys, so the label keeps the text computed on first composition. A later
        // title or userName passed to this composable will not change what is shown.
        val customLabelState = remember {
            mutableStateOf(titleText)
        }
        TopAppBar(
            title = {
                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = customLabelState.value,
                    fontWeight = FontWeight.Normal,
                    fontSize = dimensionResource(id = R.dimen.size_16).value.sp,
                    textAlign = TextAlign.Center,
                    color = colorResource(id = R.color.black),
                    lineHeight = dimensionResource(id = R.dimen.size_24).value.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            actions = {
                if (migrationOptional) {
                    // Only composed when migrationOptional is true, so finish is reachable from
                    // here only on an optional migration.
                    IconButton(onClick = { finish() }) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            },
            backgroundColor = colorResource(id = R.color.white),
            elevation = dimensionResource(id = R.dimen.size_1)
        )
    }

    private fun clearPendingNotice() {
        // Clears the notice by setting null on the shared PendingNoticeStore instance.
        PendingNoticeStore.getInstance().setPendingNotice(null)
    }

    @Composable
    fun MigrationMessageView(data: MigrationDetailUIModel) {
        // Read during composition so the button click lambdas can hand a Context to AppLauncher.
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(id = R.dimen.padding_16)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = data.header,
                modifier = Modifier.fillMaxWidth(),
                fontSize = dimensionResource(id = R.dimen.size_20).value.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily(),
                textAlign = TextAlign.Start,
                lineHeight = dimensionResource(id = R.dimen.size_24).value.sp
            )
            Spacer(
                modifier = Modifier.height(dimensionResource(id = R.dimen.margin_24))
            )
            Text(
                text = data.subHeader,
                modifier = Modifier.fillMaxWidth(),
                fontSize = dimensionResource(id = R.dimen.size_16).value.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily(),
                textAlign = TextAlign.Start,
                lineHeight = dimensionResource(id = R.dimen.size_24).value.sp
            )
            // Both buttons below are composed with NoRippleTheme, so pressing them shows no
            // ripple.
            CompositionLocalProvider(LocalRippleTheme provides NoRippleTheme) {
                // The first, dark-filled button uses the "new invite" fields. The second, outlined
                // button uses openApp, webLink and storeUrl. Each one is shown or hidden on its
                // own.
                if (shouldShowButton(
                        data.newInviteOpenApp,
                        data.newInviteWebLink,
                        data.newInviteStoreUrl
                    )
                ) {
                    Spacer(
                        modifier = Modifier.height(dimensionResource(id = R.dimen.margin_24))
                    )
                    // The Pair passes the store URL first and the web link second, the same order
                    // as the second button.
                    AppButton(
                        label = data.newbuttonLabel,
                        modifier = Modifier.fillMaxWidth(),
                        textColor = colorResource(id = R.color.white),
                        backgroundColor = colorResource(id = R.color.dark_black),
                        contentModifier = Modifier
                            .wrapContentSize()
                            .padding(vertical = dimensionResource(id = R.dimen.size_8)),
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp,
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = dimensionResource(id = R.dimen.size_0),
                            pressedElevation = dimensionResource(id = R.dimen.size_0)
                        ),
                        textAlign = TextAlign.Center,
                        onClick = {
                            AppLauncher.openAppOrStore(
                                context,
                                data.newInviteOpenApp,
                                Pair(data.newInviteStoreUrl, data.newInviteWebLink)
                            )
                        }
                    )
                }
                // Worked case for shouldShowButton: with openApp true, storeUrl non-empty and
                // webLink empty, the button shows on API 30 because 30 > Q (29). On API 29 it is
                // hidden, because the second clause also needs webLink and the third needs openApp
                // false. With openApp false, only a non-empty webLink is needed.
                if (shouldShowButton(data.openApp, data.webLink, data.storeUrl)) {
                    Spacer(
                        modifier = Modifier.height(dimensionResource(id = R.dimen.margin_24))
                    )
                    AppButton(
                        label = data.buttonLabel,
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(
                                1.dp,
                                colorResource(id = R.color.black),
                                RoundedCornerShape(dimensionResource(id = R.dimen.size_5))
                            ),
                        textColor = colorResource(id = R.color.black),
                        backgroundColor = colorResource(id = R.color.white),
                        contentModifier = Modifier
                            .wrapContentSize()
                            .padding(vertical = dimensionResource(id = R.dimen.size_8)),
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp,
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = dimensionResource(id = R.dimen.size_0),
                            pressedElevation = dimensionResource(id = R.dimen.size_0)
                        ),
                        textAlign = TextAlign.Center,
                        onClick = {
                            AppLauncher.openAppOrStore(
                                context,
                                data.openApp,
                                Pair(data.storeUrl, data.webLink)
                            )
                        }
                    )
                }
            }
            // Bottom spacing after the buttons, kept even when neither button is shown.
            Spacer(
                modifier = Modifier.height(dimensionResource(id = R.dimen.margin_16))
            )
        }
    }

    // A button is shown only when the target it opens is available for this Android version.
    private fun shouldShowButton(data: Boolean, webLing: String, store: String) =
        (data && Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && store.isNotEmpty()) ||
                (data && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && webLing.isNotEmpty() && store.isNotEmpty()) ||
                (!data && webLing.isNotEmpty())

    /**
     * When the migration is mandatory the back press is swallowed and the activity stays open.
     * When it is optional, the default back handling runs.
     */
    override fun onBackPressed() {
        if (migrationOptional) {
            super.onBackPressed()
        }
    }

    /**
     * Called from the LaunchedEffect in the Success branch. The posted clear runs on the main
     * thread after 2000 ms, whether or not the activity is still showing by then. Nothing is
     * posted for an optional migration or when the session has no user.
     */
    fun scheduleAutoDismiss() {
        if (!migrationOptional && SessionManager.getInstance().getUser() != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                clearPendingNotice()
            }, 2000L)
        }
    }

    /**
     * Fallback example: if "FIRST_NAME" is missing or empty, the session user's displayName is
     * used. If there is no session user either, firstName becomes an empty string.
     */
    fun readIntentExtras(intent: Intent) {
        migrationOptional = intent.getBooleanExtra("Is_MIGRATION_OPTIONAL", false)
        firstName = intent.getStringExtra("FIRST_NAME")
        if (firstName.isNullOrEmpty()) {
            firstName = SessionManager.getInstance().getUser()?.displayName ?: ""
        }
    }

}
