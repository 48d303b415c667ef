/*
 * Empty holder class whose only member is a bare companion object.
 */
package com.sydenex.android.cep.thirsty.view.est

class EquipmentDetailFragmentDirections {
    companion object
}
