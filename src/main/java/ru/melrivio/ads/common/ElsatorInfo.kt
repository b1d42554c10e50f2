package ru.melrivio.ads.common

/**
 * Source is fixed to elsator by default; placement and publisher ids use -1 when not given.
 */
data class ElsatorInfo(
    override var id: String = "",
    override val adNumber : Int? = null,
    override var adType: String = "",
    override val source: String = "elsator",
    override val extra: String,
    override var bid: String?,
    var placementId: Int = -1,
    var publisherId: Int = -1,
    val creativeId: Int,
    val impressionId: String,
    val instreamType: String? = null
): Info
