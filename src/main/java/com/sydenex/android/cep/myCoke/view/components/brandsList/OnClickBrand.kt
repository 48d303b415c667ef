/*
 * Callback a brand row invokes on tap; the brand may be null.
 */
package com.sydenex.android.cep.myCoke.view.components.brandsList

import com.sydenex.android.cep.myCoke.model.Brand

interface OnClickBrand {

    fun onClick(brand: Brand?)
}
