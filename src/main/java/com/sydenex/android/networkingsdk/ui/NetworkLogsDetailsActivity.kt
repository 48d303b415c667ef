/*
 * Shows one captured network operation on a detail screen and lets the user email it. onCreate
 * sets up edge-to-edge drawing and the toolbar, then reads an index from the launching intent. It
 * looks that index up in NetworkEngine's snapshot list through fetchAndCheckIsDataInvalid. If the
 * lookup fails, a toast is shown and the screen finishes; if it succeeds, updateUIElements fills
 * the views. The found snapshot is kept in networkOperationSnapshot, and sendEmail reads it later
 * when the toolbar's email action is picked.
 */
package com.sydenex.android.networkingsdk.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperationSnapshot
import com.sydenex.android.networkingsdk.NetworkSnapshotManager
import com.sydenex.android.networkingsdk.R
import com.sydenex.android.networkingsdk.databinding.ActivityNetworkingDetailBinding
import java.text.SimpleDateFormat
import java.util.Locale

/*
 *  This activity is used to show the details of an api operation.
 */
class NetworkLogsDetailsActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any view is touched; as a lateinit, reading it earlier throws.
     */
    private lateinit var binding: ActivityNetworkingDetailBinding
    /**
     * Set only by fetchAndCheckIsDataInvalid and read by updateUIElements and sendEmail; it stays
     * null when the lookup fails.
     */
    private var networkOperationSnapshot: NetworkOperationSnapshot? = null

    companion object {
        private const val NA = "N/A"
        /**
         * Intent extra key for the snapshot's position in the log list; it is read with
         * getIntExtra, so callers must put an Int.
         */
        const val NETWORKLOG_DETAIL_INDEX_KEY = "networklog_detail_key"
        /**
         * Pattern for the start and end times; it is always paired with Locale.US so the output
         * does not follow the device locale.
         */
        const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss ZZZZZ"
    }

    /**
     * Lifecycle Method.
     * @param savedInstanceState: [Bundle]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 30 and above the window draws behind the system bars and asks for dark status bar
        // icons; older versions get the same light status bar through the view flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Content now draws under the status bar, so the inset listener below has to push the
            // toolbar down.
            window.setDecorFitsSystemWindows(false)
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        binding = ActivityNetworkingDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Gives the toolbar top padding equal to the system bar inset so its title sits below the
        // status bar, and zeroes the other sides. The insets are returned as they are so other
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { view, insets ->
            view.updatePadding(
                top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                left = 0,
                right = 0,
                bottom = 0
            )
            insets
        }

        // A missing extra becomes -1, which fetchAndCheckIsDataInvalid rejects as negative.
        val networkLogId = intent.getIntExtra(NETWORKLOG_DETAIL_INDEX_KEY, -1)
        if (fetchAndCheckIsDataInvalid(networkLogId)) {
            Toast.makeText(
                this, getString(R.string.networking_sdk_detail_error_message),
                Toast.LENGTH_SHORT
            ).show()
            // Finishing here means updateUIElements never runs without a snapshot.
            finish()
        } else {
            updateUIElements()
        }
    }

    /**
     * Adds the email action to the toolbar; the return value from super decides whether the menu
     * is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = MenuInflater(this)
        inflater.inflate(R.menu.menu_email, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Both handled ids still fall through to super's return value instead of returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_email -> {
                sendEmail()
            }
            android.R.id.home -> {
                // Makes the toolbar's up arrow close the screen the same way Back does.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }



    /**
     * Method to get appropriate NetworkOperationSnapshot index object from [NetworkSnapshotManager]
     * and validating its existence
     * @param networkLogId: [Int] networkLog ID
     */
    private fun fetchAndCheckIsDataInvalid(networkLogId : Int): Boolean{
        // Returns true (invalid) for a negative id, a missing manager or log list, an index past
        // the end, or a null entry. Example: with 3 logs, id 2 loads the third entry and returns
        // false, while id 3 fails the size check and returns true.
        if(networkLogId < 0){
            return true;
        }
        // toList makes a new list from the logs at this moment, and the index is looked up in that
        // list.
        val networkLogs = NetworkEngine.networkSnapshotManager?.networkOperationLogs?.toList();
        // A null list counts as size 0, so every id is rejected in that case.
        if(networkLogId < (networkLogs?.size ?: 0)){
            networkOperationSnapshot = networkLogs?.get(networkLogId);
            return networkOperationSnapshot == null;
        }else{
            return true;
        }
    }

    @SuppressLint("SetTextI18n")
    /**
     * Method to pre-fill data into views in UI
     */
    private fun updateUIElements() {
        binding.apply {
            // ifBlank swaps in N/A only when the string form is empty or whitespace; the same rule
            // applies to every field below.
            val operationName = networkOperationSnapshot?.operationName.toString().run {
                ifBlank { NA }
            }
            toolbar.title = operationName
            urlValue.text = networkOperationSnapshot?.url.toString().run {
                ifBlank { NA }
            }
            statusCodeValue.text = networkOperationSnapshot?.httpStatusCode.toString().run {
                ifBlank { NA }
            }
            typeOfRequestValue.text = networkOperationSnapshot?.httpMethod.toString().run {
                ifBlank { NA }
            }
            // The date is formatted only when startTime is non-null; otherwise N/A is shown.
            startTimeValue.text = networkOperationSnapshot?.startTime?.let{
                SimpleDateFormat(
                    DATE_FORMAT, Locale.US
                ).format(it)
            } ?: NA
            endTimeValue.text = networkOperationSnapshot?.endTime?.let{
                SimpleDateFormat(
                    DATE_FORMAT, Locale.US
                ).format(it)
            } ?: NA
            // Shows endTime minus startTime; for example, start 1000 and end 1250 show "250
            // milliseconds".
            durationValue.text =
                "${networkOperationSnapshot?.let { it.endTime - it.startTime!! }} milliseconds"

            requestHeaderValue.text = networkOperationSnapshot?.requestHeader.toString().run {
                ifBlank { NA }
            }
            requestParamsValue.text = networkOperationSnapshot?.requestParams.toString().run {
                ifBlank { NA }
            }
            requestBodyValue.text = networkOperationSnapshot?.requestBody.toString().run {
                ifBlank { NA }
            }
            responseHeaderValue.text = networkOperationSnapshot?.responseHeaders.toString().run {
                ifBlank { NA }
            }
            responseValue.text = networkOperationSnapshot?.responseBody.toString().run {
                ifBlank { NA }
            }

            curlValue.text = networkOperationSnapshot?.getCurl.toString().run {
                ifBlank { NA }
            }
            // The label, value and divider are made visible only when the additional info text is
            // not blank. The label falls back to a string resource when its own text is blank.
            val additionalInfo =  networkOperationSnapshot?.additionalInfo.toString();
            if(additionalInfo.isNotBlank()){
                additionalInfoLabel.text = networkOperationSnapshot?.additionalInfoLabel.toString().run {
                    ifBlank { getString(R.string.additional_networking_sdk_response) }
                }
                additionalInfo.also { this.additionalInfo.text =  it}
                this.additionalInfo.visibility = View.VISIBLE
                additionalInfoLabel.visibility = View.VISIBLE
                additionalInfoDivider.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Method to share the details as email using intent
     */
    private fun sendEmail() {
        // The body joins the snapshot's toString, the response body, the additional info and the
        // curl text, with blank-line separators between them.
        val body = StringBuilder()

        body.append(networkOperationSnapshot?.toString())
            .append(" \n  ")
            .append("Operation Response : ").append(networkOperationSnapshot?.responseBody)
            .append(" \n  ").append(" \n  ")
            .append("Operation ").append(networkOperationSnapshot?.additionalInfoLabel ?: "").append( " : " ).append(networkOperationSnapshot?.additionalInfo)
            .append(" \n  ").append(" \n  ")
            .append("Request Curl       : ")
            .append(networkOperationSnapshot?.getCurl)
            .append(" \n  ").append(" \n  ")

        // The app's version name goes into the subject, and an empty string form becomes "0.0.0".
        val packageManager: PackageManager? =
            applicationContext?.packageManager
        val packageInfo: PackageInfo? =
            packageManager?.getPackageInfo(applicationContext.packageName, 0)
        val versionName = packageInfo?.versionName.toString().ifEmpty { "0.0.0" }

        // ACTION_SENDTO with a bare mailto: URI offers the message only to email handlers. The
        // subject joins the network_details string, the operation name and the version with
        // underscores.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_SUBJECT, getString(
                R.string.network_details
            ) + "_" + networkOperationSnapshot?.operationName + "_" + versionName)

            putExtra(Intent.EXTRA_TEXT, body.toString())
        }

        // If no activity can take the chooser, a toast is shown in place of the
        // ActivityNotFoundException.
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                this,
                getString(R.string.networking_no_email_client),
                Toast.LENGTH_SHORT
            ).show()
        }

    }
}
