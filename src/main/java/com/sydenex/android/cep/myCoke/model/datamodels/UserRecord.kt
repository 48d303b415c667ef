/*
 * Immutable user record that pairs an Attributes value with id, name and contact strings, none of
 * which may be null.
 */
package com.sydenex.android.cep.myCoke.model.datamodels

data class UserRecord(
        val attributes: Attributes,
        val Id: String,
        val Name: String,
        val FirstName: String,
        val LastName: String,
        val Phone: String,
        val Email: String,
        val AzureSharedUser__c: String
)
