/*
 * Declares the review form route: packageName goes in the path, and the initial rating, initial
 * text, review id and edit flag go in the query. The query arguments fall back to 0, null, null
 * and false when absent. The companion builds a concrete route.
 */
package app.navigation4

import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.ui.screen2.RouteDefinition
import java.net.URLEncoder

/**
 * The review form of an app: the rating and text it opens with, and for an edit the review's id.
 */
class SendReviewDestination private constructor() : RouteDefinition(
    "sendReview/{packageName}?initialRating={initialRating}&initialText={initialText}&reviewId={reviewId}&isEdit={isEdit}",
    args = listOf(
        navArgument("packageName") { type = NavType.StringType },
        navArgument("initialRating") { type = NavType.IntType; defaultValue = 0 },
        navArgument("initialText") { type = NavType.StringType; nullable = true },
        navArgument("reviewId") { type = NavType.StringType; nullable = true },
        navArgument("isEdit") { type = NavType.BoolType; defaultValue = false },
    ),
) {
    // buildRoute fills every query argument. For example, ("org.demo", 4, "Good app", false, "")
    // yields sendReview/org.demo?initialRating=4&initialText=Good+app&reviewId=&isEdit=false. Only
    // the text is encoded, and URLEncoder turns its space into a plus sign.
    companion object {
        @JvmField
        val instance = SendReviewDestination()

        /** The text travels URL-encoded; the screen decodes it. */
        @JvmStatic
        fun buildRoute(packageName: String, initialRating: Int, initialText: String, isEdit: Boolean, reviewId: String) =
            "sendReview/$packageName?initialRating=$initialRating&initialText=${URLEncoder.encode(initialText, "UTF-8")}" +
                "&reviewId=$reviewId&isEdit=$isEdit"
    }
}
