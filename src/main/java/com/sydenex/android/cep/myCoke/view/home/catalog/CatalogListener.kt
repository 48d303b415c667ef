/*
 * Declares an empty listener type that the adapter stores through setListener.
 */
package com.sydenex.android.cep.myCoke.view.home.catalog

interface CatalogListener
