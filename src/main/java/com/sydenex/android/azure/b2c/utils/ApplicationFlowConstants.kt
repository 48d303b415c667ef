package com.sydenex.android.azure.b2c.utils

/**This object holds the log identifier format constants*/
object ApplicationFlowConstants {
    /**Application Flow folder name*/
    const val APP_FLOW_FOLDER_NAME: String = "AzureB2CApp"
    /**Application action start*/
    const val APPLICATION_STARTED: String = "Application Started"
    /**Operation request format*/
    const val OPERATION_REQUESTED: String = "%1\$s Operation Requested"
    /**Operation requested format*/
    const val REQUESTED: String = "%1\$s Requested"
    /**Operation success indicator format*/
    const val OP_SUCCESS: String = "%1\$s operation Completed Successfully"
    /**Operation Error indicator format*/
    const val OP_ERROR: String = "%1\$s operation Error"
    /**Screen Impression logger format*/
    const val SCREEN_DISPLAYED: String = "%1\$s Screen Displayed"
    /**Action format*/
    const val ACTION_IS: String = "Action is %1\$s"
    /**App Nickname*/
    const val APP: String = "App"
    /**User Nickname*/
    const val USER: String = "User"
    /**B2C SDK Nickname*/
    const val B2C_SDK: String = "Azure_SDK"
    /**NA_SDK Nickname*/
    const val NA_SDK: String = "NA_SDK"
}
