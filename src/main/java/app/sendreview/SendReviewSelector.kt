/*
 * Packs many unrelated one-argument functions into one class, and the constructor Int chooses
 * which branch runs. Input and output are untyped, so each branch casts its argument, and a
 * mismatched argument fails with ClassCastException. Kinds 0 to 5 and 12 to 14 read or copy screen
 * states, and 7 to 11 map option enums to fixed Ints. Higher kinds configure builders; branches 19
 * and 20 create further instances of this class for nested setup.
 */
package app.sendreview

import common.describe
import content.ContentEntry
import app.data.VariantBase
import app.data.VariantOne
import app.data.VariantTwo
import app.data.VariantTwoBase
import io.ktor.http.ContentType
import java.util.concurrent.TimeUnit
import app.models.CompilationsShowcase
import options.ChoiceOption
import options.OptionItem
import options.SwitchOption
import options.ToggleOption
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import overview.OverviewState
import screens.ChoiceOptionMappings
import screens.ToggleOptionMappings

/** Several small lambdas in one class; [kind] picks the one that runs. */
class SendReviewSelector(val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // The rate is exposed as a Float, so 3 becomes 3.0f.
            0 -> (o as SendReviewState).rate.toFloat()
            1 -> (o as SendReviewState).text
            2 -> (o as SendReviewState).maxTextLength
            3 -> (o as SendReviewState).isSending
            // Kinds 4 and 5 read the state through the Orbit SimpleContext and return copies with
            // isSending switched, leaving every other field as it is.
            4 -> ((o as SimpleContext<*>).state as SendReviewState).copy(isSending = true)
            5 -> ((o as SimpleContext<*>).state as SendReviewState).copy(isSending = false)
            6 -> describe(o as OptionItem)
            // Each of the first two ChoiceOption ordinals maps to its own fixed Int; any other
            // ordinal throws NoWhenBranchMatchedException.
            7 -> {
                val option = o as ChoiceOption
                when (option.ordinal) {
                    0 -> 2131886675
                    1 -> 2131886199
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // The ChoiceOptionMappings array is indexed by ordinal, so only the option whose
            // mapped value is 2 yields an Int and all others yield null.
            8 -> {
                val option = o as ChoiceOption
                // Only one of the options has a description.
                when (ChoiceOptionMappings.`$SwitchMap$options$ChoiceOption`[option.ordinal]) {
                    2 -> 2131886200
                    else -> null
                }
            }
            // Kinds 9 and 10 follow kind 7 for SwitchOption and ToggleOption: ordinals 0 and 1
            // each give a fixed Int, and others throw.
            9 -> {
                val option = o as SwitchOption
                when (option.ordinal) {
                    0 -> 2131886523
                    1 -> 2131886522
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            10 -> {
                val option = o as ToggleOption
                when (option.ordinal) {
                    0 -> 2131886140
                    1 -> 2131886142
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // This works like kind 8, but matches the mapped value 1 in ToggleOptionMappings.
            11 -> {
                val option = o as ToggleOption
                // Only one of the options has a description.
                when (ToggleOptionMappings.`$SwitchMap$options$ToggleOption`[option.ordinal]) {
                    1 -> 2131886141
                    else -> null
                }
            }
            // Kinds 12 to 14 mirror kinds 4 and 5 for OverviewState: loading on, loading off, and
            // clearing the failure.
            12 -> ((o as SimpleContext<*>).state as OverviewState).copy(isLoading = true)
            13 -> ((o as SimpleContext<*>).state as OverviewState).copy(isLoading = false)
            14 -> ((o as SimpleContext<*>).state as OverviewState).copy(failure = null)
            15 -> (o as CompilationsShowcase).id
            16 -> (o as ContentEntry).id
            17 -> {
                val builder = o as Tc.i_2
                builder.c = true
                Unit
            }
            18 -> {
                val config = o as Eb.N_2
                // Thirty seconds converts to 30000 ms, and that same value goes both to Eb.N_2.a
                // and into config.a.
                val timeout: Long = TimeUnit.SECONDS.toMillis(30L)
                Eb.N_2.a(timeout)
                config.a = timeout
                Unit
            }
            19 -> {
                val config = o as Gb.b_2
                // A new SendReviewSelector(20) is passed to Bf.d_2.d. The result goes through
                // Qb.j_2 and is added to config.b together with the JSON content type.
                val json = Bf.d_2.d(SendReviewSelector(20))
                Rb.d_2.a
                val contentType = ContentType.Application.Json
                val converter = Qb.j_2(json)
                val matcher = if (contentType == ContentType.Application.Json) Gb.i_2.b else ads.parse.Y0_2(contentType, 7)
                config.b.add(Gb.a_2(converter, contentType, matcher))
                Unit
            }
            // Sets several Boolean fields on the builder, then builds a module from two
            // registrations: VariantTwoBase with SendReviewSelector(21) and VariantBase with
            // SendReviewSelector(22). Those two branches return the VariantTwo and VariantOne
            // serializers.
            20 -> {
                val builder = o as Tc.i_2
                builder.a = true
                builder.d = true
                builder.n = true
                builder.o = true
                builder.e = false
                builder.p = false
                builder.c = true
                val current = builder.q
                val moduleBuilder = E.A_2()
                val variantTwoBuilder = J2.m_2(VariantTwoBase::class)
                variantTwoBuilder.m(SendReviewSelector(21))
                variantTwoBuilder.i(moduleBuilder)
                val variantOneBuilder = J2.m_2(VariantBase::class)
                variantOneBuilder.m(SendReviewSelector(22))
                variantOneBuilder.i(moduleBuilder)
                val module = E.A_2(
                    moduleBuilder.c as HashMap<*, *>,
                    moduleBuilder.d as HashMap<*, *>,
                    moduleBuilder.e as HashMap<*, *>,
                    moduleBuilder.a as HashMap<*, *>,
                    moduleBuilder.f as HashMap<*, *>,
                    moduleBuilder.b,
                )
                Vc.g_2.a
                // Combines the existing module with the new polymorphic one.
                val combined = E.A_2()
                // The previous builder.q is written into combined first and the new module second,
                // and the merged result then replaces builder.q.
                current.k(combined)
                module.k(combined)
                builder.q = E.A_2(
                    combined.c as HashMap<*, *>,
                    combined.d as HashMap<*, *>,
                    combined.e as HashMap<*, *>,
                    combined.a as HashMap<*, *>,
                    combined.f as HashMap<*, *>,
                    combined.b,
                )
                Unit
            }
            21 -> VariantTwo.serializer()
            22 -> VariantOne.serializer()
            23 -> {
                val config = o as Hb.i_2
                config.c = Af.z_2(ea.l_2(21))
                config.d = 1
                Unit
            }
            // Kinds 24 and 26 return iterators over their argument, and kind 27 is a null test
            // that returns a Boolean.
            24 -> (o as yc.i_2<*>).iterator()
            25 -> g.f_2.e.invoke()
            26 -> (o as Iterable<*>).iterator()
            27 -> o == null
            // Kind 28 and any kind not listed, including negative values, all reach the same
            // yd.d_2() call.
            28 -> yd.d_2()
            else -> yd.d_2()
        }
    }
}
