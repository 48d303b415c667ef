/*
 * Row types for a cleaning list: a title row holds a task group's id and heading, and a task row
 * holds one item's flags, note text and PDF and video links.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning

sealed class DispenserCleaningModel {

    data class DispenserCleaningTitleModel(
        val id: Int,
        val title: String
    ) : DispenserCleaningModel()

    data class DispenserCleaningTaskModel(
        val id: Int,
        val text: String,
        val checked: Boolean,
        val overdue: Boolean,
        val username: String,
        val pdfUrl: String,
        val videoUrl: String
    ) : DispenserCleaningModel()


}
