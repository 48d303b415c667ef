package com.sydenex.android.cep.thirsty.view.est.common

import android.text.TextUtils

object ServiceValidater {

    /**
     * It handles email validation pattern.
     */
    private val emailPattern = "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{1,64}"

    /**
     * This method checks whether entered email address is valid.
     * @param email the email address.
     * @return true for valid and false for inValid email address .
     */
    fun isValidEmail(email: String): Boolean {
        return !(email.contains(" ") || !isValidEmailPattern(email))
    }

    /**
     * This method checks whether entered name has an allowed length (1 to 9 for the thirsty flow, otherwise 1 to 65).
     * @param name the name string.
     * @param isThirstyFlow is it the thirsty flow.
     * @return true if the name length is within the allowed range. Otherwise false.
     */
    fun isValidNameLength(name: String,isThirstyFlow:Boolean): Boolean {
        // Both bounds are inclusive. In the thirsty flow 9 characters pass and 10 fail, and an
        // empty name always fails.
        val length:Int =if(isThirstyFlow) 9 else 65
        return name.length <=length  && name.length >= 1
    }

    /**
     * This method checks whether entered phone number is valid.
     * @param number the phone number as "String".
     * @return true for valid and false for inValid phone number.
     */
    fun isValidPhoneNumber(number: String): Boolean {
        // The number must be exactly ten digit characters, so "555-123-4567" or a leading "+"
        // fails.
        return number.length == 10 && TextUtils.isDigitsOnly(number)
    }

    /**
     * This method checks whether entered email address matches the valid email pattern.
     * @param email the email string.
     * @return true if entered email String matches the valid email pattern. Otherwise false.
     */
    private fun isValidEmailPattern(email: String): Boolean {
        return email.matches(emailPattern.toRegex())
    }
}
