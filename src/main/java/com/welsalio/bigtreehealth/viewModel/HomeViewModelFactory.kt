/*
 * Supplies HomeVM to ViewModelProvider, passing in the stored Application because HomeVM's only
 * constructor needs one.
 */
package com.welsalio.bigtreehealth.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HomeViewModelFactory(private val application: Application) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for HomeVM or any supertype of it; any other class falls through to the
        // exception.
        if (modelClass.isAssignableFrom(HomeVM::class.java)) {
            return HomeVM(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
