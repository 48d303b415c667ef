/*
 * Debug screen that shows the app version and flavor, a live list of log lines from Logger, and
 * two test toggles backed by AppPreferences. The activity registers itself as Logger's update
 * listener in onResume and removes itself in onStop, so logs stream in only while the screen is
 * running. Logger callbacks are moved to the UI thread before they replace the adapter's data. The
 * options menu clears logs, opens the networking log screen, or mails every .txt and .db file
 * found under the external cache directory.
 */
package com.sydenex.android.cep.base.view.debug;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences;
import com.sydenex.android.cep.base.infrastructure.logger.AppFlow;
import com.sydenex.android.cep.base.infrastructure.logger.Logger;
import com.sydenex.android.loggingsdk.util.LogUtil;
import com.sydenex.android.networkingsdk.ui.NetworkingLogActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DebugActivity extends AppCompatActivity implements Logger.UpdateLogsListener
{


    private CheckBox       mocksCheckBox;
    private CheckBox       autoPairCheckBox;
    private LogsAdapter    logsAdapter;


    private AppPreferences preferences;

    /**
     * Creates options menu with main actions.
     * @param menu options menu
     * @return result of the superclass handling.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        final MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.menu_debug, menu);

        menu.findItem(R.id.action_email);
        menu.findItem(R.id.action_networking_log);
        menu.findItem(R.id.action_clear_logs);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * This is a callback method that is executed when a menu item is selected.
     * @param item the menu item selected.
     * @return result of the superclass handling.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        // Every branch still falls through to the superclass call, whose result is returned.
        if (item.getItemId() == R.id.action_clear_logs)
        {
            Logger.clearLogs();
            AppFlow.logFlowError("User clicked on clear logs");
        }
        else if (item.getItemId() == R.id.action_email)
        {
            sendLogsByEmail();
            AppFlow.logFlowError("User clicked on email logs");
        }
        else if (item.getItemId() == R.id.action_networking_log)
        {
            Intent i = new Intent(this, NetworkingLogActivity.class);
            startActivity(i);
        }
        else if (item.getItemId() == android.R.id.home)
        {
            // The home arrow is enabled in onCreate, so this closes the screen instead of
            // navigating up.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Prepare the Screen's standard options menu to be displayed.
     * This is called right before the menu is shown, every time it is shown.
     * @param menu menu item.
     * @return result of the superclass handling.
     */
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu)
    {
        return super.onPrepareOptionsMenu(menu);
    }

    private void sendLogsByEmail()
    {
        // All .txt and .db files under the external cache directory are gathered recursively and
        // attached.
        File logsDir = new File(getExternalCacheDir().getAbsolutePath());
        List<String> filesPaths = collectLogFiles(logsDir);

        ArrayList<Uri> attachments = new ArrayList<>();
        for (String filePath : filesPaths)
        {
            File file = new File(filePath);
            // The authority must match a FileProvider declared by the app, and each file must lie
            // in one of that provider's configured paths or getUriForFile throws.
            attachments.add(FileProvider.getUriForFile(this, "com.sydenex.android.cep.fileprovider", file));
        }

        Intent email = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject) + " for 4.5.22");
        // With no matching files the list is empty and the mail opens without attachments.
        email.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);

        try
        {
            startActivity(Intent.createChooser(email, "Send mail..."));
        }
        catch (ActivityNotFoundException ex)
        {
            // Shown when no app can take the chooser intent.
            Toast.makeText(DebugActivity.this, getString(R.string.no_email_client), Toast.LENGTH_SHORT).show();
        }
    }

    private List<String> collectLogFiles(File dir)
    {
        List<String> files = new ArrayList<>();
        // listFiles returns null for a path that is not a readable directory, so such a path
        // yields an empty list.
        File[] filesList = dir.listFiles();
        if (filesList != null)
        {
            for (File file : filesList)
            {
                if (file.isDirectory())
                    files.addAll(collectLogFiles(file));
                else
                {
                    // The suffix test is case-sensitive, so a file named "log.TXT" is left out.
                    if (file.getName().endsWith(".txt") || file.getName().endsWith(".db"))
                        files.add(file.getAbsolutePath());
                }

            }
        }
        return files;
    }

    @Override
    public void updateLogs(final ArrayList<String> logs)
    {
        // Logger may call this from any thread; the adapter is touched only on the UI thread.
        runOnUiThread(() -> refreshLogs(logs));
    }

    private void refreshLogs(final ArrayList<String> logs)
    {
        // Ignores null logs and updates that arrive before onResume has created the adapter.
        if (logs == null || logsAdapter == null)
            return;

        logsAdapter.setLogItems(logs);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AppFlow.logFlowScreen("DebugActivity");

        setContentView(R.layout.activity_debug);

        preferences = AppPreferences.getInstance();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setTitle(R.string.debug_label);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView version = findViewById(R.id.version);
        TextView flavor = findViewById(R.id.flavor);

        try {
            // Flags of 0 request only basic package info; if the lookup fails, the version label
            // keeps the layout's text.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            version.setText(getResources().getString(R.string.version) + " " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The flavor label is always the fixed text "CONSUMER".
        flavor.setText(getResources().getString(R.string.flavor) + " " + "consumer".toUpperCase(Locale.ROOT));

        mocksCheckBox = findViewById(R.id.enable_disable_mocks);
        autoPairCheckBox = findViewById(R.id.enable_auto_pair);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Paired with the reset in onStop so only a running screen receives log updates.
        Logger.setUpdateLogsListener(this);

        ListView logListView = findViewById(R.id.logs_list);
        // A fresh adapter is built on each resume from a snapshot of Logger's current logs,
        // covering lines added while the listener was unset.
        logListView.setAdapter(logsAdapter = new LogsAdapter(Logger.getLogs()));

        // Both toggles are reloaded from preferences on each resume; changing the mock toggle only
        // logs the new value.
        mocksCheckBox.setChecked(preferences.isMockMode());
        mocksCheckBox.setOnCheckedChangeListener((button, b) -> LogUtil.i("Mock mode changed to :: " + b));

        autoPairCheckBox.setChecked(preferences.isBarcodeScanEmulatorFake());
        // Unlike the mock toggle, this one is saved to preferences.
        autoPairCheckBox.setOnCheckedChangeListener((button, isChecked) -> onAutoPairChanged(button, isChecked));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Unregistering here stops Logger from calling back into a stopped activity.
        Logger.setUpdateLogsListener(null);
    }

    private void onAutoPairChanged(final CompoundButton button, final boolean isChecked)
    {
        LogUtil.i("Equipment Scan Mock mode changed to :: " + isChecked);
        // Persists the auto-pair choice so it outlives this screen.
        preferences.setBarcodeScanEmulatorFake(isChecked);
    }

    protected class LogsAdapter extends BaseAdapter
    {

        private List<String> logItems;

        /**
         * Adapter showing log lines.
         * @param logs List of logs to show.
         */
        LogsAdapter(final ArrayList<String> logs)
        {
            // Copies the list so later changes to the caller's list do not alter the rows without
            // a notify.
            this.logItems = new ArrayList<>(logs);
        }

        /**
         * Replaces the shown log lines.
         * @param logs List of logs to show.
         */
        public void setLogItems(final ArrayList<String> logs)
        {
            this.logItems = new ArrayList<>(logs);
            // Tells the ListView to redraw with the new snapshot.
            notifyDataSetChanged();
        }

        @Override
        public int getCount()
        {
            return logItems.size();
        }

        @Override
        public Object getItem(final int position)
        {
            return logItems.get(position);
        }

        @Override
        public long getItemId(final int position)
        {
            // Rows have no stable ids, so the position serves as the id.
            return position;
        }

        /**
         * Get a View that displays the data at the specified position in the data set.
         * @param position    The position of the item within the adapter's data set of the item whose view we want.
         * @param convertView    The old view to reuse, if possible.
         * @param parent    The parent that this view will eventually be attached to.
         * @return    A View corresponding to the data at the specified position.
         */
        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent)
        {
            View itemView = convertView;
            // Recycled rows are reused and only new rows are inflated.
            if (convertView == null)
            {
                LayoutInflater inflater = LayoutInflater.from(DebugActivity.this);
                // Inflated without a parent, so layout params come from the ListView.
                itemView = inflater.inflate(R.layout.debug_log_item, null);
            }

            // The cast requires debug_log_item's root view to be a TextView; any other root throws
            // ClassCastException.
            TextView textView = (TextView) itemView;
            textView.setText(logItems.get(position));

            return itemView;
        }

    }

}
