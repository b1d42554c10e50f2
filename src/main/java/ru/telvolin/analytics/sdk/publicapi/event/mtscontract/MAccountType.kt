package ru.telvolin.analytics.sdk.publicapi.event.mtscontract

sealed class MAccountType private constructor(val value: String?) {
    /**
     * Nullable stands for an unknown account role; there is no Custom variant.
     */
    class Nullable : MAccountType(null)

    /**
     * Лицевой счет является основным
     * в расходной части ЛС (возможности пополнения через ЛС других номеров),
     * а также в баллах ПК
     * (при единой лояльной программе возможность предоставления услуг по номерам внутри ЛС)
     */
    class Parent : MAccountType("master")

    /**
     * Лицевой счет является дополнительным
     * в расходной части ЛС (возможности пополнения через ЛС других номеров),
     * а также в баллах ПК (при единой лояльной программе возможность предоставления услуг по номерам внутри ЛС)
     */
    class Child : MAccountType("slave")
}
