/*
 * Suspends until the owner's state matches StateCondition(2, null), then clears the target view's
 * tag in a finally block, so cancellation clears it as well.
 */
package app.core

import android.view.View
import app.flow2.firstMatching
import app.runtime.RuntimeOwner
import app.runtime.StateCondition

suspend fun clearTagCoroutine(owner: RuntimeOwner, target: View) {
        try {
            owner.state.firstMatching(StateCondition(2, null))
        } finally {
            // Clears only when the tag still names this owner, so a newer owner's tag survives.
            if (ViewTags.ownerOf(target) === owner) target.setTag(2131361899, null)
        }
    }
