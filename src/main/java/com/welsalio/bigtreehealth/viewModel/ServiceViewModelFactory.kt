/*
 * Supplies ServiceVM to a ViewModelProvider, built with the Application given at construction; any
 * other requested class throws IllegalArgumentException.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ServiceViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // This also passes when a supertype of ServiceVM is requested, which keeps the cast
            // below sound.
            modelClass.isAssignableFrom(ServiceVM::class.java) -> {
                ServiceVM(application) as T
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }


    }
}
