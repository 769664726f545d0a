/*
 * Creates PregnantVM with the Application for a ViewModelProvider; any requested class that is
 * neither PregnantVM nor one of its supertypes gets an IllegalArgumentException.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PregnantViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PregnantVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PregnantVM(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
