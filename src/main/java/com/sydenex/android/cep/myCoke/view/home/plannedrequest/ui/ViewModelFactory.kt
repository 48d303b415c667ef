/*
 * A top-level function value, each call of which builds a new PlannedRequestViewModelFactory.
 */
package com.sydenex.android.cep.myCoke.view.home.plannedrequest.ui

import shared.PlannedRequestViewModelFactory

internal val ViewModelFactory: () -> PlannedRequestViewModelFactory = { PlannedRequestViewModelFactory() }
