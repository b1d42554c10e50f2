/*
 * Holds the arguments of one of nine composable calls and replays that call when invoked with a
 * Composer and an Integer, returning Unit. The three constructors write their parameters into the
 * shared target, content and argument fields and the two int fields in different orders. Which
 * field feeds which callee parameter therefore depends on both the constructor used and mode. Each
 * branch sets the lowest bit of one stored int before handing it to
 * Composables.updateChangedFlags, and forwards the other stored int unchanged. The incoming
 * Integer is only cast and checked for null; its value is not used.
 */
package ads;

import A2.WelritecState;
import R.Composables;
import R.Composer;
import W5.TaskComposables;
import Z.ComposableLambda;
import android.support.v4.media.session.b_2;
import androidx.appcompat.app.a_2;
import com.bumptech.glide.d_2;
import d2.NavController2;
import collections.FunctionMarker;
import collections.Unit;
import app.filter.Modifier2;
import app.models.App;
import app.models.AppCardModel;
import app.models.NewsItem;
import app.models.TaskState;
import app.ui4.FlowOps;
import app.ui4.SearchUiKt;
import app.search.SearchAppsViewModel;
import qc.ComposeCallback;
import qc.Function1;
import qc.Function2;
import app.ui.screen2.RouteDefinition;

public final class ActionComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 7 each pick a specific call, and any other value falls to
     * the showRoute branch.
     */
    public final int mode;
    public final Object target;
    public final Object content;
    /**
     * Used as the flag word in most modes. In modes 3 and 6 it is instead forwarded as a plain int
     * argument, and changedBits2 supplies the flags.
     */
    public final int changedBits;
    public final Object argument;
    public final int changedBits2;


    /**
     * Puts the Object into argument and the callback into content, the layout modes 1, 2, 4 and 5
     * read. For example, mode 2 casts argument to App and content to ComposeCallback.
     */
    public ActionComposeLambda(Modifier2 modifier2, Object obj, ComposeCallback composeCallback, int i, int i2, int i3) {
        this.mode = i3;
        this.target = modifier2;
        this.argument = obj;
        this.content = composeCallback;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    /**
     * Stores the three Objects in target, content, argument order, matching modes 0 and 7 and the
     * default branch. In mode 0 both content and argument hold callbacks, with content passed
     * first.
     */
    public ActionComposeLambda(Object obj, Object obj2, Object obj3, int i, int i2, int i3) {
        this.mode = i3;
        this.target = obj;
        this.content = obj2;
        this.argument = obj3;
        this.changedBits = i;
        this.changedBits2 = i2;
    }

    /**
     * Fits modes 3 and 6, where i is a plain value and i2 is the flag word. The FunctionMarker
     * lands in argument, which those modes later cast to ComposableLambda or Function1.
     */
    public ActionComposeLambda(Modifier2 modifier2, Object obj, int i, FunctionMarker functionMarker, int i2, int i3) {
        this.mode = i3;
        this.target = modifier2;
        this.content = obj;
        this.changedBits = i;
        this.argument = functionMarker;
        this.changedBits2 = i2;
    }

    @Override // qc.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each cast assumes the constructor matched the mode. A mismatched object throws
        // ClassCastException here, not at construction.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing in 1 sets the lowest flag bit before the update, so a stored 4 becomes 5.
                // changedBits2 is passed on as is.
                int changedFlags = Composables.updateChangedFlags(this.changedBits | 1);
                ComposeCallback composeCallback2 = (ComposeCallback) this.argument;
                int i = this.changedBits2;
                TaskComposables.showTaskActions((TaskState) this.target, (ComposeCallback) this.content, composeCallback2, composer, changedFlags, i);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = Composables.updateChangedFlags(this.changedBits | 1);
                ComposeCallback composeCallback3 = (ComposeCallback) this.content;
                int i2 = this.changedBits2;
                a_2.g((Modifier2) this.target, (String) this.argument, composeCallback3, composer2, changedFlags2, i2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags3 = Composables.updateChangedFlags(this.changedBits | 1);
                ComposeCallback composeCallback4 = (ComposeCallback) this.content;
                int i3 = this.changedBits2;
                b_2.d((Modifier2) this.target, (App) this.argument, composeCallback4, composer3, changedFlags3, i3);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Flags come from changedBits2 here because changedBits is forwarded as the third,
                // plain int argument.
                int changedFlags4 = Composables.updateChangedFlags(this.changedBits2 | 1);
                ComposableLambda content = (ComposableLambda) this.argument;
                a_2.a((Modifier2) this.target, (java.util.List) this.content, this.changedBits, content, composer4, changedFlags4);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags5 = Composables.updateChangedFlags(this.changedBits | 1);
                ComposeCallback composeCallback5 = (ComposeCallback) this.content;
                int i4 = this.changedBits2;
                d_2.a((Modifier2) this.target, (AppCardModel) this.argument, composeCallback5, composer5, changedFlags5, i4);
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags6 = Composables.updateChangedFlags(this.changedBits | 1);
                ComposeCallback composeCallback6 = (ComposeCallback) this.content;
                int i5 = this.changedBits2;
                WelritecState.showNewsItem((Modifier2) this.target, (NewsItem) this.argument, composeCallback6, composer6, changedFlags6, i5);
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same swap as mode 3: changedBits2 is the flag word, and changedBits goes to
                // collectFlow as an ordinary int.
                int changedFlags7 = Composables.updateChangedFlags(this.changedBits2 | 1);
                int i6 = this.changedBits;
                Function1 function1 = (Function1) this.argument;
                FlowOps.collectFlow((Modifier2) this.target, (NavController2) this.content, i6, function1, composer7, changedFlags7);
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags8 = Composables.updateChangedFlags(this.changedBits | 1);
                SearchAppsViewModel searchAppsViewModel = (SearchAppsViewModel) this.argument;
                int i7 = this.changedBits2;
                // target must be a NavController2 and content a String in this mode, unlike the
                // Modifier2 targets of most other branches.
                SearchUiKt.showSearchScreen((NavController2) this.target, (String) this.content, searchAppsViewModel, composer8, changedFlags8, i7);
                break;
            // Any mode outside 0 to 7 lands here, so target must then be a RouteDefinition or the
            // cast throws.
            default:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changedFlags9 = Composables.updateChangedFlags(this.changedBits | 1);
                Boolean bool = (Boolean) this.argument;
                int i8 = this.changedBits2;
                FlowOps.showRoute((RouteDefinition) this.target, (Function1) this.content, bool, composer9, changedFlags9, i8);
                break;
        }
        // Every branch returns Unit, so callers get no result from the replayed call.
        return Unit.INSTANCE;
    }
}
