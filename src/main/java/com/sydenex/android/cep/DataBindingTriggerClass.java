package com.sydenex.android.cep;

import androidx.databinding.BindingBuildInfo;

/**
 * A dummy class used to trigger DataBinding generation.
 */

@BindingBuildInfo
public class DataBindingTriggerClass {
}
