/*
 * Mutable holder of nullable string identifiers plus a name and code, all unset until a caller
 * assigns them.
 */
package com.belmemex.wnyg.entity.request

class GetHouseGenerateCodeParam {
    var areaId:String?=null
    var buildingId:String?=null
    var code:String?=null
    var communityId:String?=null
    var floorId:String?=null
    var formatId:String?=null
    var name:String?=null
    var projectId:String?=null
    var staffId:String?=null
    var unitId:String?=null
}
