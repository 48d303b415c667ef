package com.sydenex.android.azure.b2c.loader

/**
 * This is abstract class for showing/hiding the loader
 *
 * @constructor Create empty Azure loader
 */
abstract class AzureLoader {

    /**
     * Show loader
     *
     */
    abstract fun show()

    /**
     * Hide loader
     *
     */
    abstract fun hide()

    /**
     * Change state
     *
     * @param state new state of the loader
     */
    abstract fun changeState(state: Boolean)
}
