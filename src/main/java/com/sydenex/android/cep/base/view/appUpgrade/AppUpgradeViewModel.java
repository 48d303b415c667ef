/*
 * Holds the upgrade settings and type, with checks that a URL, header image, summary or title is
 * non-null and non-empty. load stores both values. When a header image URL exists, it downloads
 * and decodes the image on a new thread and publishes the bitmap through headerBitmap. Download
 * and URL errors are only logged, leaving headerBitmap unset.
 */
package com.sydenex.android.cep.base.view.appUpgrade;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydenex.android.cep.freestyle.model.GeneralUpgradeSettings;
import com.sydenex.android.loggingsdk.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class AppUpgradeViewModel extends ViewModel {

  public MutableLiveData<Bitmap> headerBitmap = new MutableLiveData<>();
  public GeneralUpgradeSettings settings;
  public String upgradeType;

  public MutableLiveData<Bitmap> getHeaderBitmap() {
    return headerBitmap;
  }

  public GeneralUpgradeSettings getSettings() {
    return settings;
  }

  public boolean hasUpgradeUrl() {
    // Uses the same exact "OS" match as the button click, so it checks the URL the button will
    // actually open.
    if (upgradeType.equals("OS")) {
      return settings.getAlternateUrl() != null && !settings.getAlternateUrl().isEmpty();
    } else {
      return settings.getUpdateUrl() != null && !settings.getUpdateUrl().isEmpty();
    }
  }


  public boolean hasHeaderImage() {
    return settings.getContent().getHeaderImageUrl() != null && !settings.getContent().getHeaderImageUrl().isEmpty();
  }

  public boolean hasSummary() {
    return settings.getContent().getSummary() != null && !settings.getContent().getSummary().isEmpty();
  }

  public boolean hasTitle() {
    return settings.getContent().getTitle() != null && !settings.getContent().getTitle().isEmpty();
  }

  public void load(GeneralUpgradeSettings settings, String upgradeType) {
    this.settings = settings;
    this.upgradeType = upgradeType;

    if (hasHeaderImage()) {
      //Fetch image on different thread
      Thread thread = new Thread(() -> loadHeaderImage(settings));
      thread.start();
    }
  }

  public final void loadHeaderImage(GeneralUpgradeSettings settings) {
    try {
      URL url = new URL(settings.getContent().getHeaderImageUrl());

      URLConnection connection = url.openConnection();
      try (InputStream inputStream = connection.getInputStream()) {
        // decodeStream returns null for data that is not an image, and that null is still posted
        // to observers.
        Bitmap imageBitmap = BitmapFactory.decodeStream(inputStream);

        // postValue is used because this runs off the main thread. Observers receive the bitmap
        // later on the main thread.
        headerBitmap.postValue(imageBitmap);
      }

    } catch (MalformedURLException e) {
      // Caught before IOException because it is a subclass. A bad URL logs here rather than in the
      // general I/O branch.
      LogUtil.i("Invalid URL to retrieve app upgrade image from the web");
      LogUtil.e(e.getMessage());
    } catch (IOException e) {
      LogUtil.i("IO exception while app force upgrade image from the web");
      LogUtil.e(e.getMessage());
    }
  }
}
