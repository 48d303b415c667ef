/*
 * Holds length bounds and a whitelist pattern of allowed name characters; nothing in this class
 * applies them.
 */
package com.sydenex.android.cep.base.infrastructure.common;

public class NameValidation {
    public final int minLength = 5;
    public final int maxLength = 20;
    public final String namePattern = "^[ A-Za-z0-9äåéöüùûàâæçèêëïîôœß" +
            "ÄÅÉÖÜÙÛÀÂÆÇÈÊËÏÎÔŒ`‘'\\-—.\",()]*$";
}
