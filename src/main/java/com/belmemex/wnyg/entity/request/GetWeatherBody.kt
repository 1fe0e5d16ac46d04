/*
 * Immutable latitude and longitude for a weather request, with an optional getIp.
 */
package com.belmemex.wnyg.entity.request

class GetWeatherBody (val latitude: Double, val longitude: Double, val getIp: String = "")
