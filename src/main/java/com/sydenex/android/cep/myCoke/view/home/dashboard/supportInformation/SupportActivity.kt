/*
 * Shows a support screen listing support entries (bottlers), each with a name and tap targets to
 * phone or email that entry. onCreate turns on edge-to-edge drawing, builds the Compose tree and
 * then asks the view model to load. The screen follows the view model's state LiveData: while it
 * equals Loading, a spinner popup and a hint text are shown. Any other state goes to
 * CreateContentView, which lists the entries for Ready and passes the exception to reportError for
 * Error. Row taps call the companion helpers, which build the phone or email request, hand it to
 * SupportMediator and show an alert when navigate returns false.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.supportInformation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.base.infrastructure.common.AppUtility
import com.sydenex.android.cep.base.infrastructure.common.EmailBodyText
import com.sydenex.android.cep.base.infrastructure.components.GetHeaderTextView
import com.sydenex.android.cep.base.infrastructure.components.GetTextView
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.error.FCException
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.SupportScreenBottler
import com.sydenex.android.cep.myCoke.model.User
import com.sydenex.android.cep.myCoke.provider.user.UserRepository
import com.sydenex.android.cep.myCoke.view.home.support.SupportMediator
import com.sydenex.android.loggingsdk.util.LogUtil
import com.sydenex.android.cep.R

class SupportActivity : BaseActivity() {

    /**
     * Built lazily on first access, which has to come after the activity is attached, because
     * ViewModelProvider scopes the instance to this activity's view model store. A recreated
     * activity (for example after rotation) therefore gets the same view model back.
     */
    private val viewModel: SupportActivityViewmodel by lazy {
        createViewModel(this)
    }

    companion object {
        /**
         * The factory supplies the view model, so its construction lives in
         * SupportActivityViewModelFactory and not here.
         */
        private fun createViewModel(activity: SupportActivity): SupportActivityViewmodel {
            return ViewModelProvider(
                activity,
                SupportActivityViewModelFactory()
            )[SupportActivityViewmodel::class.java]
        }

        /**
         * Lives in the companion, so it uses no activity state; the Compose context is passed in.
         * An empty phone string is only logged, with no alert, so a tap on that row's phone icon
         * has no visible effect.
         */
        private fun dialSupportPhone(bottler: SupportScreenBottler, context: Context) {
            if (bottler.phone.isNotEmpty()) {
                // navigate reports through its Boolean result whether the request could be
                // handled; false is read here as no app being able to take the call.
                val canCurrentAppHandlePhoneCallIntentImpl = SupportMediator()
                    .navigate(context, "TO_SUPPORT_BOTTLER_PHONE", bottler.phone)
                if (!canCurrentAppHandlePhoneCallIntentImpl) {
                    AppUtility.showSimpleAlertDialog(
                        context,
                        context.getString(R.string.phone_call_app_not_found_title),
                        context.getString(R.string.phone_call_app_not_found_message),
                        context.getString(R.string.ok)
                    )
                }
            } else {
                LogUtil.i("phone number is not available for ${bottler.name}")
            }
        }

        /**
         * An empty email string is only logged, with no alert, like the phone case. Otherwise the
         * recipient, a subject string resource and a built body are passed to SupportMediator.
         */
        private fun sendSupportEmail(bottler: SupportScreenBottler, context: Context) {
            if (bottler.email.isNotEmpty()) {
                val emailTo = bottler.email
                val emailSubject = context.getString(R.string.support_subject_unauth)
                val emailBodyDivider = context.getString(R.string.support_body_divider)
                // Stays null when there is no current user or the user has no email; orEmpty below
                // then adds nothing, so the body goes straight from the divider to the device
                // details.
                var emailBodyContact: String? = null
                // Reads the repository's current user value once per tap; a user loaded later does
                // not change a request that was already built.
                val user: User? = UserRepository.getInstance().user.value
                val contactEmail = user?.email
                if (contactEmail != null) {
                    emailBodyContact =
                        context.getString(R.string.support_body_contact, contactEmail)
                }

                // Combines the API level and the release name, for example SDK_INT 34 with RELEASE
                // "14" gives "34 (14)", which is then placed into the support_body format string
                // with the model name and the EmailBodyText body.
                val sdkVersion = "${Build.VERSION.SDK_INT} (${Build.VERSION.RELEASE})"
                val phoneModel = Build.MODEL
                val emailBody = EmailBodyText().buildEmailBody(context)
                val emailBody2 =
                    context.getString(R.string.support_body, sdkVersion, phoneModel, emailBody)
                val emaiFooter = EmailBodyText().buildFullStoryText(context)

                // The order matters: recipient, subject, full body. The array is spread into
                // navigate's varargs. The body is divider + optional contact line + formatted
                // device details + footer, joined with no extra separators.
                val openArray = arrayOf(
                    emailTo,
                    emailSubject,
                    "$emailBodyDivider${emailBodyContact.orEmpty()}$emailBody2$emaiFooter"
                )
                val canCurrentAppHandleEmailIntentImpl =
                    SupportMediator().navigate(context, "TO_SUPPORT_BOTTLER_EMAIL", *openArray)
                if (!canCurrentAppHandleEmailIntentImpl) {
                    AppUtility.showSimpleAlertDialog(
                        context,
                        context.getString(R.string.email_app_not_found_title),
                        context.getString(R.string.email_app_not_found_message),
                        context.getString(R.string.ok)
                    )
                }
            } else {
                LogUtil.i("Email is not available for ${bottler.name}")
            }
        }
    }

    @Composable
    fun AddActionBar() {
        // Plain white top bar with a bold title and a back arrow.
        TopAppBar(
            title = {
                GetHeaderTextView(
                    modifier = Modifier,
                    text = stringResource(R.string.support_title),
                    fontWeight = FontWeight.Bold,
                    fontSize = dimensionResource(id = R.dimen.font_size_24).value.sp
                )
            },

            navigationIcon = {
                val context = LocalContext.current
                IconButton(
                    onClick = {
                        (context as? Activity)?.finish()
                    }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back_arrow),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(dimensionResource(id = R.dimen.size_2))
                    )
                }
            },
            backgroundColor = Color.White,
            contentColor = Color.Black

        )

    }


    @Composable
    private fun CreateContentView(
        state: SupportActivityViewmodel.SupportActivityState?,
    ) {
        // Loading is handled by the caller, so this function only sees Ready, Error, null (before
        // the LiveData's first value) or any other state, and the last two draw nothing.
        when (state) {
            is SupportActivityViewmodel.SupportActivityState.Ready -> {
                val listState = rememberLazyListState()
                val items = state.supportScreenBottler
                // Rows sit inside a horizontal margin on the grey background, so the white rows
                // look inset.
                LazyColumn(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(id = R.dimen.padding_16))
                        .background(color = colorResource(id = R.color.mc_grey_gallery))
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    state = listState
                ) {
                    // A leading spacer item gives a gap above the first row without padding the
                    // list itself.
                    item {
                        Spacer(Modifier.height(dimensionResource(id = R.dimen.padding_16)))
                    }
                    // The index is ignored; each entry becomes one row in list order.
                    itemsIndexed(items) { _, item ->
                        SupportRowItem(bottler = item)
                    }
                }
            }

            is SupportActivityViewmodel.SupportActivityState.Error -> {
                // Draws no content in this state; the screen keeps the grey background, and the
                // analytics error flow handles the user-facing side.
                reportError(exception = state.exception)
            }

            else -> {}
        }
    }

    @Composable
    private fun SupportRowItem(bottler: SupportScreenBottler) {
        // Read during composition so the click lambdas below can pass it to the companion helpers,
        // which cannot call LocalContext themselves.
        val context = LocalContext.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(color = colorResource(id = R.color.white)),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(id = R.dimen.padding_16)),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1 makes the name take the width left over after the two fixed 48-size
                    // icons and spacers, so a long name wraps (at most two lines) and does not
                    // push the icons off the row.
                    GetTextView(
                        modifier = Modifier.weight(1f),
                        text = bottler.name,
                        fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                        color = colorResource(R.color.black),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        lineHeight = dimensionResource(id = R.dimen.size_24).value.sp,
                        maxLines = 2
                    )
                    Spacer(Modifier.width(dimensionResource(id = R.dimen.size_16)))
                    Image(
                        painter = painterResource(id = R.drawable.ic_support_phone),
                        contentDescription = "phone icon",
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen.size_48))
                            .clickable { dialSupportPhone(bottler, context) },
                    )
                    Spacer(Modifier.width(dimensionResource(id = R.dimen.size_8)))
                    Image(
                        painter = painterResource(id = R.drawable.ic_support_email),
                        contentDescription = "email icon",
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen.size_48))
                            .clickable { sendSupportEmail(bottler, context) },
                    )
                }
                // A thin full-width line in secondary grey at the bottom of every row serves as
                // the divider between entries.
                Spacer(
                    modifier = Modifier
                        .height(dimensionResource(id = R.dimen.size_0_5))
                        .fillMaxWidth()
                        .background(color = colorResource(R.color.secondary_gray_50))
                )
            }
        }
    }

    /**
     * The Scaffold's content lambda below ignores the padding it is given, which is what this
     * suppression covers; the outer Column's system bar padding spaces the content instead.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With edge-to-edge on, the app draws behind the system bars; the light style with
        // transparent scrims shows the status bar content over the app's own background.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(
                Color.Transparent.toArgb(),
                Color.Transparent.toArgb(),
            ),
        )

        setContent {
            // Insets padding here keeps the top bar and content clear of the status and navigation
            // bars that edge-to-edge would otherwise overlap.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(WindowInsets.systemBars.asPaddingValues())
            ) {
                MCAppTheme {
                    Scaffold(
                        topBar = {
                            this@SupportActivity.AddActionBar()
                        },
                        backgroundColor = colorResource(id = R.color.mc_grey_gallery),
                    ) {
                        // Null until the LiveData delivers its first value; null is not equal to
                        // Loading, so the first frames go through CreateContentView and draw an
                        // empty list area.
                        val state by viewModel.state.observeAsState()
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(color = colorResource(id = R.color.mc_grey_gallery))
                        ) {
                            if (state == SupportActivityViewmodel.SupportActivityState.Loading) {
                                // Loader overlay with a hint text while the support list is fetched
                                Popup {
                                    CircularProgressIndicator()
                                }
                                Box(modifier = Modifier.fillMaxSize()) {
                                    Column(
                                        modifier = Modifier.padding(
                                            top = dimensionResource(id = R.dimen.padding_40),
                                            start = dimensionResource(id = R.dimen.padding_40),
                                            end = dimensionResource(id = R.dimen.padding_40)
                                        )
                                    ) {
                                        GetTextView(
                                            text = stringResource(R.string.support_empty_loader_text),
                                            fontSize = dimensionResource(id = R.dimen.font_size_24).value.sp,
                                            textAlign = TextAlign.Center,
                                            fontWeight = FontWeight.SemiBold,
                                            color = colorResource(R.color.black)
                                        )
                                    }
                                }
                            } else {
                                CreateContentView(state)
                            }
                        }
                    }
                }
            }
        }
        // Runs on every onCreate, including recreation, so load is called again on the kept view
        // model instance; the UI above is already observing state by then.
        viewModel.load()
    }


    /**
     * The analytics error pairs the screen title with the exception's error type text; for a null
     * exception, Kotlin's toString on null gives the string "null".
     */
    private fun reportError(exception: FCException?) {
        val analyticsError = AnalyticError(
            getString(R.string.support_title),
            exception?.errorType.toString()
        )
        showAnalyticsError(analyticsError, exception, null)
    }

}
