package com.sydenex.android.cep.base.infrastructure.components

/**
 * Type of the text field
 */
enum class TextFieldType {

    /**
     * Represents Filled text field type
     */
    Filled,

    /**
     * Represents Outlined text field type
     */
    Outlined
}
