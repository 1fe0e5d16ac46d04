package com.belmemex.wnyg.entity.response

//任务合同计划详情
class FeeCollectionCompanyTaskPlanDetailBean(
        val contractReturnedPlanVo: FeeCollectionCompanyTaskPlanListBean?,
        val reportRecordVos : List<FeeCollectionCompanyTaskPlanRecordBean>?
)
