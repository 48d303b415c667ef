/*
 * Routes order-related navigation requests to screens by matching a string route together with an
 * exact parameter count, then builds an Intent for the target activity and starts it from the
 * given context. The base mediator's navigate is tried first, and this class checks its own routes
 * only if that call returns false. Each matched route returns true after launching. An unknown
 * route, or a known route with the wrong number of parameters, is logged and returns false, so the
 * caller can tell whether anything was launched.
 */
package com.sydenex.android.cep.myCoke.view.home.order;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;

import com.sydenex.android.cep.R;
import com.sydenex.android.cep.base.infrastructure.common.Constants;
import com.sydenex.android.cep.base.view.base.BaseMediator;
import com.sydenex.android.cep.myCoke.view.components.orderInformation.OrderInformationActivity;
import com.sydenex.android.cep.myCoke.view.home.HomeActivity;
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.BarcodeScanActivity;
import com.sydenex.android.cep.myCoke.view.home.cart.ShoppingCartActivity;
import com.sydenex.android.cep.myCoke.view.home.catalog.CatalogActivity;
import com.sydenex.android.cep.myCoke.view.home.dashboard.orderHistory.OrderHistoryActivity;
import com.sydenex.android.cep.myCoke.view.home.order.rapidreorder.ReviewRapidReorderActivity;
import com.sydenex.android.cep.myCoke.view.home.proposeorder.ui.ProposedOrderActivity;
import com.sydenex.android.loggingsdk.util.LogUtil;

import java.util.Locale;

public class OrderMediator extends BaseMediator {

    @Override
    public boolean navigate(Context context, String navUrl, Object... parameters) {
        // The base class gets the first chance at every route; when it handles one, none of the
        // local checks run.
        if (super.navigate(context, navUrl, parameters))
            return true;

        LogUtil.i("Going " + navUrl + " with " + parameters.length + " parameters");
        // A branch matches only when both the route and the exact count agree: for example,
        // TO_CART with one parameter skips every branch and reaches the failure log. Parameters
        // are cast to their expected types by position without any check, so a value of the wrong
        // type throws ClassCastException when its branch runs.
        if ("TO_REVIEW_RAPID_ORDER".equals(navUrl) && parameters.length == 1) {
            Intent intent = new Intent(context, ReviewRapidReorderActivity.class);
            intent.putExtra("last delivered order", (Parcelable) parameters[0]);
            context.startActivity(intent);

            return true;
        } else if ("TO_CART".equals(navUrl) && parameters.length == 0) {
            Intent intent = new Intent(context, ShoppingCartActivity.class);
            context.startActivity(intent);

            return true;
        } else if ("TO_CATALOG".equals(navUrl) && parameters.length == 0) {
            Intent intent = new Intent(context, CatalogActivity.class);
            context.startActivity(intent);

            return true;
        } else if ("TO_CATALOG_SEARCH".equals(navUrl) && parameters.length == 2) {
            Intent intent = new Intent(context, CatalogActivity.class);
            intent.putExtra("CATALOG_SEARCH_TEXT", (String) parameters[0]);
            intent.putExtra("TYPE_TO_SEARCH", (Boolean) parameters[1]);
            context.startActivity(intent);

            return true;
        } else if ("TO_CATALOG_SEARCH_TRADEMARK".equals(navUrl) && parameters.length == 1) {
            Intent intent = new Intent(context, CatalogActivity.class);
            intent.putExtra("CATALOG_TRADEMARK", (String) parameters[0]);
            context.startActivity(intent);

            return true;
        } else if ("TO_BARCODE_SCAN".equals(navUrl) && parameters.length == 0) {
            // The scan is started for a result, so its outcome comes back to the calling activity
            // under the primary request code. This requires the context to be an
            // AppCompatActivity, otherwise the cast throws.
            Intent intent = new Intent(context, BarcodeScanActivity.class);
            ((AppCompatActivity) context).startActivityForResult(intent, Constants.REQUEST_CODE.requestCodePrimary);

            return true;
        } else if ("TO_PROPOSED_ORDER".equals(navUrl) && parameters.length == 1) {
            Intent intent = new Intent(context, ProposedOrderActivity.class);
            intent.putExtra("PROPOSED_ORDER_ANALYTICS_LABEL", (String) parameters[0]);
            context.startActivity(intent);

            return true;
        } else if ("TO_PROPOSED_ORDER_DOWNLOAD".equals(navUrl) && parameters.length == 1) {
            Intent intent = new Intent(context, ProposedOrderActivity.class);
            intent.putExtra("PROPOSED_ORDER_DOWNLOAD_ANALYTICS_LABEL", (String) parameters[0]);
            context.startActivity(intent);

            return true;
        } else if ("TO_ORDER_HISTORY".equals(navUrl) && parameters.length == 0) {
            Intent orderHistoryIntent = new Intent(context, OrderHistoryActivity.class);
            Intent homeIntent = new Intent(context, HomeActivity.class);

            // CLEAR_TOP together with SINGLE_TOP reuses an existing home instance and removes the
            // activities above it instead of stacking a new copy; the accountFragment id is passed
            // as the TAB_ITEM extra.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            homeIntent.putExtra("TAB_ITEM", R.id.accountFragment);

            // startActivities puts the last Intent on top, so order history is shown and leaving
            // it returns to the home screen beneath it.
            context.startActivities(new Intent[]{homeIntent, orderHistoryIntent});

            return true;
        } else if ("ORDER_STATUS_DETAIL".equals(navUrl) && parameters.length == 2) {
            // Both parameters are strings, a model key and then a reference key, and they must be
            // passed in that order.
            Intent orderStatusDetailIntent = new Intent(context, OrderInformationActivity.class);
            orderStatusDetailIntent.putExtra("MODEL_KEY", (String) parameters[0]);
            orderStatusDetailIntent.putExtra("MODEL_REFERENCE_KEY", (String) parameters[1]);
            context.startActivity(orderStatusDetailIntent);

            return true;
        }

        // Reached both for unknown routes and for known routes with a mismatched count; Locale.US
        // keeps the number formatting independent of the device locale.
        LogUtil.i(String.format(Locale.US, "Could not trigger new intent %s and %d parameters", navUrl, parameters.length));
        return false;
    }
}
