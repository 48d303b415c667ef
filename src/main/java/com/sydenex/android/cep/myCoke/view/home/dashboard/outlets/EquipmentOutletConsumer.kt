package com.sydenex.android.cep.myCoke.view.home.dashboard.outlets

// Callback that ignores the given value
object EquipmentOutletConsumer : (String) -> Unit {
    /**
     * Being an object, all callers share this one instance.
     */
    override fun invoke(it: String) {}
}
