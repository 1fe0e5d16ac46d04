/*
 * Serializable, read-only record that describes one vehicle and the owner it belongs to.
 */
package com.belmemex.wnyg.entity.car.response

import java.io.Serializable

class CarPortCarInfoBean(
    val carBrand: String?,
    val carColor: String?,
    val carSeries: String?,
    val licencePlate: String?,
    //车牌类型 01-小型汽车
    val licencePlateType: String?,
    val ownerId: String?,
) : Serializable
