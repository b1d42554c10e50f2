package ru.telvolin.analytics.sdk2.publicapi.event.ecommercecontract.g4;

/**
 * Names of GA4 ecommerce events. Each implementation below fixes one lowercase snake_case string
 * in its constructor and keeps no other state. So getValue never returns null, and two instances
 * of the same class always give equal strings. No class overrides equals, so compare getValue
 * results, not instances.
 */
public interface EcommerceGA4Name {
    /**Строковое имя события*/
    String getValue();

    final class AddToCart  implements EcommerceGA4Name{
        /** Событие срабатывает, когда посетитель добавляет товар в корзину*/
        private final String value;

        /**
         * The string is fixed here rather than passed in, so every AddToCart instance yields
         * exactly "add_to_cart".
         */
        public AddToCart() {
            this.value = "add_to_cart";
        }

        /**
         * Returns the constructor-set string; the field is final, so it cannot change after
         * construction.
         */
        @Override
        public String getValue() {
            return value;
        }
    }

    final class AddPaymentInfo implements EcommerceGA4Name {
        /** Событие срабатывает, когда посетитель завершил указание способа оплаты*/
        private final String value;

        public AddPaymentInfo() {
            this.value = "add_payment_info";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class ViewItem implements EcommerceGA4Name {
        /**
         * событие происходит, когда посетитель переходит на главную страницу продукта
         */
        private final String value;

        public ViewItem() {
            this.value = "view_item";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class SelectItem implements EcommerceGA4Name {
        /** Когда пользователь кликает/нажимает на товар из списка*/
        private final String value;

        public SelectItem() {
            this.value = "select_item";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class BeginCheckout implements EcommerceGA4Name {
        /** Событие срабатывает, когда посетитель начинает процесс оформления заказа*/
        private final String value;

        public BeginCheckout() {
            this.value = "begin_checkout";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class ViewCart implements EcommerceGA4Name {
        /** Когда корзина пользователя просмотрена*/
        private final String value;

        public ViewCart() {
            this.value = "view_cart";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class RemoveFromCart implements EcommerceGA4Name {
        /** Когда товар удаляется из корзины*/
        private final String value;

        public RemoveFromCart() {
            this.value = "remove_from_cart";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class ViewItemList implements EcommerceGA4Name {
        /** Посетитель переходит на страницу категорий или ее аналог*/
        private final String value;

        public ViewItemList() {
            this.value = "view_item_list";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class ViewPromotion implements EcommerceGA4Name {
        /** Посетитель видит элементы в рекламной кампании на странице*/
        private final String value;

        public ViewPromotion() {
            this.value = "view_item_promotion";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class SelectPromotion implements EcommerceGA4Name {
        /** Когда посетитель выбирает рекламную акцию*/
        private final String value;

        public SelectPromotion() {
            this.value = "select_promotion";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class AddToWishlist implements EcommerceGA4Name {
        /** Клик к wishlist - Отложить на потом. Виды кликов могут быть разные,
         * за Событие могут быть взяты любые, на ваш вкус*/
        private final String value;

        public AddToWishlist() {
            this.value = "add_to_wishlist";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    final class AddShippingInfo implements EcommerceGA4Name {
        /** Событие происходит когда посетитель ввел информацию о доставке*/
        private final String value;

        public AddShippingInfo() {
            this.value = "add_shipping_info";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * Its value "purchase" equals that of EcommerceUAName.Purchase; the two are told apart only by
     * type, not by string.
     */
    final class Purchase implements EcommerceGA4Name {
        /** Событие срабатывает, когда посетитель завершил процесс оформления заказа*/
        private final String value;

        public Purchase() {
            this.value = "purchase";
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * Its value "refund" equals that of EcommerceUAName.Refund, so the string alone does not
     * identify the contract.
     */
    final class Refund implements EcommerceGA4Name {
        /** Отправляет информацию, когда пользователь запрашивает возврат товаров*/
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
