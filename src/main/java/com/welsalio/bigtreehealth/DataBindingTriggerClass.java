package com.welsalio.bigtreehealth;

import androidx.databinding.BindingBuildInfo;

/**
 * This class is used as a marker for triggering the initialization of the Data Binding library.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {
}
