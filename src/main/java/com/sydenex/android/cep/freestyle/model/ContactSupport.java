/*
 * Read-only pair of flags for phone support and team email, both false by default.
 */
package com.sydenex.android.cep.freestyle.model;

public class ContactSupport {
    private boolean supportPhone;
    private boolean teamEmail;

    public boolean isSupportPhone() {
        return supportPhone;
    }

    public boolean isTeamEmail() {
        return teamEmail;
    }
}
