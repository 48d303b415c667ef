/*
 * Declares an empty interface, so implementers take on no required members.
 */
package com.sydenex.android.cep.thirsty.view.est.history

interface ServiceTicketHistoryDataSourceable {
}
