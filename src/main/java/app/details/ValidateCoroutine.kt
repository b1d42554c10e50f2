package app.details

import app.core.reduce
import app.models.UserProfile
import app.mvi.StoreSyntax
import app.state.ValueReducer

/**
 * Puts each [UserProfile] it receives into the [DetailProjection] state.
 */
class ValidateCoroutine(
    private val collector: StoreSyntax<DetailProjection>
) {
    /**
     * Every received profile is reduced, including repeats of the same profile.
     */
    suspend operator fun invoke(profile: UserProfile) {
        collector.reduce(ValueReducer(profile, 10))
    }
}
