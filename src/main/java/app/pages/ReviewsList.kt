/*
 * Lays out the paged reviews in a LazyColumn, one column per review. The like and dislike buttons
 * show a filled arrow for the user's own reaction and a hollow one otherwise, followed by the
 * count.
 */
package app.pages

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.models.Reaction
import app.models.Review

/** The paged reviews: nickname, stars, text, the author's answer and the like/dislike counts. */
@Composable
fun ReviewsList(modifier: Modifier, reviews: LazyPagingItems<Any>, authorName: String, onLike: (Review) -> Unit, onDislike: (Review) -> Unit) {
    LazyColumn(modifier) {
        // Reading reviews[index] both returns the item and tells paging which position is shown,
        // which triggers loading of further pages.
        items(reviews.itemCount) { index ->
            val review = reviews[index] as? Review ?: return@items
            Column(Modifier.padding(vertical = 8.dp)) {
                // A rate of 0 shows no stars, and a negative rate makes repeat throw
                // IllegalArgumentException.
                Text(review.nickname + "  " + "★".repeat(review.rate))
                Text(review.text)
                // An empty answer hides the line; when shown, it is indented 16 dp.
                if (review.answer.isNotEmpty()) Text(authorName + ": " + review.answer, Modifier.padding(start = 16.dp))
                Row {
                    TextButton({ onLike(review) }) { Text((if (review.userReaction == Reaction.LIKE) "▲ " else "△ ") + review.likes) }
                    TextButton({ onDislike(review) }) { Text((if (review.userReaction == Reaction.DISLIKE) "▼ " else "▽ ") + review.dislikes) }
                }
            }
        }
    }
}
