package app.store.data;

/** Runs one of the DAO's relation fetches for a batch of keys. */
public final class BatchLoadDispatcher implements qc.c_2 {
    /**
     * Selects which fetch runs: 0 screenshots, 1 compilations, 2 rates, 3 own rates, anything else
     * the full relation fetch.
     */
    public final int kind;
    public final AppStatusDao owner;

    public BatchLoadDispatcher(AppStatusDao owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Each branch fills the given map in place; the returned value is the same shared constant in
     * every case.
     */
    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        s.e_2 map = (s.e_2) arg;
        switch (kind) {
            case 0:
                this.owner.fetchScreenshots(map);
                return collections.A_2.a;
            case 1:
                this.owner.fetchCompilations(map);
                return collections.A_2.a;
            case 2:
                this.owner.fetchRates(map);
                return collections.A_2.a;
            case 3:
                this.owner.fetchOwnRates(map);
                return collections.A_2.a;
            default:
                this.owner.fetchAppRelations(map);
                return collections.A_2.a;
        }
    }
}
