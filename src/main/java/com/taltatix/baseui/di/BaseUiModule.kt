package com.taltatix.baseui.di

import com.taltatix.baseui.comm.CommonViewModel
import com.taltatix.baseui.comm.DepartmentViewModel
import com.taltatix.baseui.comm.LocationViewModel
import com.taltatix.baseui.comm.equip.EquipmentViewModel
import com.taltatix.baseui.comm.house.address.ChooseReportHouseListViewModel
import com.taltatix.baseui.comm.org.BusinessOpportunityOrgListViewModel
import com.taltatix.baseui.widget.address.ChooseAddressViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The view models the shared screens take from Koin (`by viewModel()`); the application loads this
 * module with its own.
 */
val BaseUiModule = module {
    viewModel { CommonViewModel() }
    viewModel { DepartmentViewModel() }
    viewModel { LocationViewModel() }
    viewModel { BusinessOpportunityOrgListViewModel() }
    viewModel { ChooseAddressViewModel() }
    viewModel { ChooseReportHouseListViewModel() }
    viewModel { EquipmentViewModel() }
}
