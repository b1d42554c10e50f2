package sources

/** What a pay deeplink was made for (a product's or an application's purchase), carried back with the deeplink. */
abstract class PaymentMethodState
