/*
 * Shows the recorded network operation logs in a scrolling list and opens a detail screen for the
 * entry the user taps. onCreate sets up the status bar, inflates the binding, pads the toolbar by
 * the system-bar inset, and then sets up the toolbar and then the list. The binding must be
 * assigned before initToolBar and setAdapter, because both read it. The list is a copy taken once
 * in setAdapter, and row taps come back through onItemClicked, which passes only the row index on
 * to the detail activity.
 */
package com.sydenex.android.networkingsdk.ui

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydenex.android.networkingsdk.NetworkEngine
import com.sydenex.android.networkingsdk.NetworkOperationSnapshot
import com.sydenex.android.networkingsdk.R
import com.sydenex.android.networkingsdk.databinding.ActivityNetworkingLogBinding

class NetworkingLogActivity : AppCompatActivity(), OnItemClickListener {
    private lateinit var binding: ActivityNetworkingLogBinding

    /**
     * Applies the tint to the given drawable itself with SRC_ATOP, so the icon keeps its shape but
     * takes the color; a null drawable is returned as null.
     */
    private fun getColorFilter(drawable: Drawable?, @ColorRes colorRes: Int): Drawable? {
        drawable?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, colorRes), PorterDuff.Mode.SRC_ATOP)
        return drawable
    }

    private fun initToolBar() {
        binding.toolbar.navigationIcon =
            getColorFilter(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_close, null),
                R.color.networking_sdk_color_black,
            )

        // Tapping the close icon finishes this activity and returns to whichever screen launched
        // it.
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setAdapter() {
        // If the snapshot manager or its log list is null, the screen shows an empty list;
        // otherwise the logs are copied, so the adapter holds what existed at this moment.
        val logs = NetworkEngine.networkSnapshotManager?.networkOperationLogs?.toMutableList() ?: emptyList()

        val adapter = OperationsListAdapter(logs, this)

        val layoutManager = LinearLayoutManager(applicationContext)
        binding.networklogsRecyclerview.layoutManager = layoutManager
        binding.networklogsRecyclerview.itemAnimator = DefaultItemAnimator()
        val dividerItemDecoration =
            DividerItemDecoration(this, RecyclerView.VERTICAL)
        // add divider lines
        binding.networklogsRecyclerview.addItemDecoration(dividerItemDecoration)
        binding.networklogsRecyclerview.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 30 and above, passing the flag as both value and mask turns on only the
        // light-status-bar bit, giving dark status icons; older versions use the
        // systemUiVisibility flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // This lets content draw behind the system bars, which is why the toolbar gets the top
            // inset as padding below.
            window.setDecorFitsSystemWindows(false)
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            )
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        binding = ActivityNetworkingLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // keep the toolbar below the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { view, insets ->
            view.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0, 0)
            // The insets are returned unconsumed, so other views still receive them.
            insets
        }

        initToolBar()
        setAdapter()
    }

    override fun onItemClicked(
        networkOperationSnapshot: NetworkOperationSnapshot,
        index: Int,
    ) {
        val intent = Intent(this, NetworkLogsDetailsActivity::class.java)
        // Only the position is sent, under "networklog_detail_key", not the snapshot itself, so
        // the detail screen has to look the entry up by this index.
        intent.putExtra("networklog_detail_key", index)
        startActivity(intent)
    }
}
