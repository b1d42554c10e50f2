package app.pages

import J2.K
import android.support.v4.media.session.b_2
import app.errors.toAppError
import app.install.AppListLambda

/**
 * Loads the app for pageId, runs the install step on pageFlow, records the app id and refreshes
 * state, then runs the review reaction step; each step's exception becomes an error result.
 */
internal suspend fun PageViewModel.savePageCoroutine(scope: P2.i_2, pageFlow: Of.b_2) {
    with(scope) {
        val app = remoteSource.getApp(pageId).a()
        val installResult = try {
            pageFlow.K(AppListLambda(app, 4))
            O2.b_2(Unit)
        } catch (e2: Exception) {
            b_2.K(e2)
            val pt = e2.toAppError()
            O2.a_2(pt)
        }
        // A failed result stops the block here
        installResult.a()
        pageState.appId = app.id
        pageState.refresh()

        // Reached only if the install step succeeded, so appId is already set.
        val refreshResult = try {
            pageFlow.K(ReviewReactionHandler(this@savePageCoroutine, 2))
            O2.b_2(Unit)
        } catch (e2: Exception) {
            b_2.K(e2)
            val pt = e2.toAppError()
            O2.a_2(pt)
        }
        refreshResult.a()
    }
}
