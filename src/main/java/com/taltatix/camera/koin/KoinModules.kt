/*
 * Registers a Koin module that supplies the equipment-list and statistic view models, each built
 * with a no-argument constructor.
 */
package com.taltatix.camera.koin

import com.taltatix.camera.feature.LiveEquipmentListViewModel
import com.taltatix.camera.feature.statistic.LiveStatisticViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel {
        LiveEquipmentListViewModel()
    }

    viewModel {
        LiveStatisticViewModel()
    }
}
