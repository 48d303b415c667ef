/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.sydenex.android.cep.myCoke.view.home.pairDispenser

class PairDispenserTroubleshootingFragmentDirections {
    companion object
}
