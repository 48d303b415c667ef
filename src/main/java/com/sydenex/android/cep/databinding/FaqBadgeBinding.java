package com.sydenex.android.cep.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Marks this layout's binding as a ViewBinding; it declares no members.
 */
public final class FaqBadgeBinding implements ViewBinding {

}
