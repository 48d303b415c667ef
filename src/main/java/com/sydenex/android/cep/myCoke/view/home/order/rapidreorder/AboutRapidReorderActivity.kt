package com.sydenex.android.cep.myCoke.view.home.order.rapidreorder

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException; the list items
 * read it while composing.
 */
lateinit var viewModel: AboutRapidReorderViewModel
