/*
 * Selects a value from its input according to kind: a state property, a reducer-built copy, a
 * doubled number, a normalized char or Unit. Each branch casts p1 with as, so passing a kind whose
 * expected type does not match the input throws ClassCastException.
 */
package resetpassword

import chars.normalizeChar
import contact.ContactFormState
import feedback.FeedbackState
import models.EntryAction
import models.EntryRow
import models.WrappedValue
import profile.ProfileFormState
import report.ReportFormState
import signup.SignUpState
import syntax.ReducerContext

internal class PropertyMapper(
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as ResetPasswordState).isSubmitting
        1 -> (p1 as EntryRow).entry.label
        2 -> (p1 as SignUpState).email
        3 -> (p1 as SignUpState).password
        4 -> (p1 as ProfileFormState).address
        5 -> (p1 as ProfileFormState).phone
        // Kinds 6 and 7 do the same thing: an input of 21 gives 42.
        6 -> (p1 as Int) * 2
        7 -> (p1 as Int) * 2
        8 -> (p1 as ProfileFormState).firstName
        9 -> (p1 as ProfileFormState).lastName
        10 -> normalizeChar(p1 as Char)
        11 -> normalizeChar(p1 as Char)
        12 -> (p1 as FeedbackState).subject
        13 -> (p1 as FeedbackState).message
        14 -> (p1 as FeedbackState).lines
        15 -> (p1 as FeedbackState).isSending
        // True when at least one line has non-blank text
        16 -> (p1 as FeedbackState).lines.any { it.isNotBlank() }
        // The category is wrapped in WrappedValue, not returned bare as in the other property
        // branches.
        17 -> WrappedValue((p1 as FeedbackState).category)
        18 -> (p1 as FeedbackState).isSent
        // Kinds 19 to 22 read the FeedbackState out of a ReducerContext and return a changed copy,
        // for use as reducers.
        19 -> ((p1 as ReducerContext<*>).state as FeedbackState).copy(isSent = true)
        20 -> ((p1 as ReducerContext<*>).state as FeedbackState).copy(isSent = false)
        21 -> ((p1 as ReducerContext<*>).state as FeedbackState).copy(failure = null, isSending = true)
        22 -> ((p1 as ReducerContext<*>).state as FeedbackState).copy(isSending = false)
        // Kinds 23 and 25 only check the input type and return Unit.
        23 -> {
            p1 as EntryRow
            Unit
        }
        24 -> (p1 as ContactFormState).name
        25 -> {
            p1 as EntryAction
            Unit
        }
        26 -> (p1 as ContactFormState).message
        27 -> (p1 as ContactFormState).subject
        // Any kind not matched above, including negative ones, reads details from a
        // ReportFormState.
        28 -> (p1 as ContactFormState).email
        else -> (p1 as ReportFormState).details
    }
}
