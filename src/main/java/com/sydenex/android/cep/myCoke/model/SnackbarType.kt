/*
 * Lists the kinds of snackbar, each paired with a fixed index from 0 to 3.
 */
package com.sydenex.android.cep.myCoke.model

enum class SnackbarType(val index: Int) {
    EASYORDER(0),
    ERROR(1),
    SUCCESS(2),
    INFORMATION(3);
}
