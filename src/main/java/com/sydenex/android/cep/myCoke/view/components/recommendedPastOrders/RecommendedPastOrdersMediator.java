/*
 * Routes navigation from the orders pager. The base mediator gets the first try. Otherwise only
 * TO_ORDER_BUILDER_DETAILS with exactly two parameters starts OrderDetailActivity, with the order
 * type and the order as extras; anything else is logged and returns false.
 */
package com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.sydenex.android.cep.base.view.base.BaseMediator;
import com.sydenex.android.cep.myCoke.view.components.recommendedPastOrders.orderDetails.OrderDetailActivity;
import com.sydenex.android.loggingsdk.util.LogUtil;

import java.util.Locale;

public class RecommendedPastOrdersMediator extends BaseMediator {

    @Override
    public boolean navigate(Context context, String intent, Object... params) {
        if (super.navigate(context, intent, params)) {
            return true;
        }

        LogUtil.i("Going " + intent + " with " + params.length + " parameters");

        Intent parsedIntent = null;
        if ("TO_ORDER_BUILDER_DETAILS".equals(intent) && params.length == 2) {
            parsedIntent = new Intent(context, OrderDetailActivity.class);
            // params[0] must be an Integer, unboxed by the cast, and params[1] must be a
            // Parcelable. Any other type throws ClassCastException, and a null first parameter
            // throws NullPointerException.
            parsedIntent.putExtra("SELECTED_ORDER_TYPE",(int)params[0]);
            parsedIntent.putExtra("SELECTED_ORDER",(Parcelable) params[1]);
        }

        if (parsedIntent != null) {
            // Returns true once the activity is started, so the caller knows the request was
            // handled.
            context.startActivity(parsedIntent);
            return true;
        } else {
            LogUtil.i(String.format(Locale.US, "Could not trigger new intent %s and %d parameters", intent, params.length));
            return false;
        }
    }

}
