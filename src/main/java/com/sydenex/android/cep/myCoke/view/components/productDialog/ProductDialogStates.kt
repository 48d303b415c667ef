/*
 * Request states that the view model posts to the dialog.
 */
package com.sydenex.android.cep.myCoke.view.components.productDialog

enum class ProductDialogStates {
    SUCCESS,
    PENDING,
    ERROR,
    UNAUTHENTICATED
}
