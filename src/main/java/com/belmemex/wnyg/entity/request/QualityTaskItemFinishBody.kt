/*
 * Holds lineValue plus point group and task point ids; only lineValue can change after
 * construction.
 */
package com.belmemex.wnyg.entity.request

class QualityTaskItemFinishBody constructor(var lineValue: String?, val pointGroupId: String?, val taskPointId: String?)
