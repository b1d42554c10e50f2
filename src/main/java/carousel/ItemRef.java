package carousel;

/**
 * Reference variant for an Item; getValue returns this inner field for it.
 */
public final class ItemRef extends Reference {
    public final Item inner;

    public ItemRef(Item item) {
        this.inner = item;
    }
}
