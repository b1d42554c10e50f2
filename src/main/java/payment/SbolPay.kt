package payment

import com.bumptech.glide.d_2

/**
 * Оплата возможна через СберПей приложение
 *
 * @param[url] ссылка для оплаты через СберПей приложение
 */
data class SbolPay(
    val url: String
) : d_2()
