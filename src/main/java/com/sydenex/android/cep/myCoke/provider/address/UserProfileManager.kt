/*
 * Keeps process-wide lists of persona labels and outlet names, rebuilds them from an outlets
 * response, and derives a user type string from them. updateFromOutlets clears both lists and
 * collects each recognised persona once. It also records the names of outlets whose personas match
 * none of the three labels, then passes the resulting type to FullStoryManager. getUserType and
 * the has/is checks read only userPersonas, so their answers reflect the last update, and before
 * any update they yield "unAuth".
 */
package com.sydenex.android.cep.myCoke.provider.address

import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.provider.fullstory.FullStoryManager
import com.sydenex.android.cep.myCoke.model.OutletV2
import com.sydenex.android.loggingsdk.util.LogUtil

object UserProfileManager {

    var userPersonas: MutableList<String> = mutableListOf()
    var outletNames: MutableList<String> = mutableListOf()

    fun updateFromOutlets(getOutletResult: OutletResponse.OutletsV2) {
        this.userPersonas.clear()
        this.outletNames.clear()

        getOutletResult.outletDetail.outlets.forEach { outlet: OutletV2 ->
            val personas = outlet.customerPersona
            // This flag stays true only when the outlet has a non-null persona list containing
            // none of the three labels; an outlet with a null list adds neither personas nor a
            // name.
            var isParty = true
            personas?.let {
                if (personas.contains(Constants.fsOrderingLabel)) {
                    addPersona(Constants.fsOrderingLabel)
                    isParty = false
                }
                if (personas.contains(Constants.ddcoLabel)) {
                    addPersona(Constants.ddcoLabel)
                    isParty = false
                }

                if (personas.contains(Constants.equipmentServiceLabel)) {
                    addPersona(Constants.equipmentServiceLabel)
                    isParty = false
                }

                if (isParty) {
                    outletNames.add(outlet.outletName ?: "parts")
                }
            }
        }
        FullStoryManager.getSharedInstance().setUserType(getUserType())
    }

    /**
     * JvmName keeps this property's getter from clashing on the JVM with the getUserType()
     * function.
     */
    @get:JvmName("userTypeValue")
    val userType: String
        get() = getUserType()

    fun getUserType(): String {
        // The combined case must be checked first. For example, personas [ddco, equipment service]
        // give myCokeVersion;thirstyName, [ordering] gives myCokeVersion alone, and an empty list
        // gives "unAuth".
        val userType = when {
            isMyCoke2AndThirsty() -> {
                Constants.myCokeVersion + ";" + Constants.thirstyName
            }
            hasMyCoke2Persona() -> {
                Constants.myCokeVersion
            }
            hasThirstyPersona() -> {
                Constants.thirstyName
            }
            else -> {
                "unAuth"
            }
        }
        LogUtil.i("User Type : $userType")
        return userType
    }

    fun hasOutletNames(): Boolean {
        return outletNames.isNotEmpty()
    }

    private fun hasDdcoPersona(): Boolean {
        return userPersonas.contains(Constants.ddcoLabel)
    }

    private fun hasOrderingPersona(): Boolean {
        return userPersonas.contains(Constants.fsOrderingLabel)
    }

    fun hasMyCoke2Persona(): Boolean {
        return hasOrderingPersona() || hasDdcoPersona()
    }

    fun isMyCoke2AndThirsty() : Boolean {
        return hasMyCoke2Persona() && hasThirstyPersona()
    }

    fun hasThirstyPersona(): Boolean {
        return userPersonas.contains(Constants.equipmentServiceLabel)
    }

    private fun addPersona(value: String) {
        // This keeps each label at most once, even when several outlets share it.
        if (!userPersonas.contains(value)) {
            userPersonas.add(value)
        }
    }
}
