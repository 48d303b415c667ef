package com.sydenex.android.cep;

/**
 * Empty; the setVariable implementations use literal variable IDs instead.
 */
public class BR {
}
