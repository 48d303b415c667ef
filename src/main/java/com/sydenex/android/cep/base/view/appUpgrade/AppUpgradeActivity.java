/*
 * Upgrade prompt driven by the UPGRADE settings and UPGRADE_TYPE intent extras, which onCreate
 * hands to AppUpgradeViewModel before observing its header bitmap. The type string sets the
 * behaviour. OPTIONAL shows the up arrow, allows back, and records the shown version on every
 * resume. Any other type swallows back presses, and OS also uses the alternate URL and repositions
 * the content. The button asks AppUpgradeMediator to open the store link and shows an alert when
 * nothing can handle it.
 */
package com.sydenex.android.cep.base.view.appUpgrade;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.sydenex.android.cep.AppUpgradeActivityBinding;
import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.AppPreferences;
import com.sydenex.android.cep.base.infrastructure.common.AppUtility;
import com.sydenex.android.cep.base.infrastructure.logger.AppFlow;
import com.sydenex.android.cep.freestyle.model.GeneralUpgradeSettings;
import com.sydenex.android.loggingsdk.util.LogUtil;

public class AppUpgradeActivity extends AppCompatActivity {

  public AppUpgradeActivityBinding binding;
  public AppUpgradeViewModel viewModel;
  public GeneralUpgradeSettings upgradeSettings;
  public String upgradeType;
  public AppUpgradeMediator mediator = new AppUpgradeMediator();
  /**
   * Set by showHeaderImage and read by updateLayoutConstraints to decide whether the content must
   * be repositioned.
   */
  public boolean imageVisible = false;

  /**
   * Static accessors the inner click listener uses to read the current settings and type.
   */
  public static GeneralUpgradeSettings getUpgradeSettings(AppUpgradeActivity activity) {
    return activity.upgradeSettings;
  }

  public static String getUpgradeType(AppUpgradeActivity activity) {
    return activity.upgradeType;
  }

  public final void readIntentExtras() {
    upgradeSettings = getIntent().getParcelableExtra("UPGRADE");
    upgradeType = getIntent().getStringExtra("UPGRADE_TYPE");
    if (upgradeSettings != null) {
      viewModel.load(upgradeSettings, upgradeType);
    }

    // This runs in onCreate before the bitmap observer is attached, so imageVisible is still false
    // here and the OS layout always gets the no-image positioning.
    if (isOsUpgrade()) {
      updateLayoutConstraints();
    }
  }

  public final boolean isOsUpgrade() {
    // Case-insensitive, and false when the type is null.
    return "OS".equalsIgnoreCase(upgradeType);
  }

  public boolean isOptionalUpgrade() {
    return "OPTIONAL".equalsIgnoreCase(upgradeType);
  }

  public final void showHeaderImage(Bitmap imageBitmap) {
    binding.image.setImageBitmap(imageBitmap);
    imageVisible = true;
  }

  public final void configureActionBar() {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      // The up arrow appears only for optional upgrades, so forced and OS upgrades offer no way
      // back from the bar.
      actionBar.setDisplayShowHomeEnabled(isOptionalUpgrade());
      actionBar.setDisplayHomeAsUpEnabled(isOptionalUpgrade());
      actionBar.setDisplayShowTitleEnabled(false);
    }
  }

  public final void updateLayoutConstraints() {
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(binding.rootLayout);
    LogUtil.i("Is Image Visible:" + imageVisible);
    // With no image, the content is pinned to both parent edges, with margin_8 at the bottom and a
    // 0.4 vertical bias that places it slightly above centre.
    if (!imageVisible) {
      constraintSet.connect(binding.layoutContentContainer.getId(), ConstraintSet.TOP,
          ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
      constraintSet.connect(binding.layoutContentContainer.getId(), ConstraintSet.BOTTOM,
          ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
          (int) getResources().getDimension(R.dimen.margin_8));
      constraintSet.setVerticalBias(binding.layoutContentContainer.getId(), 0.4f);
    }
    constraintSet.applyTo(binding.rootLayout);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setElevation(0);
    }
    // The binding must exist before readIntentExtras, which may rewrite its constraints.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_force_upgrade);
    // Scoped to this activity, so it survives rotation, but readIntentExtras still calls load on
    // every creation.
    viewModel = new ViewModelProvider(this).get(AppUpgradeViewModel.class);
    readIntentExtras();
    configureActionBar();

    viewModel.getHeaderBitmap().observe(this, imageBitmap -> showHeaderImage(imageBitmap));

    // For optional upgrades the press passes on to the next handler. For any other type it is
    // consumed and nothing happens.
    this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        //Ignore the back button on force upgrade
        if (isOptionalUpgrade()) {
          // Disabling first keeps the re-dispatched press from reaching this callback again and
          // looping forever.
          setEnabled(false);
          getOnBackPressedDispatcher().onBackPressed();
        }
      }
    });
    binding.button.setOnClickListener(new onForceUpgradeButtonClickListener());
    binding.setViewModel(viewModel);
    binding.setLifecycleOwner(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (android.R.id.home == item.getItemId()) {
      // Routed through the dispatcher so the up arrow obeys the same back rules as the system
      // button.
      getOnBackPressedDispatcher().onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    // Stores the settings' minimum version code as the shown version on every resume, including
    // returns from the store.
    if (isOptionalUpgrade()) {
      int latestVersionCode = upgradeSettings.getMinVersionCode();
      AppPreferences.getInstance().setUpgradeScreenShownVersion(latestVersionCode);
    }
    super.onResume();
  }

  public class onForceUpgradeButtonClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      AppFlow.logFlowError("App Upgrade Activity -> Go to play store button clicked");
      // Case-sensitive, unlike isOsUpgrade: exactly "OS" picks the alternate URL, and any other
      // spelling or type picks the update URL.
      String stringLink = getUpgradeType(AppUpgradeActivity.this).equals("OS")
          ? getUpgradeSettings(AppUpgradeActivity.this).getAlternateUrl() : getUpgradeSettings(
          AppUpgradeActivity.this).getUpdateUrl();
      // navigate returns false when no activity can open the link, and the user then sees the
      // store-not-found alert.
      if (!mediator.navigate(v.getContext(), "TO_PLAYSTORE", stringLink)) {
        AppUtility.INSTANCE
            .showSimpleAlertDialog(AppUpgradeActivity.this, getString(R.string.play_store_not_found_title),
                getString(R.string.play_store_not_found_message), getString(R.string.ok));
      }
    }
  }
}
