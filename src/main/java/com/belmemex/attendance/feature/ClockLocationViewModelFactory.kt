/*
 * Supplies a LocationViewModel from Koin each time it is invoked, resolved against the given
 * ViewModelStoreOwner with the stored qualifier and parameters passed through as they are.
 */
package com.belmemex.attendance.feature

import androidx.lifecycle.ViewModelStoreOwner
import com.taltatix.baseui.comm.LocationViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ClockLocationViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LocationViewModel {
    override fun invoke(): LocationViewModel =
        owner.getViewModel(qualifier, LocationViewModel::class, parameters)
}
