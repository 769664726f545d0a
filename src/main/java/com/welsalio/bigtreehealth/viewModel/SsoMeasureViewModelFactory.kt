/*
 * Supplies SsoMeasureVM to a ViewModelProvider, built with the Application given at construction;
 * any other requested class throws IllegalArgumentException.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SsoMeasureViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // This is true for SsoMeasureVM or any of its supertypes, so the unchecked cast holds.
            modelClass.isAssignableFrom(SsoMeasureVM::class.java) -> {
                SsoMeasureVM(application) as T
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }


    }
}
