/*
 * Routes navigation requests from the barcode scan screen to the product detail, support or
 * need-help screens, choosing each route by both the identifier and the exact number of arguments.
 * The base mediator gets the first chance to handle every identifier. A launched activity returns
 * true. Anything unmatched is logged and returns false so the caller can react.
 */
package com.sydenex.android.cep.myCoke.view.home.barcodeScan

import android.content.Context
import android.content.Intent

import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.myCoke.view.home.barcodeScan.needHelp.NeedHelpActivity
import com.sydenex.android.cep.myCoke.view.home.dashboard.supportInformation.SupportActivity
import com.sydenex.android.cep.myCoke.view.home.productDetail.ProductDetailActivity
import com.sydenex.android.loggingsdk.util.LogUtil

import java.util.Locale

class BarcodeScanMediator : BaseMediator() {
    override fun navigate(context: Context, identifier: String, vararg objects: Any?): Boolean {
        // When the base class handles the identifier, none of the routes below run.
        if (super.navigate(context, identifier, *objects)) return true

        LogUtil.i("Going " + identifier + " with " + objects.size + " parameters")

        when {
            "TO_PRODUCT_DETAIL" == identifier && objects.size == 4 -> {
                // Arguments must arrive in the order Product, credit block flag, customer class 13
                // flag, FS ordering flag. A mismatched or null element throws instead of reaching
                // the else branch.
                val productActivity = Intent(context, ProductDetailActivity::class.java)
                productActivity.putExtra(
                    "PRODUCT",
                    objects[0] as Product
                )
                productActivity.putExtra(
                    "CREDIT_BLOCK",
                    objects[1] as Boolean
                )
                productActivity.putExtra(
                    "CUSTOMER_CLASS_13",
                    objects[2] as Boolean
                )
                productActivity.putExtra(
                    "IS_FS_ORDERING",
                    objects[3] as Boolean
                )
                context.startActivity(productActivity)
                return true
            }

            "TO_PRODUCT_DETAIL_ORDER_BUILDER" == identifier && objects.size == 3 -> {
                // Same as the four-argument route, but without the IS_FS_ORDERING extra, so the
                // detail screen gets no value under that key.
                val productActivity = Intent(context, ProductDetailActivity::class.java)
                productActivity.putExtra("PRODUCT", objects[0] as Product)
                productActivity.putExtra(
                    "CREDIT_BLOCK",
                    objects[1] as Boolean
                )
                productActivity.putExtra(
                    "CUSTOMER_CLASS_13",
                    objects[2] as Boolean
                )
                context.startActivity(productActivity)

                return true
            }

            "TO_SUPPORT" == identifier && objects.isEmpty() -> {
                val toSupport = Intent(context, SupportActivity::class.java)
                val homeWithSupport = Intent(context, HomeActivity::class.java)

                // startActivities launches the array in order, so HomeActivity sits beneath
                // SupportActivity and pressing back from support lands on home.
                val alternative = arrayOf(homeWithSupport, toSupport)

                // CLEAR_TOP together with SINGLE_TOP reuses an existing HomeActivity and clears
                // anything above it, rather than stacking a second instance.
                homeWithSupport.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                homeWithSupport.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                homeWithSupport.putExtra("TAB_ITEM", R.id.accountFragment)

                context.startActivities(alternative)
                return true
            }

            "TO_NEED_HELP" == identifier && objects.isEmpty() -> {
                val toNeedHelp = Intent(context, NeedHelpActivity::class.java)
                context.startActivity(toNeedHelp)
                return true
            }
            else -> {
                // Reached for unknown identifiers and also for known ones with the wrong count,
                // for example TO_SUPPORT called with one argument.
                val errorMessage = String.format(
                    Locale.US,
                    "Could not trigger new intent %s and %d parameters", identifier, objects.size
                )
                LogUtil.i(errorMessage)

                return false
            }
        }
    }

    companion object
}
