/*
 * Captures a NavController2, review text, rating, title, anonymity flag, token,
 * ScreenshotSerializer, completion callback and a changed-flags word, so the same composable call
 * can be repeated with identical arguments. Each invoke receives a Composer and an Integer, passes
 * the captured values together with that Composer to s_2.c, and returns Unit.
 */
package app.sendreview;

import collections.Unit;
import composeruntime.Composables;
import composeruntime.Composer;
import functions.Function1;
import functions.Function2;
import io.ktor.utils.io.s_2;
import navigation.NavController2;

public final class ReviewSubmitFunction implements Function2 {

    public final NavController2 client;
    public final String reviewText;
    public final int rating;
    public final String title;
    public final boolean anonymous;
    public final String token;
    public final ScreenshotSerializer navigator;
    public final Function1 onComplete;
    /**
     * Changed-flags word; invoke sets its lowest bit before handing it to
     * Composables.updateChangedFlags, so flags 0 reaches that call as 1 and flags 6 as 7.
     */
    public final int flags;

    public ReviewSubmitFunction(NavController2 client, String reviewText, int rating, String title, boolean anonymous,
                                String token, ScreenshotSerializer navigator, Function1 onComplete, int flags) {
        this.client = client;
        this.reviewText = reviewText;
        this.rating = rating;
        this.title = title;
        this.anonymous = anonymous;
        this.token = token;
        this.navigator = navigator;
        this.onComplete = onComplete;
        this.flags = flags;
    }

    /**
     * The second argument is only cast to Integer, so anything else fails with ClassCastException;
     * its value never reaches s_2.c.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Unit unit;
        NavController2 client = this.client;
        String review = this.reviewText;
        int stars = this.rating;
        String name = this.title;
        boolean anonymous = this.anonymous;
        String sessionId = this.token;
        ScreenshotSerializer callback = this.navigator;
        Function1 onComplete = this.onComplete;
        unit = Unit.INSTANCE;
        // The Composer comes second to last and the recomputed flag word last, after the eight
        // captured values in field order.
        s_2.c(client, review, stars, name, anonymous, sessionId, callback, onComplete, composer, Composables.updateChangedFlags(this.flags | 1));
        return unit;
    }
}
