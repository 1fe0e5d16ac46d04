/*
 * Exposes three DAOs, for task items, task address items and task address point items, as storage,
 * config and router; ProviderHolder keeps one implementation.
 */
package com.taltatix.quality.provider

import com.taltatix.quality.dao.QualityV2TaskAddressItemDao
import com.taltatix.quality.dao.QualityV2TaskAddressPointItemDao
import com.taltatix.quality.dao.QualityV2TaskItemDao

interface ServiceProvider {
    /**
     * 缓存
     */
    val storage: QualityV2TaskItemDao

    val config: QualityV2TaskAddressItemDao

    val router: QualityV2TaskAddressPointItemDao

}
