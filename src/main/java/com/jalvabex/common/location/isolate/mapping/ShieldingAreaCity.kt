/*
 * Holds one shielded city name, which stays null unless set.
 */
package com.jalvabex.common.location.isolate.mapping

data class ShieldingAreaCity(
    var city: String? = null,
)
