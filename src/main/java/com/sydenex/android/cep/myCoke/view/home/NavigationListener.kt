/*
 * Declares NavigationListener, an interface with no members.
 */
package com.sydenex.android.cep.myCoke.view.home

interface NavigationListener
