package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.cleaning

/**
 * Rows of the cleaning list: one title row per task group, followed by that group's task rows.
 */
internal sealed class DispenserCleaningModel {

    internal data class DispenserCleaningTitleModel(
        val id: Int,
        val title: String
    ) : DispenserCleaningModel()

    internal data class DispenserCleaningTaskModel(
        val id: Int,
        val text: String,
        val checked: Boolean,
        val overdue: Boolean,
        val username: String,
        val pdfUrl: String,
        val videoUrl: String
    ) : DispenserCleaningModel()


}
