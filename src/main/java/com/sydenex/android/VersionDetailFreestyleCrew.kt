/*
 * Declares a public singleton object with no members, state or behavior.
 */
package com.sydenex.android

public object VersionDetailFreestyleCrew
