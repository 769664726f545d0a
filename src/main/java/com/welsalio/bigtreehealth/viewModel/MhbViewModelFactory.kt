/*
 * Supplies MhbVM to a ViewModelProvider with the Application; any requested class that is neither
 * MhbVM nor one of its supertypes throws IllegalArgumentException.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MhbViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MhbVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MhbVM(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
