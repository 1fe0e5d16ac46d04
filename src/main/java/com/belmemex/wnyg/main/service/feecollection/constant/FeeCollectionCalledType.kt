package com.belmemex.wnyg.main.service.feecollection.constant

/**
 * The steps of a fee-collection task: itemValue is the task item's value, typeCode the task type
 * a finished step submits as progress.
 */
enum class FeeCollectionCalledType {
    WX_SMS, RING_UP, FACE_TO_FACE, RESERVE_NEXT, LEADER_ASSIST, SPECIAL_APPLY, MARK_LAWYER,
    POSTED_NOTICE, TAKE_LEGA, MARK_REASON, FOLLOW_PROGRESS;

    val itemValue: String get() = name
    val typeCode: String get() = name
}
