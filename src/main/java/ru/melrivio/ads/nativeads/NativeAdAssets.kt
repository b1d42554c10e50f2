package ru.melrivio.ads.nativeads

import androidx.annotation.Keep

/**
 * Данные, формируемые и необходимые для отображения нативной рекламы.
 * @param title Название рекламы.
 * @param domain Домен сайта.
 * @param age Возрастное оганичение
 * @param description Полное описание рекламы.
 * @param actionTitle Текста для кнопки действия (например: Подробнее).
 * @param warning Предупреждение.
 * @param sponsored Спонсор.
 * @param price Цена.
 * @param rating Рейтинг.
 * @param reviewCount Количество отзывов.
 * @param media Медиа изображения/видео.
 * @param image Изображение.
 * @param icon Иконка.
 * @param favicon Фавикон.
 */
@Keep
data class NativeAdAssets(
    val title: String?,
    val domain: String?,
    val age: String?,
    val description: String?,
    val actionTitle: String?,
    val warning: String?,
    val sponsored: String?,
    val price: String?,
    val rating: Float?,
    val reviewCount: String?,
    val media: NativeAdMedia?,
    val image: NativeAdImage?,
    val icon: NativeAdImage?,
    val favicon: NativeAdImage?
)
