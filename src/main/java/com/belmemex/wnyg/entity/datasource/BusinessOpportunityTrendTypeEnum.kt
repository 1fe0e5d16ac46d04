package com.belmemex.wnyg.entity.datasource

/*
动态类型[0新增商机基础信息 1修改商机基础信息 2新增跟进记录 3删除跟进记录 4新增费用记录 5修改费用记录 6删除费用记录 7费用报销 8新增附件 9删除附件 10认领 11转派 12指派 13移入公海 14商机变更状态 15申请延长保护期 16申请提交立项 17延长保护期审核通过 18立项通过 19延长保护期审核驳回 20立项驳回 21新增商机联系人 22商机被关注 23商机被取消关注]
 */
enum class BusinessOpportunityTrendTypeEnum(val code: Int, val content: String) {
    /**
     * 新增
     */
    ADD_BASE_INFO(0, "新增商机基础信息"), UPDATE_BASE_INFO(1, "修改商机基础信息"),

    ADD_PROGRESS_RECORD(2,"新增跟进记录"),
    DEL_PROGRESS_RECORD(3,"删除跟进记录"),

    /**
     * Code 7, reimbursement, is grouped with the cost-record codes.
     */
    ADD_COST_RECORD(4,"新增费用记录"), UPDATE_COST_RECORD(5,"修改费用记录"), DEL_COST_RECORD(6,"删除费用记录"), COST_EXPENSES_RECORD(7,"费用报销"),

    ADD_FILE(8,"新增附件"),
    DEL_FILE(9,"删除附件"),

    CLAIM(10,"认领"),
    TRANSFER(11,"转派"),
    APPOINT(12,"指派"),
    PUBLIC(13,"移入公海"),

    CHANGE_STATE(14,"商机变更状态"),

    APPLY_EXTEND(15,"申请延长保护期"),
    APPLY_COMMIT(16,"申请提交立项"),

    APPLY_EXTEND_PASS(17,"延长保护期审核通过"),
    APPLY_COMMIT_PASS(18,"立项通过"),

    APPLY_EXTEND_REJECT(19,"延长保护期审核驳回"),
    APPLY_COMMIT_REJECT(20,"立项驳回"),

    ADD_CONTACTS(21,"新增商机联系人"),

    /**
     * Codes run 0 to 23 with no gaps and match the list above. A new entry needs an unused code.
     */
    CARED(22, "商机被关注"),
    UN_CARED(23, "商机被取消关注");
}
