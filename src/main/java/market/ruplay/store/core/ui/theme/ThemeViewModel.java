/*
 * Android ViewModel that keeps a theme repository, builds a theme state object from a
 * ThemeFlowBlock when constructed, then starts a ThemeIntentBlock on itself; a() exposes that
 * state.
 */
package market.ruplay.store.core.ui.theme;

import androidx.lifecycle.ViewModel;

import bb.f_2;

import data.ThemeRepository;

import de.b_2;
import de.c_2;

import fe.n_2;

import j9.r_2;

import le.e_2;

import state.ThemeFlowBlock;
import state.ThemeIntentBlock;
import state.ThemeState;

public final class ThemeViewModel extends ViewModel implements c_2 {
    public final ThemeRepository repository;
    public final n_2 themeState;

    public ThemeViewModel(ThemeRepository repository) {
        this.repository = repository;
        // This is assigned before the intent block starts, so that block, which receives this view
        // model, can already see themeState.
        this.themeState = (n_2) e_2.K0(this, new ThemeState((f_2) e7.c_2.y1(new ThemeFlowBlock(this, null))), null, 6);
        r_2.i1(this, new ThemeIntentBlock(this, null));
    }

    @Override
    public final b_2 a() {
        // Returns the object built in the constructor, typed as b_2 to satisfy c_2.
        return this.themeState;
    }
}
