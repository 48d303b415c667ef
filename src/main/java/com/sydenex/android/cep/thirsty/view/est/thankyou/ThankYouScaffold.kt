/*
 * Lays out the thank-you screen as a Material Scaffold whose top bar and body are both drawn by
 * the owning ThankYouActivity, over a light grey background from resources.
 */
package com.sydenex.android.cep.thirsty.view.est.thankyou

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import com.sydenex.android.cep.R
import kotlin.Result
import kotlin.Unit

class ThankYouScaffold (
    private val activity: ThankYouActivity,
    private val state: State<Result<Unit>>
){
    /**
     * The invoke operator lets composable code emit this layout by calling the instance like a
     * function.
     */
    @Composable
    operator fun invoke() {

        Scaffold(
            topBar = { activity.TopAppBarContent() },
            backgroundColor = colorResource(R.color.mc_light_grey_silver)
        ){
            // The body is whatever this activity method emits.
            activity.callSetUpInitialDataPhoneFixViewNew()
        }

    }
}
