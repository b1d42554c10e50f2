/*
 * Draws the main screen's sidebar area, but only when the window width is a MediumWidth. It keeps
 * drawerOpen in step with a derived shouldShowSidebar state built over the current back stack
 * entry. It launches a SyncEffect for the current entry and, while the drawer is closed, passes
 * sidebarVisible, a slide-and-fade enter transition, a slide-and-fade exit transition and a
 * ScreenContent lambda to an animated container. All state lives in the MutableState objects
 * handed in, so the caller owns it and sees every write made here.
 */
package app.navigation4;

import app.actions.ScreenContent;
import ads.AdsLambda;
import animation.EnterExitTransitions;
import animation.EnterTransition;
import animation.ExitTransition;
import animation.Slide;
import animation.TransitionData;
import animationcore.AnimationSpecs;
import animationcore.Easing;
import animationcore.Easings;
import animationcore.SpringSpec;
import animationcore.TweenSpec;
import collections.Unit;
import composables.ComposableLambdas;
import functions.Function2;
import helpers.HeaderBuilder;
import lambdas.IntLambda;
import navigation.NavBackStackEntry;
import navigation.NavController;
import platform.CompositionLocals;
import runtime.Composables;
import runtime.Composer;
import runtime.Composers;
import runtime.Empty;
import runtime.MutableState;
import runtime.ProvidableCompositionLocal;
import runtime.State;
import app.theme.MediumWidth;
import app.theme.WindowSizeConfig;
import unit.Density;
import util.ComposeUtils;
import wrappers.LambdaWrapper;

/**
 * The six fields are fixed at construction and read again on every recomposition, so the caller
 * must pass the same state objects each time for remembered values to stay valid.
 */
public final class MainScreenContent implements Function2 {
        public final WindowSizeConfig state;
        public final NavController navController;
        public final MutableState drawerOpen;
        public final MutableState sidebarVisible;
        public final MainViewModel callbacks;
        public final MutableState selectedTab;

        public MainScreenContent(WindowSizeConfig state, NavController navController, MutableState drawerOpen, MutableState sidebarVisible, MainViewModel callbacks, MutableState selectedTab) {
            this.state = state;
            this.navController = navController;
            this.drawerOpen = drawerOpen;
            this.sidebarVisible = sidebarVisible;
            this.callbacks = callbacks;
            this.selectedTab = selectedTab;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changed) {
            // The body runs unless the low two bits of changed equal 2 and the composer reports
            // that it may skip; in that case skipToGroupEnd keeps the previous output.
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                // Any width other than MediumWidth draws nothing and writes no state.
                if (this.state.width instanceof MediumWidth) {
                    NavController navController = this.navController;
                    MutableState currentEntry = HeaderBuilder.currentEntryState(navController, composer);

                    // Each startReplaceGroup must be closed by the end(false) that follows it;
                    // dropping or reordering one of the pairs would misalign remembered values
                    // between compositions.
                    composer.startReplaceGroup(-1749318168);
                    Object remembered = composer.rememberedValue();
                    Empty empty = Composers.EMPTY;
                    // EMPTY marks a slot with nothing stored yet, so the derived state is created
                    // on the first composition and reused afterwards; this remember has no key, so
                    // it keeps the currentEntry state object it was first built with.
                    if (remembered == empty) {
                        remembered = Composables.derivedStateOf(new AdsLambda(
                                currentEntry,
                                26
                        ));
                        composer.updateRememberedValue(remembered);
                    }
                    State shouldShowSidebar = (State) remembered;
                    composer.end(false);

                    // update drawerOpen based on shouldShowSidebar
                    boolean shouldShow = ((Boolean) shouldShowSidebar.getValue()).booleanValue();
                    MutableState drawerOpen = this.drawerOpen;
                    // Sets drawerOpen to true when the sidebar should show and it is closed; it
                    // closes the drawer only when the sidebar should not show and the drawer is
                    // open.
                    if (shouldShow && !((Boolean) drawerOpen.getValue()).booleanValue()) {
                        drawerOpen.setValue(true);
                    } else if (!shouldShow && ((Boolean) drawerOpen.getValue()).booleanValue()) {
                        drawerOpen.setValue(false);
                    }

                    // side effect keyed on the current back stack entry
                    NavBackStackEntry entry = (NavBackStackEntry) currentEntry.getValue();
                    composer.startReplaceGroup(-1749304978);
                    boolean drawerChanged = composer.changed(drawerOpen);
                    Object rememberedEffect = composer.rememberedValue();
                    // The effect lambda is rebuilt on the first composition or when
                    // composer.changed reports a different drawerOpen object, so the lambda always
                    // holds the current drawerOpen.
                    if (drawerChanged || rememberedEffect == empty) {
                        rememberedEffect = new SyncEffect(shouldShowSidebar, drawerOpen, null);
                        composer.updateRememberedValue(rememberedEffect);
                    }
                    Function2 effect = (Function2) rememberedEffect;
                    composer.end(false);
                    Composables.launchedEffect(composer, entry, effect);

                    // Everything below runs only while drawerOpen is false, and it reads the value
                    // after the sync above in the same pass.
                    if (!((Boolean) drawerOpen.getValue()).booleanValue()) {
                        final boolean sidebarShown = ((Boolean) this.sidebarVisible.getValue()).booleanValue();

                        ProvidableCompositionLocal localDensity = CompositionLocals.LocalDensity;
                        // The enter slide offset is the LocalDensity density passed through
                        // roundToInt.
                        final int enterOffsetPx = ComposeUtils.roundToInt(((Density) composer.consume(localDensity)).getDensity());
                        Easing slideEasing = Easings.FastOutSlowInEasing;
                        // The enter slide lasts 300 ms from time 0 with FastOutSlowIn easing.
                        TweenSpec enterSlideSpec = AnimationSpecs.tween(300, 0, slideEasing, 2);
                        IntLambda enterOffset = new IntLambda(enterOffsetPx, 3);
                        LambdaWrapper enterSlideOffset = new LambdaWrapper(enterOffset, 19);
                        // static reads that trigger class initialization
                        SpringSpec defaultSpring = EnterExitTransitions.defaultSpring;
                        Object noEnter = EnterTransition.none;
                        Slide enterSlide = new Slide(enterSlideOffset, enterSlideSpec);
                        TransitionData enterData = new TransitionData(null, enterSlide, null, null, false, null, 61);
                        EnterTransition slideIn = new EnterTransition(enterData);
                        // fadeInDuration plus fadeInDelay is always 300, so the fade in ends with
                        // the 300 ms slide: if adjustDuration(300) returned 90, the fade would
                        // start at 90 ms and run for 210 ms.
                        int fadeInDuration = 300 - HeaderBuilder.adjustDuration(300);
                        int fadeInDelay = HeaderBuilder.adjustDuration(300);
                        Easing fadeInEasing = Easings.LinearOutSlowInEasing;
                        final EnterTransition enter = slideIn.plus(EnterExitTransitions.fadeIn(
                                new TweenSpec(fadeInDuration, fadeInDelay, fadeInEasing), 2));

                        // LocalDensity is read a second time for the exit offset; both reads
                        // happen in the same composition, so the two offsets match.
                        final int exitOffsetPx = ComposeUtils.roundToInt(((Density) composer.consume(localDensity)).getDensity());
                        TweenSpec exitSlideSpec = AnimationSpecs.tween(300, 0, slideEasing, 2);
                        IntLambda exitOffset = new IntLambda(exitOffsetPx, 4);
                        LambdaWrapper exitSlideOffset = new LambdaWrapper(exitOffset, 20);
                        // static read that triggers class initialization
                        Object noExit = ExitTransition.none;
                        Slide exitSlide = new Slide(exitSlideOffset, exitSlideSpec);
                        TransitionData exitData = new TransitionData(null, exitSlide, null, null, false, null, 61);
                        ExitTransition slideOut = new ExitTransition(exitData);
                        // The exit fade starts at 0 and lasts adjustDuration(300), while the exit
                        // slide runs the full 300 ms; with the 90 ms example, the content would be
                        // fully faded after 90 ms while it is still sliding.
                        int fadeOutDuration = HeaderBuilder.adjustDuration(300);
                        Easing fadeOutEasing = Easings.FastOutLinearInEasing;
                        final ExitTransition exit = slideOut.plus(EnterExitTransitions.fadeOut(
                                new TweenSpec(fadeOutDuration, 0, fadeOutEasing), 2));

                        MainViewModel callbacks = this.callbacks;
                        MutableState selectedTab = this.selectedTab;

                        // The container takes sidebarShown, the enter and exit transitions built
                        // above and the ScreenContent lambda, which rememberComposableLambda keeps
                        // under a fixed key; a new ScreenContent is built with navController,
                        // callbacks and selectedTab on each pass.
                        androidx.compose.animation.a_2.d(sidebarShown, null, enter, exit, null,
                                ComposableLambdas.rememberComposableLambda(
                                        -508716435,
                                        composer,
                                        new ScreenContent(5, navController, callbacks, selectedTab)
                                ),
                                composer, 1572864, 18);
                    }
                }
            } else {
                composer.skipToGroupEnd();
            }
        }
}
