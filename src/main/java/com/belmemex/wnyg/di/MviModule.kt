package com.belmemex.wnyg.di

import com.pelmeza.basecore.config.Settings
import com.taltatix.quality.feature.taskcache.QualityTaskCacheUseCase
import com.belmemex.wnyg.db.StaffDatabase
import org.koin.dsl.module

/**
 * What the get() calls of the modules in AppModules ask for and no other definition gives: the
 * DAOs of the one database, the quality task cache use case and the account that SessionState
 * reads.
 */
val MviModule = module {
    single { get<StaffDatabase>().equipmentDao() }
    single { get<StaffDatabase>().engineerManageTaskDao() }
    single { get<StaffDatabase>().engineerManageDefectDao() }
    single { get<StaffDatabase>().engineerManageQuestionTypeDao() }
    single { get<StaffDatabase>().qualityTaskDao() }
    single { get<StaffDatabase>().qualityTaskPointCacheDao() }
    single { get<StaffDatabase>().inventoryTaskStockCacheDao() }
    single { get<StaffDatabase>().qualityV2TaskItemDao() }
    single { get<StaffDatabase>().qualityV2TaskAddressItemDao() }
    single { get<StaffDatabase>().qualityV2TaskAddressPointItemDao() }
    single { get<StaffDatabase>().qualityInternalTaskFormDao() }
    factory { QualityTaskCacheUseCase(get(), get(), get()) }
    single { Settings.Account }
}
