/*
 * Supplies the top bar's single close action, an icon button that calls onClose with false as
 * isSubmit.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet.equipment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class TopBarActions(private val onClose: (isSubmit:Boolean) -> Unit) {

    @Composable
    fun RowScope.Content() {
        IconButton(onClick = { onClose(false) }) {
            ComposableSingletonsSelectEquipmentAssetKt.closeIcon()
        }
    }
}
