/*
 * Builds BabyVM instances for a ViewModelProvider, passing along the stored Application.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BabyViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(BabyVM::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // The check above passes only for BabyVM or one of its supertypes, so this cast holds.
        @Suppress("UNCHECKED_CAST")
        return BabyVM(application) as T
    }

}
