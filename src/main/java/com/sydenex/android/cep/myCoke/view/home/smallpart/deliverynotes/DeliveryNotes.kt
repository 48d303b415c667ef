/*
 * Shows an editor for the delivery note of the small-part data held by SessionManager and leads on
 * to the next step. onCreate first installs the Compose content and then passes the stored note,
 * or "", to DeliveryNotesViewModel.updateNotes. SetupScreen reads the same stored note to prefill
 * LoadContactInfoContent, which sanitizes each edit, caps it at 100 characters and passes it to
 * updateNotes. GetFooter observes viewModel.notes and enables its button only for a non-empty
 * value. The top bar's navigation icon and the footer button both call viewModel.clear() before
 * leaving, by finish() and by the "TO_REVIEW_ORDER" key respectively.
 */
package com.sydenex.android.cep.myCoke.view.home.smallpart.deliverynotes

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.datamodels.SmallPartData
import f8.SessionManager
import f8.StringUtils
import g8.AppButton
import g8.AppText
import g8.AppTextField
import g8.AppTheme
import g8.appFontFamily
import n8.AppRippleTheme
import we.Navigator
import xe.DeliveryNotesViewModel

/**
 * The composables are member functions, so they can reach the lazily built navigator and view
 * model, the activity window and finish().
 */
class DeliveryNotes : BaseActivity() {
    private  val navigator: Navigator by lazy { Navigator() }
    /**
     * ViewModelProvider(this) scopes the instance to this activity, so the observer in GetFooter,
     * the text field's saveNote callback and onCreate all use one DeliveryNotesViewModel, and it
     * outlives configuration changes.
     */
    private val viewModel: DeliveryNotesViewModel by lazy {
        ViewModelProvider(this)
            .get(DeliveryNotesViewModel::class.java)
    }

    /**
     * Passes the fixed key "TO_EQUIPMENT_TAB"; only the top bar's action button calls it, and it
     * does not clear the view model first.
     */
    private fun navigateToEquipmentTab(){
        navigator.navigate(this, "TO_EQUIPMENT_TAB")
    }

    /**
     * Passes the fixed key "TO_REVIEW_ORDER"; the footer button calls it only after
     * viewModel.clear().
     */
    private fun navigateToReviewOrder(){
        navigator.navigate(this, "TO_REVIEW_ORDER")
    }


    /**
     * Builds a flat white bar with an empty title, using the size_0 elevation; the navigation icon
     * clears the view model and finishes this activity.
     */
    @Composable
    fun AppTopBar() {
        val elevation = dimensionResource(id = R.dimen.size_0)
        val  backgroundColor = colorResource(id = R.color.white)
        TopAppBar(
            title = { Text("") },
            navigationIcon = {
                IconButton(onClick = { viewModel.clear()
                    this.finish() }) {
                    Text("")
                } }, actions = {
                IconButton(onClick = { navigateToEquipmentTab() }) {
                    Text("") } },
            backgroundColor = backgroundColor,
            elevation = elevation)
    }

    @Composable
    fun GetFooter() {
        val notes by viewModel.notes.observeAsState()
        // A null value (nothing observed yet) or "" both disable the button; for example "a"
        // enables it. The state follows viewModel.notes, not the text field's own state.
        val isFooterDisable = notes.isNullOrEmpty()
        val elevation = dimensionResource(id = R.dimen.margin_10)


        // Only the top two corners are rounded, and margin_10 elevation lifts the footer above the
        // content.
        Surface(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            shape = RoundedCornerShape(
                topStart = dimensionResource(id = R.dimen.size_8),
                topEnd = dimensionResource(id = R.dimen.size_8)),
            elevation = elevation) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = dimensionResource(id = R.dimen.size_88))
                    .padding(
                        horizontal = dimensionResource(id = R.dimen.padding_16),
                        vertical = dimensionResource(id = R.dimen.padding_16)))
            {
                // The AppRippleTheme override reaches only the button composed inside this block.
                CompositionLocalProvider(LocalRippleTheme provides AppRippleTheme) {
                    val textButton = stringResource(id = R.string.createDisplayNameNext)
                    // Arguments are positional: label, button modifier (weight(1f) fills the row),
                    // two colours, the enabled flag (the negation of isFooterDisable), text
                    // modifier and font weight.
                    AppButton(
                        textButton,
                        Modifier
                            .weight(1f)
                            .heightIn(min = dimensionResource(id = R.dimen.size_54)),
                        colorResource(id = R.color.white),
                        colorResource(id = R.color.black),
                        !isFooterDisable,
                        Modifier
                            .wrapContentSize()
                            .padding(
                                vertical = dimensionResource(id = R.dimen.size_12),
                                horizontal = dimensionResource(id = R.dimen.padding_16)),
                        FontWeight.Bold,
                        fontSize = 14.sp,
                        elevation = ButtonDefaults.elevation(
                            pressedElevation = dimensionResource(id = R.dimen.size_0),
                            defaultElevation = dimensionResource(id = R.dimen.size_0)),
                        onClick = {
                            viewModel.clear()
                            navigateToReviewOrder() }
                    )
                }
            }
        }
    }
    /**
     * note only seeds the field's first state; saveNote receives each cleaned and capped value.
     */
    @Composable
    fun LoadContactInfoContent(note: String?, saveNote: (String) -> Unit)
    {
        // remember has no key, so the first note is kept across recompositions; a later, different
        // note argument does not overwrite what the user has typed.
        var noteState by remember { mutableStateOf(TextFieldValue(note?:""))  }
        val focusManager = LocalFocusManager.current
        // Runs on every composition of this function; ADJUST_PAN makes the window pan instead of
        // resizing when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()))
        {

            // Pressing Done on the keyboard clears focus from the field through the focus manager
            // captured above.
            AppTextField(
                Modifier.fillMaxWidth(),
                noteState,
                100,
                true,
                textStyle = TextStyle(
                    fontSize = dimensionResource(id = R.dimen.font_size_12).value.sp,
                    fontFamily = appFontFamily(),
                    fontWeight = FontWeight.Normal,
                    lineHeight =dimensionResource(id = R.dimen.size_16).value.sp ),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.size_10)),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                keyboardType = KeyboardType.Text,
                onValueChange = { note ->
                    // called when the user input text; the cleaned text is limited to 100 characters
                    val cleanNote = StringUtils.sanitize(note.text)
                    noteState = if (cleanNote.length <= 100) {
                        // Within the limit, copy keeps the incoming selection and composition and
                        // swaps in the cleaned text; a 40-character cleaned text is kept whole.
                        note.copy(text = cleanNote)
                    } else {
                        // Over the limit, only the first 100 characters are kept; for example, a
                        // 130-character cleaned text keeps indices 0 to 99.
                        val trncNote = cleanNote.substring(0, 100)
                        // The composition range collapses to offset 100, the end of the kept text,
                        // while copy keeps the incoming selection.
                        note.copy(text = trncNote, composition = TextRange(100, 100))
                    }
                    saveNote(noteState.text)
                },
                placeholder = { Text("") }
            )
        }
    }

    /**
     * The suppression is needed because the content lambda does not use the padding that Scaffold
     * passes in.
     */
    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    @Composable
    fun SetupScreen(){
        val isKeyboardOpen by remember { mutableStateOf(false) }
        AppTheme {
            Scaffold(
                topBar = { AppTopBar() },
                backgroundColor = colorResource(id = R.color.white),
                content = {
                    Divider(
                        color = colorResource(
                            id = R.color.dispenser_header),
                        thickness = dimensionResource(id = R.dimen.size_1))
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // weight(1f) gives this column all the height left after the footer, which
                        // pushes the footer to the bottom.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .padding(dimensionResource(id = R.dimen.padding_16))
                                .background(colorResource(id = R.color.white))
                        ) {
                            // Read on each composition of this column; null data leads to the ""
                            // fallback below.
                            val smallPartData: SmallPartData? = SessionManager.getInstance().getSmallPartData()

                            AppText(
                                Modifier.fillMaxWidth(),
                                stringResource(R.string.delivery_notes_title),
                                FontWeight.Bold,
                                fontSize = dimensionResource(id = R.dimen.font_size_20).value.sp,
                                color = colorResource(id = R.color.black),
                                lineHeight = dimensionResource(id = R.dimen.size_32).value.sp
                            )
                            AppText(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        top = dimensionResource(id = R.dimen.padding_16),
                                        bottom = dimensionResource(id = R.dimen.padding_16)),
                                stringResource(R.string.delivery_notes_subtitle),
                                FontWeight.Bold,
                                fontSize = dimensionResource(id = R.dimen.font_size_14).value.sp,
                                color = colorResource(id = R.color.black),
                                lineHeight = dimensionResource(id = R.dimen.size_16).value.sp
                            )
                            // Uses the same fallback as onCreate: missing data or a missing
                            // deliveryNotes both give "".
                            val note: String = smallPartData?.deliveryNotes ?: ""
                            // Each edit reaches the view model through updateNotes; GetFooter
                            // decides enablement from viewModel.notes, not from this field.
                            LoadContactInfoContent(note, { viewModel.updateNotes(it) })
                        }

                        // The footer is composed only while isKeyboardOpen is false.
                        if (!isKeyboardOpen) {
                            GetFooter()
                        }
                    }
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent runs before the seeding call below, so the composition and the GetFooter
        // observer are set up around the same view model instance.
        setContent { SetupScreen() }
        // Passes any note already in the session (or "") to the view model before the user edits
        // anything, so that a stored note is handed to it even if the field is never touched.
        viewModel.updateNotes(SessionManager.getInstance().getSmallPartData()?.deliveryNotes ?: "")
    }
}
