/*
 * Builds BluVM instances for a ViewModelProvider, passing along the stored Application.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BlueViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(BluVM::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // The check above passes only for BluVM or one of its supertypes, so this cast holds.
        @Suppress("UNCHECKED_CAST")
        return BluVM(application) as T
    }

}
