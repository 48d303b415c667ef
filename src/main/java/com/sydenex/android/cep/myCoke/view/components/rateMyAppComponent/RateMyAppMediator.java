/*
 * Routes navigation requests for rate-my-app feedback. The base mediator gets the first try. If it
 * does not handle the request, only TO_SEND_EMAIL_FEEDBACK with exactly one parameter becomes an
 * email intent, which is started at once.
 */
package com.sydenex.android.cep.myCoke.view.components.rateMyAppComponent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.view.base.BaseMediator;
import com.sydenex.android.loggingsdk.util.LogUtil;

import java.util.Locale;

public class RateMyAppMediator extends BaseMediator {

    @Override
    public boolean navigate(Context context, String intent, Object... params) {
        if (super.navigate(context, intent, params)) {
            return true;
        }

        LogUtil.i(String.format(Locale.US, "Going %s with %d parameters", intent, params.length));

        Intent parsedIntent = null;
        // Any other intent name, or a parameter count other than one, leaves parsedIntent null, so
        // the method logs and returns false. For example, two parameters return false.
        if ("TO_SEND_EMAIL_FEEDBACK".equals(intent) && params.length == 1) {
            final String email = "mailto:feedback@support.example";
            final String subject = context.getString(R.string.email_subject_feedback);
            // The single parameter must be a String; otherwise the cast throws ClassCastException.
            final String body = (String) params[0];
            // Uri.encode percent-encodes the subject and body so that spaces, & and ? inside them
            // cannot break the mailto query. Both are also set as the standard subject and text
            // extras.
            Uri uriMail = Uri.parse(email + "?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body));
            parsedIntent = new Intent(Intent.ACTION_SENDTO, uriMail);
            parsedIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            parsedIntent.putExtra(Intent.EXTRA_TEXT, body);
            LogUtil.i("Sending rate my app feedback email to: " + email + " with subject: " + subject + "with body: "+body);
        }

        if (parsedIntent != null) {
            context.startActivity(parsedIntent);
            return true;
        } else {
            LogUtil.i(String.format(Locale.US, "Could not trigger new intent %s and %d parameters", intent, params.length));
            return false;
        }
    }
}
