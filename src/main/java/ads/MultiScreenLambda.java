/*
 * Replays one of eighteen two-argument composable calls, chosen by mode, using a captured target
 * object, a second captured object and one flag word. The general constructor takes the mode
 * directly, while the three-argument constructor fixes mode 4 for a ComposeScope and
 * NavController2 pair. Every branch casts target and content to the types its callee needs, sets
 * the lowest flag bit before Composables.updateChangedFlags, and returns Unit.
 */
package ads;

import A2.WelritecState;
import Bd.SideEffectsKt;
import Bf.ErrorMapper;
import Jf.ComposeScope;
import R.Composables;
import R.Composer;
import W5.TaskComposables;
import Y6.UpdateAppKt;
import Z.ComposableLambda;
import Zd.Startup;
import a.HeaderBuilder;
import android.support.v4.media.session.b_2;
import androidx.lifecycle.d0_2;
import app.update.UpdateViewModel;
import d2.NavController2;
import collections.Unit;
import app.filter.Modifier2;
import app.models.App;
import app.models.AppCardModel;
import app.models.AppSummary;
import app.models.SearchHistoryEntry;
import app.models.TaskState;
import io.ktor.utils.io.s_2;
import io.ktor.utils.io.v_2;
import app.ui4.JsonHelper;
import app.ui4.SearchUiKt;
import market.ruplay.store.views.PhotosViewerArgs;
import app.installer2.SettingsScreenState;
import app.installer2.SettingsViewModel;
import qc.ComposeCallback;
import qc.Function1;
import qc.Function2;

public final class MultiScreenLambda implements Function2 {

    /**
     * Values 0 to 16 select a specific branch; any other value falls into the default.
     */
    public final int mode;
    /**
     * Stored as Object, so its runtime type must match what the chosen branch casts to. For
     * example, mode 1 needs a TaskState, and modes 7, 16 and the default need a String.
     */
    public final Object target;
    /**
     * Second captured value. Depending on mode it is a callback, a Function1, a NavController2, a
     * ComposableLambda, a SettingsViewModel or an uncast Object.
     */
    public final Object content;
    /**
     * Single flag word shared by all branches; every branch adjusts it, and none forwards it raw.
     */
    public final int changedBits;


    /**
     * Casts the scope to d0_2 at construction, so a ComposeScope that is not a d0_2 fails here
     * with ClassCastException. Mode 4 later casts the stored value back to ComposeScope.
     */
    public MultiScreenLambda(ComposeScope composeScope, NavController2 navController2, int i) {
        this.mode = 4;
        this.target = (d0_2) composeScope;
        this.content = navController2;
        this.changedBits = i;
    }

    // mode selects the composable that is restarted with the captured arguments
    @Override // qc.Function2
    public final Object invoke(Object first_result, Object second_result) {
        int mode = this.mode;
        Composer composer = (Composer) first_result;
        // Cast once up front. Each branch then calls getClass or intValue on it, which throws
        // NullPointerException on null; the value is otherwise unused.
        Integer integer = (Integer) second_result;
        switch (mode) {
            case 0: {
                integer.getClass();
                // Setting the lowest bit first turns, for example, a stored 6 into 7 before the
                // update; all eighteen branches repeat this step.
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                Modifier2 modifier = (Modifier2) this.target;
                TaskComposables.showToolbar(modifier, (ComposeCallback) this.content, composer, changedFlags);
                break;
            }
            case 1: {
                integer.intValue();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                TaskComposables.showTaskContent((TaskState) this.target, (ComposeCallback) this.content, composer, changedFlags);
                break;
            }
            case 2: {
                integer.intValue();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                TaskComposables.showAppSummary((AppSummary) this.target, (ComposeCallback) this.content, composer, changedFlags);
                break;
            }
            case 3: {
                integer.intValue();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                SideEffectsKt.collectSideEffects((ComposeScope) this.target, (Function1) this.content, composer, changedFlags);
                break;
            }
            case 4: {
                integer.getClass();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                ComposeScope home = (ComposeScope) this.target;
                SideEffectsKt.observeNavigation(home, (NavController2) this.content, composer, changedFlags);
                break;
            }
            case 5: {
                integer.intValue();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                PhotosViewerArgs photosViewerArgs = (PhotosViewerArgs) this.target;
                HeaderBuilder.showPhotosViewer(photosViewerArgs, (NavController2) this.content, composer, changedFlags);
                break;
            }
            case 6: {
                integer.intValue();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                BannerAd2 bannerAd = (BannerAd2) this.target;
                ErrorMapper.showBannerAd(bannerAd, (ComposeCallback) this.content, composer, changedFlags);
                break;
            }
            case 7: {
                integer.getClass();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                // In this mode content, not target, supplies the lambda, and target is the message
                // String.
                ComposableLambda lambda = (ComposableLambda) this.content;
                ErrorMapper.showErrorMessage((String) this.target, lambda, composer, changedFlags);
                break;
            }
            case 8: {
                integer.intValue();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                App app2 = (App) this.target;
                b_2.b(app2, (Function1) this.content, composer, changedFlags);
                break;
            }
            case 9: {
                integer.getClass();
                int recomposeFlags = Composables.updateChangedFlags(this.changedBits | 1);
                // content is passed uncast, so for this mode showState receives whatever object
                // was captured.
                WelritecState.showState((Modifier2) this.target, this.content, composer, recomposeFlags);
                break;
            }
            case 10: {
                integer.getClass();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                Function1 function1 = (Function1) this.content;
                UpdateAppKt.showStartup((Startup) this.target, function1, composer, changedFlags);
                break;
            }
            case 11: {
                integer.getClass();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                Function1 function12 = (Function1) this.content;
                UpdateAppKt.showUpdate((UpdateViewModel) this.target, function12, composer, changedFlags);
                break;
            }
            case 12: {
                integer.intValue();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                WelritecState.showContent((Function1) this.target, (ComposeCallback) this.content, composer, changedFlags);
                break;
            }
            case 13: {
                integer.intValue();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                SearchUiKt.showAppCard((AppCardModel) this.target, (ComposeCallback) this.content, composer, changedFlags);
                break;
            }
            case 14: {
                integer.intValue();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                SearchUiKt.showHistoryEntry((SearchHistoryEntry) this.target, (ComposeCallback) this.content, composer, changedFlags);
                break;
            }
            case 15: {
                integer.intValue();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                // Both captured values are typed here: target as the screen state and content as
                // the view model.
                JsonHelper.showSettingsScreen((SettingsScreenState) this.target, (SettingsViewModel) this.content, composer, changedFlags);
                break;
            }
            case 16: {
                integer.intValue();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                s_2.d((String) this.target, (Function1) this.content, composer, changedFlags);
                break;
            }
            // Reached for mode 17 and any other unlisted value; target must then be a String and
            // content a ComposeCallback.
            default: {
                integer.intValue();
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                v_2.b((String) this.target, (ComposeCallback) this.content, composer, changedFlags);
                break;
            }
        }
        // Unit is returned whichever branch ran.
        return Unit.INSTANCE;
    }

    /**
     * General constructor. mode, not the argument types, decides how target and content are later
     * cast, so callers must pair them correctly.
     */
    public MultiScreenLambda(Object obj, Object obj2, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.content = obj2;
        this.changedBits = i;
    }
}
