/*
 * Hosts the proposed-order wizard in Compose, with the view model as the one source of data.
 * AppTopBar and GetFooter observe its stepState, and SetupScreen draws the body for the step's UI
 * state. onCreate starts the config and product requests, then sets a Scaffold whose top bar and
 * body share remembered flags for the sheet and the footer. Whether DOWNLOAD_LABEL_EXTRA is
 * present switches the review body and footer to the report variants. exportToExcelPath and
 * invokeShareExcelFile each work out the report's path themselves, so they must be called with the
 * same file name.
 */
package com.sydenex.android.cep.myCoke.view.home.proposeorder.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.components.Loading
import com.sydenex.android.cep.base.infrastructure.components.MCAppTheme
import com.sydenex.android.cep.base.infrastructure.database.AppDatabase
import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType
import com.sydenex.android.cep.base.view.base.BaseActivity
import com.sydenex.android.cep.myCoke.model.AnalyticError
import com.sydenex.android.cep.myCoke.model.uimodels.ProposedOrderData
import com.sydenex.android.cep.myCoke.view.home.cart.VirtualCartRepository
import com.sydenex.android.cep.myCoke.view.home.proposeorder.data.ProposedOrderRepository
import com.sydenex.android.cep.myCoke.view.home.proposeorder.steps.InventoryDaysView
import com.sydenex.android.cep.myCoke.view.home.proposeorder.steps.InventoryStockView
import com.sydenex.android.cep.myCoke.view.home.proposeorder.steps.ReviewOrderDownloadView
import com.sydenex.android.cep.myCoke.view.home.proposeorder.steps.ReviewOrderView
import com.sydenex.android.cep.myCoke.view.home.proposeorder.steps.StepError
import com.sydenex.android.loggingsdk.util.LogUtil
import java.io.File

/**
 * The proposed-order wizard: inventory days, then current stock, then the proposed quantities,
 * which go to the cart. Started with PROPOSED_ORDER_DOWNLOAD_ANALYTICS_LABEL, the last step
 * exports the proposal as an Excel report instead.
 */
class ProposedOrderActivity : BaseActivity() {

    /**
     * Built on first access, which is the fetch call in onCreate. ViewModelProvider keeps the
     * instance for this activity across configuration changes and only calls the factory when no
     * instance is stored yet, so the factory and its repositories only matter the first time.
     */
    val proposedOrderViewModel: ProposedOrderViewModel by lazy {
        val factory = ProposedOrderViewModelFactory(
            ProposedOrderRepository(),
            VirtualCartRepository(AppDatabase.getDatabase(this).getVirtualCartDao())
        )
        ViewModelProvider(this, factory)[ProposedOrderViewModel::class.java]
    }

    /**
     * Time of the last accepted tap on the footer or the back button; taps closer to it than
     * debounceMillis are ignored.
     */
    var cartTimestamp: Long = 0L
    val debounceMillis: Long = 1000L

    /**
     * Read from the intent on every access. Download mode is on whenever DOWNLOAD_LABEL_EXTRA is
     * present, even if LABEL_EXTRA is present too.
     */
    private val isDownload: Boolean
        get() = intent.hasExtra(DOWNLOAD_LABEL_EXTRA)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both requests start before setContent, so the LiveData the first composition observes is
        // already loading. Nothing here guards these calls, so they run again on every onCreate,
        // even when the view model instance is kept.
        proposedOrderViewModel.fetchConfigData()
        proposedOrderViewModel.fetchProductsList(getAnalyticsLabel())

        setContent {
            // remember keeps these flags across recompositions but not across activity recreation,
            // so both start false again after a rotation.
            val sheetVisible = remember { mutableStateOf(false) }
            val footerVisible = remember { mutableStateOf(false) }
            MCAppTheme {
                // The call returns a composable lambda, which is invoked at once inside the topBar
                // slot. The body does the same with the Scaffold's inner padding, and both receive
                // the same footerVisible state object.
                Scaffold(topBar = { CreateProposeOrderContent(this, footerVisible)() }) { padding ->
                    ProposedOrderScaffoldLambda(sheetVisible, this, footerVisible)(padding)
                }
            }
        }
    }

    /**
     * The label the order tab passed with the card that started the wizard.
     */
    fun getAnalyticsLabel(): String =
        intent.getStringExtra(LABEL_EXTRA) ?: intent.getStringExtra(DOWNLOAD_LABEL_EXTRA) ?: ""

    @Composable
    fun AppTopBar(state: MutableState<Boolean>) {
        // Draws nothing until stepState holds a pair. Only its second element, the step, reaches
        // the top-bar content.
        val step = proposedOrderViewModel.stepState.observeAsState().value?.second ?: return
        AppTopBarContent(step, this, state)()
    }

    @Composable
    fun LoadingCompose() {
        Loading()
    }

    /**
     * The body of the current step. [sheetVisible] reports whether a sheet or the keyboard covers
     * the footer.
     */
    @Composable
    fun SetupScreen(state: OrderUiState?, sheetVisible: (Boolean) -> Unit) {
        // Keyed on state, so each new state object gets a fresh MutableState, and a null state is
        // wrapped as Loading. The when below branches on the raw state, so null and Loading fall
        // to the else branch and draw nothing.
        val uiState = remember(state) { mutableStateOf(state ?: OrderUiState.Loading) }
        when (state) {
            is OrderUiState.InventoryDaysUiState -> InventoryDaysView(
                uiState,
                { proposedOrderViewModel.refreshStepState() },
                sheetVisible
            )
            is OrderUiState.InventoryStockUiState -> InventoryStockView(
                uiState,
                { proposedOrderViewModel.refreshStepState() },
                sheetVisible,
                proposedOrderViewModel::updateQuantity
            )
            is OrderUiState.ReviewOrderUiState -> if (isDownload) {
                // In download mode the review gets only its state: no cart callback and no
                // quantity updates.
                ReviewOrderDownloadView(uiState)
            } else {
                // The cart callback reads orderedItems when the tap happens, not when this screen
                // is composed.
                ReviewOrderView(
                    uiState,
                    getAnalyticsLabel(),
                    { invokeObserveCartItems(proposedOrderViewModel.orderedItems) },
                    sheetVisible,
                    proposedOrderViewModel::updateQuantity
                )
            }
            is OrderUiState.NoConsumptionData, is OrderUiState.StepNoDataFound -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(id = R.dimen.padding_16))
            ) {
                // Both no-data states show the same no-past-orders text, centred inside 16 dp
                // padding.
                Text(text = stringResource(id = R.string.no_past_orders), textAlign = TextAlign.Center)
            }
            is OrderUiState.Error -> StepError(uiState)
            else -> {}
        }
    }

    /**
     * The footer of the current step. The review step offers the cart (or, for a download, the
     * report); the other steps go on to the next one. [loading] shows the loader over the screen.
     */
    @Composable
    fun GetFooter(model: ProposedOrderViewModel, loading: (Boolean) -> Unit) {
        // Draws no footer until stepState has a value. The pair's first element is only passed to
        // FooterRippleContent.
        val stepState = model.stepState.observeAsState().value ?: return
        val step = stepState.second
        val total = model.totalQuantity.observeAsState()
        // read, so that the footer recomposes when the button texts arrive from the config
        model.ctaTexts.observeAsState().value
        // Only a step whose buttonTextResourceId is 3 and that is not in its error flow gets one
        // of the subtotal footers. Any other step, and that step while it shows an error, gets
        // FooterRippleContent.
        if (step.buttonTextResourceId == 3 && !step.isErrorFlow) {
            if (isDownload) {
                // The share label falls back to the local share string until the view model
                // supplies its own text.
                ProposedOrderFooterSubtotal(
                    total,
                    model.shareButtonText.observeAsState().value ?: stringResource(id = R.string.share),
                    step,
                    this,
                    model.orderedItems
                ).Content()
            } else {
                ProposedOrderFooterContent(total, model, step, this, loading)()
            }
        } else {
            FooterRippleContent(step, model, this, stepState.first).Content()
        }
    }

    /**
     * Replaces the cart with the proposed items; the footer then opens the cart.
     */
    fun invokeObserveCartItems(payload: List<ProposedOrderData>) {
        proposedOrderViewModel.clearCurrentCartItems(payload)
    }

    fun invokeNavigateToCatalog() {
        ProposedOrderMediator().navigate(this, "TO_CATALOG")
    }

    fun showOrderBuilderError() {
        showAnalyticsError(
            AnalyticError(getString(R.string.proposed_order_title), TechnicalErrorType.GENERIC.toString()),
            null,
            null
        )
    }

    /**
     * Writes the proposed quantities to [fileName] as an Excel 2003 XML workbook, one row per
     * product with at least one case proposed.
     */
    fun exportToExcelPath(fileName: String): File {
        // externalCacheDir is null when shared storage is unavailable. invokeShareExcelFile
        // repeats the same fallback to cacheDir, so both methods resolve the same path for the
        // same name.
        val file = File(externalCacheDir ?: cacheDir, fileName)
        // One row per entry of orderedItems, in list order. Number cells use Kotlin's Double text,
        // so a quantity of 12 is written as 12.0, with a "." as the decimal point whatever the
        // device locale.
        val rows = proposedOrderViewModel.orderedItems.joinToString("") { item ->
            "<Row>" + cell(item.sku) + cell(item.productDesc) + cell(item.barcode) +
                numberCell(item.consumptionAverage) + numberCell(item.proposedOrderQuantity.toDouble()) +
                numberCell(item.quantity.toDouble()) + "</Row>\n"
        }
        // The header cells must stay in the same order as the six cells of each row above: code,
        // description, barcode, consumption, proposed quantity, quantity. All header cells are
        // String cells.
        val header = "<Row>" + listOf(
            getString(R.string.sort_option_article_code),
            getString(R.string.product_description),
            getString(R.string.upc),
            getString(R.string.report_consumption),
            getString(R.string.report_proposed_quantity),
            getString(R.string.quantity)
        ).joinToString("") { cell(it) } + "</Row>\n"
        // writeText replaces any earlier report of the same name and writes UTF-8. UTF-8 is also
        // what an XML reader assumes when the declaration names no encoding. The sheet name goes
        // through xml() like the cell text.
        file.writeText(
            "<?xml version=\"1.0\"?>\n" +
                "<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\" " +
                "xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n" +
                "<Worksheet ss:Name=\"" + xml(getString(R.string.proposed_order_title)) + "\"><Table>\n" +
                header + rows +
                "</Table></Worksheet>\n</Workbook>\n"
        )
        LogUtil.i("Proposed order report written to ${file.absolutePath}")
        return file
    }

    /**
     * Offers the report written by exportToExcelPath to the apps that can take an Excel file.
     */
    fun invokeShareExcelFile(fileName: String, activity: Activity) {
        // Resolves the path the same way exportToExcelPath does. Nothing here checks that the file
        // was written.
        val file = File(activity.externalCacheDir ?: activity.cacheDir, fileName)
        // The provider only shares the external cache directory (res/xml/debug_log_paths.xml).
        val uri = try {
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this authority. The report is then only logged, and no chooser opens.
            FileProvider.getUriForFile(activity, FILE_PROVIDER, file)
        } catch (e: IllegalArgumentException) {
            LogUtil.e("Proposed order report cannot be shared: ${e.message}")
            return
        }
        val share = Intent(Intent.ACTION_SEND).apply {
            // The MIME type decides which apps the chooser lists, and the subject carries the file
            // name.
            type = EXCEL_MIME_TYPE
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, fileName)
            // The file stays in this app's cache, so the receiving app can read the content URI
            // only through this grant.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share)))
    }

    /**
     * The text goes through xml(), so characters such as & or < in product names cannot break the
     * markup.
     */
    private fun cell(text: String) = "<Cell><Data ss:Type=\"String\">" + xml(text) + "</Data></Cell>"

    /**
     * Not escaped, since a Double's text holds no markup characters.
     */
    private fun numberCell(value: Double) = "<Cell><Data ss:Type=\"Number\">$value</Data></Cell>"

    /**
     * & is replaced first; if it came later, the &lt; made for "<" would become &amp;lt;. For
     * example, A&B<1> becomes A&amp;B&lt;1&gt;.
     */
    private fun xml(text: String) =
        text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

    companion object {
        // The intent keys. Which one is present selects the wizard mode (see isDownload) and the
        // analytics label (see getAnalyticsLabel).
        const val LABEL_EXTRA = "PROPOSED_ORDER_ANALYTICS_LABEL"
        const val DOWNLOAD_LABEL_EXTRA = "PROPOSED_ORDER_DOWNLOAD_ANALYTICS_LABEL"
        // Must match the authority of the FileProvider declared in the manifest, or getUriForFile
        // fails.
        private const val FILE_PROVIDER = "com.sydenex.android.cep.fileprovider"
        private const val EXCEL_MIME_TYPE = "application/vnd.ms-excel"
    }
}
