/*
 * Handles the share-app shortcut. When the activity is launched with that shortcut's action, it
 * offers a chooser to share the app's Play Store link, filled in with this package name, as plain
 * text. It then finishes without showing a screen of its own.
 */
package com.sydenex.android.cep.myCoke.view.share

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.sydenex.android.cep.R
import com.sydenex.android.loggingsdk.util.LogUtil

class ShareActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i("Shortcut - Share MyCoke App")
        if ("com.sydenex.android.cep.SHORTCUT_SHARE_APP" == intent.action) {
            // Share the Play Store link of this app
            val playstoreUrl = String.format(
                    getString(R.string.playstore_web_address),
                    packageName)

            Intent().also { sendIntent ->
                sendIntent.action = Intent.ACTION_SEND
                sendIntent.putExtra(Intent.EXTRA_TEXT, playstoreUrl)
                sendIntent.type = "text/plain"
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share_chooser_title)))
                // Clearing the action means later checks of this same intent no longer match the
                // shortcut.
                intent.action = null
            }
        }
        // This runs on every path, including when the action does not match.
        finish()
    }
}
