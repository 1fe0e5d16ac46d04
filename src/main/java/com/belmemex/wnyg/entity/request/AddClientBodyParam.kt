/*
 * Holds one client request body as mutable Serializable properties, with paired values grouped in
 * nested Serializable data classes. Most fields start as empty strings, empty lists or empty
 * nested objects. floorRange and clientTags start as null. clear() resets a subset of these fields
 * in place on the same instance.
 */
package com.belmemex.wnyg.entity.request

import java.io.Serializable

class AddClientBodyParam : Serializable {

    var uuid: String = ""
    var ageRange: AgeRange = AgeRange()
    var archType: List<String> = emptyList()
    var archsqureRange: ArchsqureRange = ArchsqureRange()
    var businessId: List<String> = emptyList()
    var clientLevel: String = ""
    /**
     * This is the only non-empty string default, but clear() sets it to "" rather than back to
     * this value.
     */
    var clientStatus: String = "流通"
    var comeFrom: String = ""
    var communityId: List<String> = emptyList()
    var communityType: String = ""
    var decorationLevel: List<String> = emptyList()
    var description: String = ""
    var direction: List<String> = emptyList()
    var districtId: List<String> = emptyList()
    var fromPipe: String = ""
    var gender: String = ""
    var leasePayWay: List<String> = emptyList()
    var name: String = ""
    var payWay: List<String> = emptyList()
    var phone: String = ""
    var phoneAttr: String = ""
    var priceRange: PriceRange = PriceRange()
    var purpose: String = ""
    var rentPriceRange: RentPriceRange = RentPriceRange()
    var structure: Structure = Structure()
    var supporting: List<String> = emptyList()
    var type: String = ""
    /**
     * Both start null, so the ?. calls in clear() do nothing until these are assigned.
     */
    var floorRange: FloorRange? = null
    var clientTags: ClientTags? = null

    data class AgeRange(
        var f: String? = null,
        var t: String? = null
    ) : Serializable

    /**
     * These range classes use val, so a value can be replaced as a whole but not changed in place,
     * unlike AgeRange and FloorRange.
     */
    data class ArchsqureRange(val f: String? = null, val t: String? = null) : Serializable
    data class ClientTags(
        var a: Boolean = false,
        var e: Boolean = false,
        var s: Boolean = false,
        var u: Boolean = false
    ) : Serializable

    data class FloorRange(
        var f: String? = null,
        var t: String? = null
    ) : Serializable

    data class PriceRange(val f: String? = null, val t: String? = null) : Serializable
    data class RentPriceRange(val f: String? = null, val t: String? = null) : Serializable
    data class Structure(
        var c: C? = null,
        var r: C? = null,
        var t: C? = null,
        var w: C? = null,
        var y: C? = null
    ) : Serializable {

        data class C(
            var f: String?,
            var t: String?
        ) : Serializable

    }

    /**
     * Resets lists to empty, strings to "", flags to false and range values to null. uuid, name,
     * phone, the ids, the price and area ranges, and the other structure entries keep their
     * values.
     */
    fun clear(){
        // Only structure.w is reset, and only when it is non-null; it keeps its object with both
        // values nulled.
        structure.w?.f = null
        structure.w?.t = null
        floorRange?.f = null
        floorRange?.t = null
        ageRange.f = null
        ageRange.t = null
        decorationLevel = emptyList()
        direction = emptyList()
        supporting = emptyList()
        communityType = ""
        archType = emptyList()
        clientTags?.a = false
        clientTags?.e = false
        clientTags?.s = false
        clientTags?.u = false

        clientStatus = ""
        description = ""
    }


}
