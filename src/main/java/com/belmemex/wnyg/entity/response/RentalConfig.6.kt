package com.belmemex.wnyg.entity.response

// Rental configuration options; Common holds the option lists.
data class RentalConfig(
    private val bargainType: List<RentalConfig.BargainType>? = null,
    private val comeFrom: List<String>? = null,
) {
    data class Common(
        private val acArchType: List<String>,
        private val acClientStatus: List<String>,
        private val acCommunityType: List<String>,
        private val acLeasePayWay: List<String>,
        private val acPayWay: List<String>,
        private val announcementStatus: List<String>,
        private val applyStatus: List<String>,// 申请状态(看房申请)
        private val approveStatus: List<String>,
        private val archSquareRange: List<ArchSquareRange>, // 建筑面积段位
        private val archStructure: List<String>,
        private val archType: List<String>,
        private val asSaleStatus: List<String>,
        private val balconyAdd: List<String>,
        private val bargainArea: List<String>,
        private val bargainCodeType: List<String>, // 成交编号修改类型
        private val bargainComeFrom: List<String>,
        private val bargainDateType: List<String>,// 日期变更(成交)
        private val bargainRequired: List<RentalConfig.BargainRequired>, // 业绩流程条件(签字成交)
        private val bargainSaleType: List<String>, // 业绩分组(签字成交)
        private val bargainSponsorType: List<RentalConfig.BargainSponsorType>,// 签字业绩(接待或发起)
        private val bargainStatus: List<String>, // 成交状态(看房申请)
        private val bargainStatusNew: List<String>,
        private val bargainType: List<String>,
        private val basicSalaryApproveStatus: List<String>,// 底薪审批状态
        private val basicSalaryDateType: List<RentalConfig.BasicSalaryDateType>, // 日期变更(底薪)
        private val basicSalaryPayStatus: List<String>, // 发放状态
        private val basicSalaryWorkStatus: List<String>, // 出勤状态
        private val callObj: List<String>,
        private val category: List<String>,
        private val clientBrainPower: List<String>, // 客源智力
        private val clientDateType: List<RentalConfig.ClientDateType>, // 日期变更(客源)
        private val clientReportType: List<Any>,
        private val clientScheduleType: List<RentalConfig.ClientScheduleType>, // 流程类型(客源)
        private val clientStatus: List<String>,
        private val clientSupporting: List<String>, // 客源配套
        private val clientTags: List<String>, // 客源标签
        private val clientTraceType: List<RentalConfig.ClientTraceType>, // 跟进类型(客源)
        private val clientTraceTypeUpgrade: List<RentalConfig.ClientTraceTypeUpgrade>, // 跟进类型(客源)
        private val clockStatus: List<String>,
        private val comeFrom: List<String>,
        private val decorationLevel: List<String>, // 装修程度(配置)
        private val depositCodeType: List<String>,
        private val depositDateType: List<String>,
        private val depositSaleType: List<String>,
        private val depositStatus: List<String>,
        private val direction: List<String>,
        private val ecArchType: List<String>,
        private val ecClientStatus: List<String>,
        private val ecCommunityType: List<String>,
        private val ecLeasePayWay: List<String>,
        private val ecPayWay: List<String>,
        private val esSaleStatus: List<String>,
        private val exceptedTime: List<String>,
        private val facilityType: List<String>,
        private val fields: RentalConfig.Fields, // 判断字段
        private val floorRange: List<RentalConfig.FloorRange>, // 楼层范围
        private val gasSupply: List<String>,
        private val hallAdd: List<String>,
        private val heatingSupply: List<String>,
        private val keyApproveStatus: List<RentalConfig.KeyApproveStatu>, // 钥匙审批 钥匙
        private val keyCodeType: List<RentalConfig.KeyCodeType>, // 编号变更(钥匙)
        private val keyDateType: List<RentalConfig.KeyDateType>, // 日期变更(钥匙)
        private val keyOperatorType: List<String>, // 领用信息
        private val keyStatus: List<String>, // 钥匙状态
        private val kitchenAdd: List<String>,
        private val leasePayWay: List<String>,
        private val level: List<String>,
        private val liftNumberAdd: List<String>,
        private val onlyApproveStatus: List<String>,
        private val onlyApproveStatusNew: List<String>,
        private val onlyDateType: List<RentalConfig.OnlyDateType>, // 日期变更(独家)
        private val onlyStatus: List<RentalConfig.OnlyStatu>, // 审核状态(独家)
        private val ownershipType: List<String>,
        private val ownershipYear: List<String>,
        private val payWay: List<String>,
        private val purpose: List<String>,
        private val rentPriceUpgrade: List<RentPriceUpgrade>, // 租赁价格修改
        private val roomAdd: List<String>,
        private val roomRange: List<String>,
        private val saleStatus: List<String>,
        private val scheduleDateType: List<RentalConfig.ScheduleDateType>,
        private val scheduleType: List<RentalConfig.ScheduleType>, // 流程类型(流程)
        private val seeHouseTime: List<String>,
        private val sourceBrainPower: List<String>, // 房源智力
        private val sourceCredit: List<String>,
        private val sourceDateType: List<RentalConfig.SourceDateType>,// 日期变更(房源)
        private val sourceOnlyHouse: List<String>, // 独家房源
        private val sourceReportType: List<String>,
        private val sourceSalePrice: List<RentalConfig.SourceSalePrice>,
        private val sourceSalePriceSingle: List<RentalConfig.SourceSalePriceSingle>,
        private val sourceSalePriceUpgrade: List<RentalConfig.SourceSalePriceUpgrade>,
        private val sourceScheduleType: List<RentalConfig.SourceScheduleType>, // 流程类型(流程)
        private val sourceTaxDate: List<String>,
        private val sourceTraceType: List<RentalConfig.SourceTraceType>,
        private val specialType: List<String>,
        private val supporting: List<String>, // 房源配套
        private val tags: List<String>, // 外网房源标签
        private val toiletAdd: List<String>,
        private val traceObj: List<String>,
        private val traceOrganization: List<String>,
        private val traceStatus: RentalConfig.TraceStatus,
        private val traceType: List<RentalConfig.TraceType>,
        private val trailClientTraceType: List<RentalConfig.TrailClientTraceType>, // 重点跟进
        private val trailSourceTraceType: List<RentalConfig.TrailSourceTraceType>, // 重点跟进
        private val type: List<String>,
        private val warrantAllStatus: List<String>, // 状态(权证)
        private val warrantDate21c: List<RentalConfig.WarrantDate21c>, // 日期变更(权证)
        private val warrantDateCommon: List<RentalConfig.WarrantDateCommon>, // 日期变更(权证)
        private val warrantSearch: List<RentalConfig.WarrantSearch>, // 权证查询
        private val warrantStatus: List<String>
    )

}
