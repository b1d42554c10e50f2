package ru.melrivio.ads.rewarded

import androidx.annotation.Keep

/**
 * What the user earned by watching a rewarded ad: its type and amount (1 when not given).
 */
@Keep
data class Reward(val type: String, val amount: Int = 1)
