/*
 * Routes string keys to screens and external apps. navigate checks the key and the argument count
 * against each route in turn, builds an Intent for the first match, and starts it from the given
 * context; the other public entry points only call navigate. It returns true when a route ran, and
 * false when no route matched or no app could take the Intent, logging that failure. Arguments are
 * cast by position, so callers must pass the types each route expects.
 */
package com.sydenex.android.cep.base.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.EmailBodyText;
import com.sydenex.android.cep.base.infrastructure.mediator.Mediator;
import com.sydenex.android.cep.base.view.appUpgrade.AppUpgradeActivity;
import com.sydenex.android.cep.myCoke.provider.localization.LocationManager;
import com.sydenex.android.cep.myCoke.view.home.HomeActivity;
import com.sydenex.android.cep.myCoke.view.home.messageCenter.MessageCenterActivity;
import com.sydenex.android.loggingsdk.util.LogUtil;

import java.util.Locale;

public class BaseMediator implements Mediator {

    /**
     * Checks ahead of time whether any activity can handle the given intent.
     */
    public boolean canHandleIntent(Context context, Intent intent) {
        // Flags 0 queries every matching activity; a non-empty list means startActivity finds a
        // target instead of throwing ActivityNotFoundException.
        PackageManager manager = context.getPackageManager();
        boolean result = manager.queryIntentActivities(intent, 0).size() > 0;
        LogUtil.i(String.format(Locale.US, "checkIntentActivities for intent %s is %s ", intent, result));
        return result;
    }

    /**
     * Other names under which callers start a route. Each runs navigate, so a subclass's routes
     * apply to them as well.
     */
    public boolean triggerNewIntent(Context context, String key, Object... args) {
        return navigate(context, key, args);
    }

    public boolean navigateTo(Context context, String key, Object... args) {
        return navigate(context, key, args);
    }

    public boolean navigateToWithExtra(Context context, String key, Object... args) {
        return navigate(context, key, args);
    }

    public boolean handleNavigation(Context context, String key, Object... args) {
        return navigate(context, key, args);
    }

    /**
     * Callers pass the "TO_EMAIL" key, the recipient and the subject.
     */
    public boolean sendEmail(Context context, String key, Object... args) {
        return navigate(context, key, args);
    }

    /**
     * Keys are compared with case-sensitive equals, so "to_home" matches nothing. A known key with
     * the wrong argument count, such as "TO_PHONE" with no number, falls through to the false
     * result.
     */
    public boolean navigate(Context context, String key, Object... args) {
        boolean result = false;
        if ("TO_APP_UPGRADE".equals(key) && args.length == 2) {
            LogUtil.i(String.format(Locale.US, "Going %s with %d parameters", key, args.length));
            // The upgrade screen is started for a result only from an activity, and result is set
            // to true either way. The starting activity gets 7856 back as the request code in
            // onActivityResult.
            if (context instanceof Activity) {
                Intent upgradeIntent = new Intent(context, AppUpgradeActivity.class);
                upgradeIntent.putExtra("UPGRADE_TYPE", (String) args[0]);
                upgradeIntent.putExtra("UPGRADE", (Parcelable) args[1]);
                ((AppCompatActivity) context).startActivityForResult(upgradeIntent, 7856);
            }
            result = true;
        } else if ("TO_MC_SITE_OUTLETS".equals(key) && args.length == 0) {

            Intent siteIntent = new Intent();
            siteIntent.setAction(Intent.ACTION_VIEW);
            siteIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            String actionUrl;

            // With country code CA, the URL is the default store address plus the action path
            // filled with language_region from resources; otherwise it is the central URL. The URL
            // is opened only if some app can view it.
            if(LocationManager.getCountryCode().equals("CA")) {
                actionUrl = context.getString(R.string.my_coke_defaultstore_url) +
                        String.format(context.getString(R.string.action_url),
                                context.getString(R.string.mycoke_langauge) + "_" +
                                        context.getString(R.string.mycoke_region));
            }
            else {
                actionUrl = context.getString(R.string.my_coke_central_url);
            }
            LogUtil.i("Final actionUrl is : " + actionUrl);
            siteIntent.setData(Uri.parse(actionUrl));
            if (canHandleIntent(context, siteIntent)) {
                context.startActivity(siteIntent);
                result = true;
            } else {
                LogUtil.i(String.format(Locale.US, "No activity found to handle intent %s ", siteIntent));
            }
        } else if ("TO_MESSAGE_CENTER".equals(key) && args.length == 0) {
            context.startActivity(new Intent(context, MessageCenterActivity.class));
            result = true;
        } else if ("TO_HOME".equals(key)) {
            Intent intent = new Intent(context, HomeActivity.class);

            if (args.length == 2) {
                intent.setAction(args[0].toString());

                if (args[1] instanceof Boolean) {
                    intent.putExtra("IS_FROM_RAPID_REORDER_ABOUT", (Boolean) args[1]);
                }
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);

            result = true;
        } else if ("TO_Thirsty_CTA".equals(key) && args.length == 1) {
            Intent intent = new Intent(context, HomeActivity.class);
            // Unlike TO_HOME, no flags are added here.
            intent.putExtra("THIRSTY_ACTION",(String)args[0]);
            context.startActivity(intent);

            result = true;
        } else if ("TO_PHONE".equals(key) && args.length == 1) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only fills in the number in the dialer, so no call permission is needed.
            // Without a dialer, this returns false at once.
            intent.setData(Uri.parse("tel:" + args[0]));
            if (canHandleIntent(context, intent)) {
                context.startActivity(intent);
            }else{
                return result;
            }
            result = true;
        } else if ("TO_CONTINUE_SHOPPING".equals(key) && args.length == 0) {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Passes the order tab's id as TAB_ITEM.
            intent.putExtra("TAB_ITEM", R.id.orderFragment);
            context.startActivity(intent);

            result = true;
        } else if ("TO_EMAIL".equals(key) && args.length == 2) {
            String emailRecipient = (String)args[0];
            String emailSubject = (String)args[1];
            EmailBodyText emailBodyText = new EmailBodyText();
            String emailBody = emailBodyText.buildEmailBody(context);

            // ACTION_SENDTO with a bare mailto: URI leaves only email apps to choose from. The
            // recipient, subject and a body built from the context go in extras.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            // EXTRA_EMAIL expects an array of addresses
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailRecipient});
            intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            intent.putExtra(Intent.EXTRA_TEXT, emailBody);

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);

                result = true;
            } else {
                LogUtil.i(String.format(Locale.US, "No activity found to handle intent %s ", intent));
            }
        } else if ("TO_NON_ORDERING".equals(key) && args.length == 0)  {
            // Builds the same Intent as TO_CONTINUE_SHOPPING.
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("TAB_ITEM", R.id.orderFragment);
            context.startActivity(intent);

            result = true;
        }
        else if ("TO_DEACTIVATED_SCREEN".equals(key)) {
            Intent intent = new Intent(context, HomeActivity.class);

            // A true second argument adds NEW_TASK, which is needed when context is not an
            // activity. args[0] is the Boolean sent as IS_FROM_DEACTIVATED_FLOW.
            if (args.length == 2 && (Boolean) args[1]) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("TAB_ITEM", R.id.orderFragment);

            intent.putExtra("IS_FROM_DEACTIVATED_FLOW",
                    (Boolean) args[0]);
            context.startActivity(intent);

            result = true;
        }
        else if ("TO_USERTYPE_DEACTIVATED_SCREEN".equals(key)) {
            // Same as TO_DEACTIVATED_SCREEN, but args[0] goes into
            // IS_FROM_USERTYPE_DEACTIVATED_FLOW.
            Intent intent = new Intent(context, HomeActivity.class);
            if (args.length == 2 && (Boolean) args[1]) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("TAB_ITEM", R.id.orderFragment);
            intent.putExtra("IS_FROM_USERTYPE_DEACTIVATED_FLOW",
                    (Boolean) args[0]);
            context.startActivity(intent);
            result = true;
        }

        // Logs every unmatched key or failed route along with its argument count.
        if (!result) {
            LogUtil.i(String.format(Locale.US, "Could not trigger new intent %s and %d parameters", key, args.length));
        }

        return result;
    }
}
