/*
 * Turns navigation actions into intents, giving the base mediator the first chance. TO_PLAYSTORE
 * with exactly one String parameter opens that URL in a separate task that keeps no history. An
 * unknown action, a wrong parameter count, or a rejection by canHandleIntent returns false and
 * starts nothing.
 */
package com.sydenex.android.cep.base.view.appUpgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sydenex.android.cep.base.view.base.BaseMediator;
import com.sydenex.android.loggingsdk.util.LogUtil;

import java.util.Locale;

public class AppUpgradeMediator extends BaseMediator {

  @Override
  public boolean navigate(Context sender, String action, Object... params) {
    if (super.navigate(sender, action, params)) {
      return true;
    }

    LogUtil.i(String.format(Locale.US, "Going %s with %d parameters", action, params.length));

    Intent intent = null;
    if ("TO_PLAYSTORE".equals(action) && params.length == 1) {
      // A non-String parameter throws ClassCastException here rather than returning false.
      Uri uriUrl = Uri.parse((String) params[0]);
      intent = new Intent(Intent.ACTION_VIEW, uriUrl);
      intent.addFlags(
          Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
              | Intent.FLAG_ACTIVITY_NO_HISTORY);
    }

    if (intent == null || !canHandleIntent(sender, intent)) {
      LogUtil.i(String.format(Locale.US, "Could not trigger new intent %s and %d parameters", action, params.length));
      return false;
    }

    sender.startActivity(intent);

    return true;
  }
}
