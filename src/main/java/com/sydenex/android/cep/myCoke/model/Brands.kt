package com.sydenex.android.cep.myCoke.model

/**
 * Pairs two Brand lists, brandsAuth and brandsUnauth, and neither has a default.
 */
data class Brands(val brandsAuth: List<Brand>, val brandsUnauth: List<Brand>)
