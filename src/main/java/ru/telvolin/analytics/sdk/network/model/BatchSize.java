package ru.telvolin.analytics.sdk.network.model;

/**
 * Количество событий в одной пачке.
 */
public enum BatchSize {

    /**
     * Одно событие в пачке.
     */
    SINGLE(1),

    /**
     * 10 событий в одной пачке.
     */
    BASIC(10),

    /**
     * 30 событий в одной пачке.
     */
    LARGE(30);

    /**
     * The number of events in one batch. It is fixed per constant: SINGLE is 1, BASIC is 10 and
     * LARGE is 30.
     */
    private final int count;

    BatchSize(int count) {
        this.count = count;
    }

    /**
     * Вернуть числовое значение размера пачки.
     *
     * @return числовое значение размера пачки
     */
    public final int getCount() {
        return count;
    }
}
