/*
 * Mutable holder of fifteen supplier and provider slots; none is set here, so each stays null
 * until assigned, and AppComponent hands it to its PageFactory instances.
 */
package app.sources;

import app.di.ClientProvider;
import app.di.RepositoryProvider;
import app.di.StoreProvider;
import app.util.Supplier;

public final class ModuleFields {
    public SourceProvider providerA;
    public Supplier providerB;
    public RepositoryProvider providerC;
    public Supplier providerD;
    public StoreProvider providerE;
    public ClientProvider factoryF;
    public Supplier providerG;
    public Supplier providerH;
    public Supplier providerI;
    public Supplier providerJ;
    public Supplier providerK;
    public Supplier providerL;
    public Supplier providerM;
    public Supplier providerN;
    public Supplier providerO;
}
