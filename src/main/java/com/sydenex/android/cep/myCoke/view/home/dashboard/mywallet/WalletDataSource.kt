/*
 * Interface with no members, which StorePaymentDataSource implements as a wallet data source.
 */
package com.sydenex.android.cep.myCoke.view.home.dashboard.mywallet

interface WalletDataSource
