/*
 * Defines the fixed set of Universal Analytics ecommerce action names, with one small final class
 * per action implementing EcommerceUAName. Each class sets its string once in a no-argument
 * constructor and returns it unchanged from getValue. Callers pick an action by creating its class
 * and read the name through the interface. The strings keep their exact spelling and casing, such
 * as promoView and checkout_option.
 */
package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.ua;

public interface EcommerceUAName {

    /**
     * Returns the exact name string stored by the implementing class; no class here returns null
     * or an empty string.
     */
    String getValue();

    /**
     * Each instance is immutable, but two separate Add objects are not equal as objects because
     * equals is not overridden, so compare getValue results instead.
     */
    final class Add implements EcommerceUAName {
        /** Событие "добавление в корзину"*/
        private final String value;

        public Add() {
            this.value = "add";
        }

        @Override
        public String getValue() {
            return value;
        }
    }


    final class Remove implements EcommerceUAName {
        /** Событие "удаление из корзины"*/
        private final String value;

        public Remove() {
            this.value = "remove";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class Impressions implements EcommerceUAName {
        /** Событие "показы продуктов в листинге"*/
        private final String value;

        public Impressions() {
            this.value = "impressions";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class Click implements EcommerceUAName {
        /** Событие "клики по продуктам в листинге"*/
        private final String value;

        public Click() {
            this.value = "click";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class Detail implements EcommerceUAName {
        /** Событие "детальная страница продукта"*/
        private final String value;

        public Detail() {
            this.value = "detail";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class PromoView implements EcommerceUAName {
        /** Событие "показы продуктов в промоблоке"*/
        private final String value;

        public PromoView() {
            // The camelCase form is part of the value, so lowercasing it would produce a different
            // name.
            this.value = "promoView";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class PromoClick implements EcommerceUAName {
        /** Событие "клики по продуктам в промоблоке"*/
        private final String value;

        public PromoClick() {
            this.value = "promoClick";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class Checkout implements EcommerceUAName {
        /** Событие "корзина"*/
        private final String value;

        public Checkout() {
            this.value = "checkout";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class CheckoutOption implements EcommerceUAName {
        /** Событие "корзина, опции"*/
        private final String value;

        public CheckoutOption() {
            // Uses an underscore separator, unlike the camelCase promo names, so naming styles
            // differ within this set.
            this.value = "checkout_option";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class Purchase implements EcommerceUAName {
        /** Событие "оформление покупки"*/
        private final String value;

        public Purchase() {
            // This is the same string as the GA4 Purchase name, so the value alone does not show
            // which contract an event belongs to.
            this.value = "purchase";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class Refund implements EcommerceUAName {
        /** Событие "возврат"*/
        private final String value;

        public Refund() {
            this.value = "refund";
        }

        @Override
        public String getValue() {
            return value;
        }
    }
}
