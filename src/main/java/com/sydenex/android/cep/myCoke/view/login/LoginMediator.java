/*
 * Handles navigation from the login screen once the base mediator has declined a route. It opens a
 * web view for TO_WEB_VIEW only when given exactly two string parameters, the URL first and the
 * title second. Any other route or parameter count is logged and returns false.
 */
package com.sydenex.android.cep.myCoke.view.login;

import android.content.Context;
import android.content.Intent;

import com.sydenex.android.cep.base.view.base.BaseMediator;
import com.sydenex.android.cep.base.view.webview.WebViewActivity;
import com.sydenex.android.loggingsdk.util.LogUtil;

import java.util.Locale;

public class LoginMediator extends BaseMediator {

    @Override
    public boolean navigate(Context context, String navUrl, Object... parameters) {
        if (super.navigate(context, navUrl, parameters))
            return true;

        LogUtil.i("Going " + navUrl + " with " + parameters.length + " parameters");
        if("TO_WEB_VIEW".equals(navUrl) && parameters.length == 2){
            Intent loginFragmentIntent = new Intent(context, WebViewActivity.class);
            loginFragmentIntent.putExtra("URL", (String)parameters[0]);
            loginFragmentIntent.putExtra("TITLE",(String) parameters[1]);
            context.startActivity(loginFragmentIntent);
            return true;
        }
        LogUtil.i(String.format(Locale.US, "Could not trigger new intent %s and %d parameters", navUrl, parameters.length));
        return false;
    }
}
