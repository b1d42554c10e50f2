/*
 * Collects static helpers used across the app in one object: the list of route definitions,
 * hand-written composition functions (a remembered collapsing-toolbar state, a toolbar layout, a
 * Boolean crossfade and an image), error builders and JSON-array lookups for an expression
 * evaluator, mappings from payment errors and result codes to view and screen states, and
 * debug-mode detection plus a download notification. Each composition function follows the same
 * order: compute change bits from changed and defaults, then either call composer.P() to skip or
 * emit its node, then store a lambda in the scope from composer.t() so the call can be repeated
 * with the same inputs. The evaluator helpers send every failure through throwEvaluationError, so
 * all of them raise qa.j_2 with a "Failed to evaluate" message. The payment mappers share two
 * switch tables in MiscUtilsSwitchMaps, and the debug helpers share the debugModeChecked flag.
 */
package app.ui4

import app.ui.screen2.RouteDefinition
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils

import app.navigation4.CategoriesDestination
import app.navigation4.MainDestination
import app.navigation4.MoreDestination
import app.navigation4.UpdatesDestination

import org.json.JSONArray
import org.json.JSONObject

object MiscUtils {
    /**
     * Set to true by enableDebugModeIfNeeded before its checks run, so the device-name, manifest
     * and system-property probes happen at most once per process; this object never sets it back
     * to false.
     */
    @JvmField
    var debugModeChecked = false

    /**
     * Returns a new list on each call, always in this fixed order, with each destination taken
     * from its class's instance property.
     */
    @JvmStatic
    fun listDescriptors(): List<RouteDefinition> = listOf(
        MainDestination.instance,
        UpdatesDestination.instance,
        CategoriesDestination.instance,
        MoreDestination.instance
    )

    /**
     * On first composition the value from composer.K() equals R.l_2.a, so a new sf.i_2 is built
     * with Int.MAX_VALUE and handed to composer.f0; later compositions at the same position read
     * that stored object back, so callers keep one state across recompositions. The two W calls
     * pair with the two p(false) calls in reverse order and must stay balanced.
     */
    @JvmStatic
    fun rememberCollapsingToolbarState(composer: R.p_2): sf.i_2 {
        composer.W(-955586446)
        composer.W(-492369756)
        var remembered = composer.K()
        if (remembered === R.l_2.a) {
            remembered = sf.i_2(Int.MAX_VALUE)
            composer.f0(remembered)
        }
        composer.p(false)
        val state = remembered as sf.i_2
        composer.p(false)
        return state
    }

    /**
     * Drops the first argument, shown only as "<array>", and joins the rest with their toString:
     * name "getArrayString" with [array, 2L] gives "getArrayString(<array>, 2)". The list needs at
     * least one element, since subList(1, 0) throws; a one-element list gives "name(<array>, )".
     */
    @JvmStatic
    fun throwArrayArgumentError(name: String, message: String, arguments: List<Any?>): Nothing {
        val formatted = arguments.subList(1, arguments.size).joinToString(prefix = "$name(<array>, ", postfix = ")", separator = ", ") { "$it" }
        throwEvaluationError(formatted, message, null)
    }

    /**
     * Every evaluator error in this object ends here, so the message always reads "Failed to
     * evaluate [expression]. reason", with cause passed on when given.
     */
    @JvmStatic
    fun throwEvaluationError(expression: String, reason: String, cause: Exception?): Nothing =
        throw qa.j_2("Failed to evaluate [$expression]. $reason", cause)

    /**
     * For left 1L and right "a" the expression reads "1 <operator> 'a'" and the reason names both
     * types. Only Long, Double, Boolean, String, ta.b_2, ta.a_2, JSONObject and JSONArray are
     * mapped; any other operand, an Int included, makes the lookup itself throw qa.j_2 "Unable to
     * find type for ..." instead of the operator message.
     */
    @JvmStatic
    fun throwOperatorTypeError(operator: sa.E_2, left: Any, right: Any): Nothing {
        val formatted = "${left.describeValue()} $operator ${right.describeValue()}"
        // Comparing javaClass means two Long operands take this branch and report only the left
        // type, while a Long and a Double go to the else branch and name both.
        val typeDiff = if (left.javaClass == right.javaClass) {
            val leftType = when (left) {
                is Long -> qa.l_2.INTEGER
                is Double -> qa.l_2.NUMBER
                is Boolean -> qa.l_2.BOOLEAN
                is String -> qa.l_2.STRING
                is ta.b_2 -> qa.l_2.DATETIME
                is ta.a_2 -> qa.l_2.COLOR
                is JSONObject -> qa.l_2.DICT
                is JSONArray -> qa.l_2.ARRAY
                else -> throw qa.j_2("Unable to find type for " + left.javaClass.name, null)
            }
            leftType.b + " type"
        } else {
            val leftType = when (left) {
                is Long -> qa.l_2.INTEGER
                is Double -> qa.l_2.NUMBER
                is Boolean -> qa.l_2.BOOLEAN
                is String -> qa.l_2.STRING
                is ta.b_2 -> qa.l_2.DATETIME
                is ta.a_2 -> qa.l_2.COLOR
                is JSONObject -> qa.l_2.DICT
                is JSONArray -> qa.l_2.ARRAY
                else -> throw qa.j_2("Unable to find type for " + left.javaClass.name, null)
            }
            val rightType = when (right) {
                is Long -> qa.l_2.INTEGER
                is Double -> qa.l_2.NUMBER
                is Boolean -> qa.l_2.BOOLEAN
                is String -> qa.l_2.STRING
                is ta.b_2 -> qa.l_2.DATETIME
                is ta.a_2 -> qa.l_2.COLOR
                is JSONObject -> qa.l_2.DICT
                is JSONArray -> qa.l_2.ARRAY
                else -> throw qa.j_2("Unable to find type for " + right.javaClass.name, null)
            }
            "different types: " + leftType.b + " and " + rightType.b
        }
        throwEvaluationError(formatted, "Operator '$operator' cannot be applied to $typeDiff.", null)
    }

    @JvmStatic
    fun evaluateSuspend(holder: ze.g_2, argument: ee.w_2, continuation: jc.i_2): Any? =
        a.a_2.v(ze.f_2(argument, holder, true, null), continuation)

    /**
     * Formats the call with formatCallSignature before raising, so unlike throwArrayArgumentError
     * every argument, arrays included, is printed with toString.
     */
    @JvmStatic
    fun throwFunctionError(name: String, args: List<Any>, reason: String, cause: Exception?): Nothing {
        throwEvaluationError(formatCallSignature(name, args), reason, cause)
    }

    /**
     * Arguments are joined with the default ", " separator and not quoted: "max" with [1L, 2L]
     * gives "max(1, 2)", and an empty list gives "max()".
     */
    @JvmStatic
    fun formatCallSignature(name: String, args: List<Any>): String {
        return args.joinToString(prefix = "$name(", postfix = ")") { it.toString() }
    }

    /**
     * Keeps messages short: a JSONArray prints as "<array>" instead of its contents, a String is
     * wrapped in single quotes so 'a' stands apart from a number, and everything else uses
     * toString.
     */
    @JvmStatic
    fun Any.describeValue(): String = when (this) {
        is JSONArray -> "<array>"
        is String -> "'$this'"
        else -> this.toString()
    }

    /**
     * Composes one layout node whose measure policy is an sf.a_2 built from
     * collapsingToolbarState, and runs content inside it with sf.f_2.a as receiver. The 1 bit of
     * defaults marks the modifier as omitted, and e0.m_2.b is then used; the scope lambda gets the
     * resolved modifier with the original changed and defaults.
     */
    @JvmStatic
    fun collapsingToolbar(
        modifier: e0.p_2?,
        collapsingToolbarState: sf.i_2,
        content: Z.a_2,
        composer: R.p_2,
        changed: Int,
        defaults: Int
    ) {
        composer.X(-144157879)
        val modifierDefault = defaults and 1
        var dirty: Int
        var resolvedModifier = modifier
        // With the 1 bit of defaults set, the modifier field is marked with 6 at once; otherwise,
        // unless the caller already set bits under 0xe, composer.f(modifier) chooses between 4 and
        // 2.
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 0xe) == 0) {
            dirty = (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        // Each further argument owns the next three-bit field: the state gets 16 or 32 under 0x70,
        // and content gets 128 or 256 under 0x380.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.f(collapsingToolbarState)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer.f(content)) 256 else 128)
        }
        // Worked case: changed 0, defaults 0 and all three composer.f calls false give dirty 2 or
        // 16 or 128 = 146, which survives the 0x2db mask, so if composer.B() is also true the body
        // is skipped. An argument reported as changed sets 4, 32 or 256 instead, which breaks the
        // match.
        if ((dirty and 0x2db) == 146 && composer.B()) {
            composer.P()
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = e0.m_2.b
            }
            // Shifting right by three moves content's field from bits 7 to 9 into bits 4 to 6,
            // where the 0x70 mask below picks it: content marked 256 becomes 32, and or 6 gives 38
            // for the content call.
            val shiftedDirty = dirty shr 3
            composer.W(1157296644)
            // The policy is rebuilt when composer.f reports the state as changed or nothing is
            // stored yet, so a new collapsingToolbarState always gets a policy bound to it.
            val stateChanged = composer.f(collapsingToolbarState)
            var remembered = composer.K()
            if (stateChanged || remembered === R.l_2.a) {
                remembered = sf.a_2(collapsingToolbarState)
                composer.f0(remembered)
            }
            composer.p(false)
            val measurePolicy = remembered as sf.a_2
            val clippedModifier = Sf.e_2.w(resolvedModifier)
            composer.W(-1323940314)
            val density = composer.k(E0.x0_2.f)
            val layoutDirection = composer.k(E0.x0_2.l)
            val viewConfiguration = composer.k(E0.x0_2.q)
            val nodeFactory = D0.i_2.b
            val skippableUpdate = Z.a_2(-55743822, B0.t_2(clippedModifier, 1), true)
            composer.Z()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            composer.x = false
            // The policy and the three values read above are applied to the node through R.d_2.U,
            // each under its own D0.i_2 key.
            R.d_2.U(composer, measurePolicy, D0.i_2.f)
            R.d_2.U(composer, density, D0.i_2.d)
            R.d_2.U(composer, layoutDirection, D0.i_2.g)
            R.d_2.U(composer, viewConfiguration, D0.i_2.h)
            composer.x = composer.y >= 0
            skippableUpdate.invoke(R.w0_2(composer), composer, 0)
            composer.W(2058660585)
            // The three closing calls after content pair with W(2058660585), Z() and
            // W(-1323940314) in reverse order; p(true) is the one matching Z().
            content.invoke(sf.f_2.a, composer, (shiftedDirty and 0x70) or 6)
            composer.p(false)
            composer.p(true)
            composer.p(false)
        }
        // After either branch, the scope from composer.t(), when present, receives an N.m2_2
        // holding the resolved modifier and the original changed and defaults, so a later
        // recomposition repeats this call with the same inputs.
        val scope = composer.t()
        if (scope != null) {
            scope.d = N.m2_2(resolvedModifier, collapsingToolbarState, content, changed, defaults)
        }
    }

    /**
     * Builds a transition on a nullable Boolean through v.m0_2.c under the label "Crossfade" and
     * hands it to transitionCrossfade. The modifier and label arguments are not read when
     * composing: e0.m_2.b and "Crossfade" are always passed on and are what the scope lambda
     * receives; only when the body is skipped do the caller's values reach the lambda.
     */
    @JvmStatic
    fun crossfade(
        targetState: Boolean?,
        modifier: e0.p_2?,
        animationSpec: v.C_2?,
        label: String?,
        content: Z.a_2,
        composer: R.p_2,
        changed: Int
    ) {
        composer.X(-310686752)
        // The 8 bit of changed chooses composer.h over composer.f for the target state; the
        // modifier and label fields are forced with 0x30 and 0xc00 whatever the input, since
        // neither is compared.
        val stateDirty = (if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composer.f(targetState) else composer.h(targetState)) 4 else 2) or changed
        } else {
            changed
        }) or 0x30
        var dirty = (if ((changed and 0x180) == 0) {
            stateDirty or (if (composer.h(animationSpec)) 256 else 128)
        } else {
            stateDirty
        }) or 0xc00
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(content)) 16384 else 8192)
        }
        val resolvedModifier: e0.p_2?
        val resolvedLabel: String?
        if ((dirty and 0x2493) == 9362 && composer.B()) {
            composer.P()
            resolvedModifier = modifier
            resolvedLabel = label
        } else {
            val defaultModifier = e0.m_2.b
            // The transition call gets the target-state field from bits 1 to 3 plus
            // animationSpec's field moved down from bits 7 to 9 into 4 to 6. transitionCrossfade
            // gets dirty masked with 0xe3f0, which keeps bits 4 to 9 and 13 to 15 (modifier,
            // animationSpec and content) and drops the target-state and label fields.
            transitionCrossfade(
                v.m0_2.c(targetState, "Crossfade", composer, (dirty and 0xe) or ((dirty shr 6) and 0x70), 0),
                defaultModifier,
                animationSpec,
                null,
                content,
                composer,
                dirty and 0xe3f0
            )
            resolvedModifier = defaultModifier
            resolvedLabel = "Crossfade"
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = N.g1_2(targetState, resolvedModifier, animationSpec, resolvedLabel, content, changed, 3)
        }
    }

    /**
     * Keeps two stored values across recompositions: currentStates, a c0.p_2 list seeded with
     * transition.c(), and contentMap, an s.y_2 from each listed state to the composable that draws
     * it. The value of transition.d is looked up in the map; on a miss it is put into the list and
     * the map is rebuilt for every listed state. Every listed state is then drawn inside one
     * layout node, each under a group keyed by that state.
     */
    @JvmStatic
    fun transitionCrossfade(
        transition: v.j0_2,
        modifier: e0.p_2?,
        animationSpec: v.C_2?,
        contentKey: qc.c_2?,
        content: Z.a_2,
        composer: R.p_2,
        changed: Int
    ) {
        composer.X(679005231)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(transition)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }
        var fullDirty = (if ((changed and 0x180) == 0) {
            dirty or (if (composer.h(animationSpec)) 256 else 128)
        } else {
            dirty
        }) or 0xc00
        if ((changed and 0x6000) == 0) {
            fullDirty = fullDirty or (if (composer.h(content)) 16384 else 8192)
        }
        val resolvedContentKey: qc.c_2?
        if ((fullDirty and 0x2493) != 9362 || !composer.B()) {
            resolvedContentKey = u.c_2.k
            val empty = R.l_2.a
            var rememberedStates = composer.K()
            // The stored values are read by position, list first and map second; swapping these
            // two blocks would cast the stored list to s.y_2 on the next composition.
            if (rememberedStates === empty) {
                val initialStates = c0.p_2()
                rememberedStates = initialStates
                initialStates.add(transition.c())
                composer.f0(rememberedStates)
            }
            val currentStates = rememberedStates as c0.p_2
            var rememberedMap = composer.K()
            if (rememberedMap === empty) {
                rememberedMap = s.y_2()
                composer.f0(rememberedMap)
            }
            val contentMap = rememberedMap as s.y_2
            val targetState = transition.c()
            val currentState = transition.d
            // When the target equals the value of transition.d and the list is exactly that one
            // state, nothing changes; otherwise the list goes to ec.u_2.j0 with a predicate from
            // u.u_2(transition, 0), and contentMap.a() is called.
            if (targetState == currentState.value) {
                composer.V(860660313)
                if (currentStates.size == 1 && currentStates[0] == currentState.value) {
                    composer.V(860984945)
                    composer.p(false)
                } else {
                    composer.V(860794667)
                    // (fullDirty and 0xe) == 4 holds when composer.f reported the transition as
                    // changed, so a new transition gets a new predicate, while an unchanged one
                    // reuses the stored predicate.
                    val transitionChanged = (fullDirty and 0xe) == 4
                    var predicate = composer.K()
                    if (transitionChanged || predicate === empty) {
                        predicate = u.u_2(transition, 0)
                        composer.f0(predicate)
                    }
                    ec.u_2.j0(currentStates, predicate as qc.c_2)
                    contentMap.a()
                    composer.p(false)
                }
                composer.p(false)
            } else {
                composer.V(860990897)
                composer.p(false)
            }
            // Open-addressing lookup of the current state among the content map keys
            val value = currentState.value
            // A null state hashes to 0. The hash is multiplied by -862048943 and xored with itself
            // shifted left 16; the low 7 bits become the tag matched against metadata bytes, and
            // the bits above them, masked by contentMap.d, give the first probe position.
            val hash = value?.hashCode() ?: 0
            val scrambled = hash * -862048943
            val spread = scrambled xor (scrambled shl 16)
            val tag = spread and 0x7f
            val mask = contentMap.d
            // Equals 0x8080808080808080
            val highBits = -0x7f7f7f7f7f7f7f80L
            var probeOffset = (spread ushr 7) and mask
            var probeStep = 0
            search@ while (true) {
                val metadata = contentMap.a
                val slot = probeOffset shr 3
                val shift = (probeOffset and 7) shl 3
                // Reads eight metadata bytes from any byte offset by joining two longs. The
                // ((-shift) shr 63) term is all ones when shift is positive and zero when shift is
                // 0; without it, shl (64 - 0) on a Long shifts by 0, because the count is taken
                // mod 64, and the next long would be or-ed in whole.
                val group = (metadata[slot] ushr shift) or
                        ((metadata[slot + 1] shl (64 - shift)) and ((-shift.toLong()) shr 63))
                // Multiplying the tag by 72340172838076673, which is 0x0101010101010101, copies it
                // into all eight bytes, and xor with the group leaves a zero byte wherever a
                // metadata byte equals the tag. The next line flags such bytes with bit 7, and
                // each candidate is confirmed by comparing contentMap.b at its index with value.
                val tagBits = (tag.toLong() * 72340172838076673L) xor group
                var matches = (tagBits - 72340172838076673L) and tagBits.inv() and highBits
                while (true) {
                    val index: Int
                    if (matches != 0L) {
                        // numberOfTrailingZeros gives the bit position of the lowest flagged byte,
                        // and shr 3 turns it into a byte index from 0 to 7, added to probeOffset
                        // and wrapped by mask. On a mismatch, matches and (matches - 1) clears
                        // that lowest flag, and the next candidate is tried.
                        index = (probeOffset + (java.lang.Long.numberOfTrailingZeros(matches) shr 3)) and mask
                        if (contentMap.b[index] != value) {
                            matches = matches and (matches - 1L)
                            continue
                        }
                    } else {
                        // With no candidate left, (group.inv() shl 6) moves each byte's inverted
                        // bit 1 up to bit 7, so the test finds bytes with bit 7 set and bit 1
                        // clear. One such byte ends the search with index -1; with none, probeStep
                        // grows by 8 and the offset moves on by 8, then 16, then 24, wrapped by
                        // mask.
                        if ((group and (group.inv() shl 6) and highBits) == 0L) {
                            probeStep += 8
                            probeOffset = (probeOffset + probeStep) and mask
                            break
                        }
                        index = -1
                    }
                    // A miss means the value of transition.d has no content in the map yet. Its
                    // position in currentStates is found by equality: a new value is appended and
                    // a present one is overwritten in place, so the list never holds it twice. For
                    // example, list [false] with value true becomes [false, true], and the map
                    // then gets one Z.b_2.e entry per listed state.
                    if (index < 0) {
                        composer.V(861052122)
                        val iterator = currentStates.listIterator()
                        var position = 0
                        while (true) {
                            if (!iterator.hasNext()) {
                                position = -1
                                break
                            }
                            if (iterator.next() == currentState.value) {
                                break
                            }
                            position++
                        }
                        if (position == -1) {
                            currentStates.add(currentState.value)
                        } else {
                            currentStates[position] = currentState.value
                        }
                        contentMap.a()
                        val stateCount = currentStates.size
                        for (stateIndex in 0 until stateCount) {
                            val stateKey = currentStates[stateIndex]
                            contentMap.i(
                                stateKey,
                                Z.b_2.e(-1426421288, composer, If.h_2(transition, animationSpec, stateKey, content))
                            )
                        }
                        composer.p(false)
                    } else {
                        composer.V(861812273)
                        composer.p(false)
                    }
                    // Both the hit and the miss path reach this point, emit exactly one node with
                    // the policy from B.q.e(e0.b_2.b, false), and then leave the probe loop
                    // through break@search.
                    val measurePolicy = B.q.e(e0.b_2.b, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materializedModifier = e0.a_2.d(composer, modifier)
                    val nodeFactory = D0.i_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    R.d_2.U(composer, measurePolicy, D0.i_2.f)
                    R.d_2.U(composer, localMap, D0.i_2.e)
                    val setCompositeKeyHash = D0.i_2.i
                    // The composite key hash is written through k3.k_2.I only for a new node or
                    // when the value read by composer.K() differs from composer.P.
                    if (composer.O || composer.K() != compositeKeyHash) {
                        k3.k_2.I(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    R.d_2.U(composer, materializedModifier, D0.i_2.c)
                    composer.V(-187482432)
                    val stateCount = currentStates.size
                    // Each listed state opens a group keyed by the state itself through
                    // composer.T, so a state's content keeps its place as others are added or
                    // dropped; when contentMap.e gives null for a state, only an empty group is
                    // opened.
                    for (stateIndex in 0 until stateCount) {
                        val stateKey = currentStates[stateIndex]
                        composer.T(-1081873445, stateKey)
                        val stateContent = contentMap.e(stateKey) as qc.e_2?
                        if (stateContent == null) {
                            composer.V(821713034)
                        } else {
                            composer.V(-1081871785)
                            stateContent.invoke(composer, 0)
                        }
                        composer.p(false)
                        composer.p(false)
                    }
                    composer.p(false)
                    composer.p(true)
                    break@search
                }
            }
        } else {
            // When the body is skipped, the given contentKey is what the scope lambda receives;
            // when composing, u.c_2.k is used instead.
            composer.P()
            resolvedContentKey = contentKey
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = N.g1_2(transition, modifier, animationSpec, resolvedContentKey, content, changed, 4)
        }
    }

    /**
     * Draws painter in one layout node with w.V_2.a as measure policy, extending the modifier
     * through androidx.compose.ui.draw.a_2.d with alignment, content scale, alpha and color
     * filter. The bits 4, 8, 0x10, 0x20 and 0x40 of defaults mark these five as omitted, with
     * fallbacks e0.m_2.b, e0.b_2.f, B0.i_2.b, 1.0f and null. With the 4 bit clear the modifier
     * must not be null, since it is dereferenced with !!.
     */
    @JvmStatic
    fun image(
        painter: q0.b_2,
        modifier: e0.p_2?,
        alignment: e0.c_2?,
        contentScale: B0.j_2?,
        alpha: Float,
        colorFilter: l0.l_2?,
        composer: R.p_2,
        changed: Int,
        defaults: Int
    ) {
        composer.X(1142754848)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.h(painter)) 4 else 2) or changed
        } else {
            changed
        }
        // Stays null unless the 0x40 bit of defaults is clear, so an omitted filter draws with no
        // filter whatever colorFilter holds.
        var appliedColorFilter: l0.l_2? = null
        // The content description is always null here
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(null)) 32 else 16)
        }
        val modifierDefault = defaults and 4
        var resolvedModifier = modifier
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 256 else 128)
        }
        val alignmentDefault = defaults and 8
        var resolvedAlignment = alignment
        if (alignmentDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(alignment)) 2048 else 1024)
        }
        val contentScaleDefault = defaults and 0x10
        var resolvedContentScale = contentScale
        if (contentScaleDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(contentScale)) 16384 else 8192)
        }
        val alphaDefault = defaults and 0x20
        var resolvedAlpha = alpha
        if (alphaDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.c(alpha)) 131072 else 65536)
        }
        val colorFilterDefault = defaults and 0x40
        var colorFilterArgument = colorFilter
        if (colorFilterDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.f(colorFilter)) 1048576 else 524288)
        }
        // Worked case: changed 0, defaults 0 and every comparison false give 2 + 16 + 128 + 1024 +
        // 8192 + 65536 + 524288 = 599186, which survives the 0x92493 mask, so with composer.B()
        // true nothing is drawn again. A match needs bit 0 clear and bits 1, 4, 7, 10, 13, 16 and
        // 19 set.
        if ((dirty and 0x92493) == 599186 && composer.B()) {
            composer.P()
        } else {
            val defaultModifier = e0.m_2.b
            if (modifierDefault != 0) {
                resolvedModifier = defaultModifier
            }
            if (alignmentDefault != 0) {
                resolvedAlignment = e0.b_2.f
            }
            if (contentScaleDefault != 0) {
                resolvedContentScale = B0.i_2.b
            }
            if (alphaDefault != 0) {
                resolvedAlpha = 1.0f
            }
            if (colorFilterDefault == 0) {
                appliedColorFilter = colorFilterArgument
            }
            composer.V(1040398089)
            composer.p(false)
            val paintedModifier = androidx.compose.ui.draw.a_2.d(
                Sf.e_2.w(resolvedModifier!!.j(defaultModifier)),
                painter,
                resolvedAlignment,
                resolvedContentScale,
                resolvedAlpha,
                appliedColorFilter,
                2
            )
            val measurePolicy = w.V_2.a
            val compositeKeyHash = composer.P
            val materializedModifier = e0.a_2.d(composer, paintedModifier)
            val localMap = composer.m()
            val nodeFactory = D0.i_2.b
            composer.Z()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            R.d_2.U(composer, measurePolicy, D0.i_2.f)
            R.d_2.U(composer, localMap, D0.i_2.e)
            R.d_2.U(composer, materializedModifier, D0.i_2.c)
            val setCompositeKeyHash = D0.i_2.i
            if (composer.O || composer.K() != compositeKeyHash) {
                k3.k_2.I(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            composer.p(true)
            // Copies the applied filter back, so the scope lambda repeats the call with the filter
            // that was actually drawn.
            colorFilterArgument = appliedColorFilter
        }
        val scope = composer.t()
        if (scope != null) {
            scope.d = w.W_2(
                painter,
                resolvedModifier,
                resolvedAlignment,
                resolvedContentScale,
                resolvedAlpha,
                colorFilterArgument,
                changed,
                defaults
            )
        }
    }

    /**
     * Expects arguments[0] to be a JSONArray and arguments[1] a Long, or the casts throw
     * ClassCastException. Only the upper bound is tested: size 3 with index 3 fails with
     * "Requested index (3) out of bounds array size (3).", while a negative index passes here and
     * is left to the array access.
     */
    @JvmStatic
    fun checkIndexBounds(name: String, arguments: List<Any>) {
        val array = arguments[0] as JSONArray
        val size = array.length()
        val index = arguments[1] as Long

        if (index >= size) {
            throwArrayArgumentError(name, "Requested index ($index) out of bounds array size ($size).", arguments)
        }
    }

    /**
     * After the bound check the Long index is narrowed with toInt; JSONArray's get throws
     * JSONException when no value is found at that index.
     */
    @JvmStatic
    fun jsonArrayGet(name: String, arguments: List<Any>): Any {
        checkIndexBounds(name, arguments)
        return (arguments[0] as JSONArray)[(arguments[1] as Long).toInt()]
    }

    /**
     * Any failure inside, whether the evaluation error from the bound check, a cast failure or a
     * JSONException, becomes null.
     */
    @JvmStatic
    fun jsonArrayGetOrNull(name: String, arguments: List<Any>): Any? = runCatching {
        checkIndexBounds(name, arguments)
        (arguments[0] as JSONArray)[(arguments[1] as Long).toInt()]
    }.getOrNull()

    /**
     * In the message, Double and Int read "number", JSONObject "dict", JSONArray "array", and
     * anything else its lowercased simple class name, so a Long reads "long" and a Boolean
     * "boolean". The text goes through throwArrayArgumentError, so arguments must start with the
     * array.
     */
    @JvmStatic
    fun throwTypeMismatch(name: String, arguments: List<Any?>, type: qa.l_2, value: Any): Nothing {
        val actualType = when (value) {
            is Double, is Int -> "number"
            is JSONObject -> "dict"
            is JSONArray -> "array"
            else -> value.javaClass.simpleName.lowercase()
        }

        throwArrayArgumentError(name, "Incorrect value type: expected \"${type.b.lowercase()}\", got \"$actualType\".", arguments)
    }

    /**
     * optString yields "" for a missing key, so absent and empty values both return default
     * without logging. A non-empty value that Color.parseColor rejects, such as "#12", is logged
     * through k.e_2.h and also gives default.
     */
    @JvmStatic
    fun JSONObject.optColor(name: String, default: Int): Int {
        val colorValue = this.optString(name)

        return if (colorValue.isNotEmpty()) {
            runCatching { Color.parseColor(colorValue) }
                .getOrElse {
                    k.e_2.h(null, "JsonParser: Error parsing color $colorValue")
                    default
                }
        } else {
            default
        }
    }

    /**
     * Maps positionally to an X7.c_2: the fifth argument is whether h is non-empty, the seventh is
     * b of the first entry in i whose a is F8.t_2.CARD, or "" when none matches, and the last is k
     * only for clickable items and 1 otherwise.
     */
    @JvmStatic
    fun F8.b_2.toCardListItem(isClickable: Boolean): X7.c_2 = X7.c_2(
        a,
        c,
        d,
        f,
        h.isNotEmpty(),
        i,
        i.firstOrNull { it.a == F8.t_2.CARD }?.b ?: "",
        if (isClickable) k else 1
    )

    /**
     * show takes priority over the subtype, so any receiver gives b_2.b when show is true. O6.d_2,
     * O6.c_2 and O6.a_2 give the same d_2 with null titles turned into ""; O6.b_2 maps its a
     * through toErrorState, and any other receiver throws Bc.x_2.
     */
    @JvmStatic
    fun O6.e_2.toViewState(title: String?, subTitle: String?, show: Boolean): com.sdkit.welritec.paylibnative.ui.common.view.c_2 = when {
        show -> com.sdkit.welritec.paylibnative.ui.common.view.c_2.b_2.b
        this is O6.d_2 || this is O6.c_2 -> com.sdkit.welritec.paylibnative.ui.common.view.c_2.d_2(title.orEmpty(), subTitle.orEmpty())
        this is O6.a_2 -> com.sdkit.welritec.paylibnative.ui.common.view.c_2.d_2(title.orEmpty(), subTitle.orEmpty())
        this is O6.b_2 -> this.a.toErrorState()
        else -> throw Bc.x_2(0)
    }

    /**
     * The first match wins: the two listed groups give a_2.b, while G8.g_2, a null receiver and
     * every unlisted type give g_2.b.
     */
    @JvmStatic
    fun Throwable?.toErrorState(): com.sdkit.welritec.paylibnative.ui.common.view.c_2 = when {
        this is G8.l_2 ||
                this is G8.m_2 ||
                this is G8.n_2 ||
                this is G8.s_2 ||
                this is G8.t_2 ||
                this is G8.c_2 -> com.sdkit.welritec.paylibnative.ui.common.view.c_2.a_2.b

        this is G8.g_2 -> com.sdkit.welritec.paylibnative.ui.common.view.c_2.g_2.b

        this is F7.a_2 ||
                this is Y7.b_2 ||
                this is K7.a_2 ||
                this is K7.b_2 ||
                this is z7.a_2 -> com.sdkit.welritec.paylibnative.ui.common.view.c_2.a_2.b

        else -> com.sdkit.welritec.paylibnative.ui.common.view.c_2.g_2.b
    }

    /**
     * The message comes from Sf.e_2.z(throwable), or is null for a null throwable; the resource id
     * and the null third argument are fixed.
     */
    @JvmStatic
    fun createGenericError(throwable: Throwable?): com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2.a_3 = com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2.a_3(
        2131886603,
        if (throwable == null) null else Sf.e_2.z(throwable),
        null
    )

    /**
     * A null or empty status counts as missing: "" with code 42 gives a_3 with the fixed resource
     * id, message and "42", while "X" with code 42 gives b_2("X", message, "42").
     */
    @JvmStatic
    fun buildErrorDetail(status: String?, code: Int?, message: String?): com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2 {
        val normalizedStatus = status.takeUnless { it.isNullOrEmpty() }
        return normalizedStatus?.let {
            com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2.b_2(it, message, code?.toString())
        } ?: com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2.a_3(2131886603, message, code.toString())
    }

    /**
     * Uses the error's own text from Sf.e_2.z and falls back to alternativeMessage only when that
     * text is null or empty; the K7.a_2, Y7.b_2 and z7.a_2 branches use the error's text directly,
     * even when it is empty. The first matching type wins, and a G8.v_2 with a cause is mapped
     * again through that cause with alternativeMessage dropped.
     */
    @JvmStatic
    fun toErrorScreenState(alternativeMessage: String?, error: Throwable?): com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2 {
        val nestedMessage = if (error == null) null else Sf.e_2.z(error)
        val errorMessage = if (!nestedMessage.isNullOrEmpty()) {
            if (error == null) null else Sf.e_2.z(error)
        } else alternativeMessage

        return when (error) {
            is G8.d_2 -> com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2.a_3(2131886583, errorMessage, null)
            is G8.f_2 -> buildErrorDetail(error.f, error.g, errorMessage)
            is G8.m_2 -> com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2.a_3(2131886577, errorMessage, error.d?.toString())
            is G8.k_2 -> com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2.a_3(2131886557, errorMessage, error.d?.toString())
            is G8.o_2 -> com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2.a_3(2131886567, errorMessage, error.d?.toString())
            is G8.l_2 -> com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2.a_3(2131886579, errorMessage, error.d?.toString())
            is G8.n_2 -> buildErrorDetail(error.c, error.d, errorMessage)
            is G8.u_2 -> buildErrorDetail(error.i(), error.g(), errorMessage)
            is G8.g_2 -> createGenericError(error)
            is K7.a_2 -> com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2.a_3(2131886593, Sf.e_2.z(error), null)
            is G8.c_2 -> buildErrorDetail(error.f, error.g, errorMessage)
            is Y7.b_2 -> com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2.a_3(2131886584, Sf.e_2.z(error), null)
            is z7.a_2 -> com.sdkit.welritec.paylibnative.ui.screens.paymenterror.a_2.a_3(2131886558, Sf.e_2.z(error), null)
            is K7.b_2 -> createGenericError(error)
            is G8.v_2 -> when (val actualCause = error.cause) {
                null -> createGenericError(error)
                else -> toErrorScreenState(null, actualCause)
            }

            else -> createGenericError(error)
        }
    }

    /**
     * Shares the resultCases table with toResultStatus: case 2 pairs CLOSED_BY_USER with G8.o_2,
     * case 3 pairs UNHANDLED_FORM_ERROR with G8.p_2, and case 4 pairs PAYMENT_TIMEOUT with G8.g_2;
     * case 1 and unmapped entries give a bare Throwable.
     */
    @JvmStatic
    fun createThrowableByType(result: Int): Throwable = when (MiscUtilsSwitchMaps.resultCases[v.j_2.d(result)]) {
        2 -> G8.o_2(null, null, null, null)
        3 -> G8.p_2(null, null, null, null)
        4 -> G8.g_2(null, null, null)
        else -> Throwable()
    }

    @JvmStatic
    fun F8.a_2.toDomainOption(): o8.a_2 = o8.a_2(a, b, c, d, e, f)

    /**
     * Only six F8.t_2 values have an r8.c_2 counterpart; any other gives null, which callers must
     * handle.
     */
    @JvmStatic
    fun F8.u_2.toCardType(): r8.c_2? = when (a) {
        F8.t_2.CARD -> r8.c_2.CARD
        F8.t_2.MOBILE -> r8.c_2.MOBILE
        F8.t_2.WEBPAY -> r8.c_2.WEBPAY
        F8.t_2.TINKOFF -> r8.c_2.TINKOFF
        F8.t_2.SBOLPAY -> r8.c_2.SBOLPAY
        F8.t_2.BISTRO -> r8.c_2.BISTRO
        else -> null
    }

    /**
     * Three settings are read in order, each wrapped on its own, so a failed read is logged and
     * counts as "" without stopping the next one. The || chain stops at the first value equal to
     * "debug_phone", and a null setting never matches.
     */
    @JvmStatic
    fun Context.isDebugPhone(): Boolean {
        val contentResolver = contentResolver
        return runCatching { Settings.Secure.getString(contentResolver, "bluetooth_name") }.getOrElse {
            k.e_2.h(null, "LoggingUtils: case 0 failure")
            ""
        } == "debug_phone" || runCatching { Settings.System.getString(contentResolver, "bluetooth_name") }.getOrElse {
            k.e_2.h(null, "LoggingUtils: case 1 failure")
            ""
        } == "debug_phone" || runCatching { Settings.Global.getString(contentResolver, "device_name") }.getOrElse {
            k.e_2.h(null, "LoggingUtils: case 2 failure")
            ""
        } == "debug_phone"
    }

    /**
     * Uses the statusCases table shared with toResultStatusFromCode: cases 1 and 2 give G8.s_2
     * here and UNHANDLED_FORM_ERROR there, while cases 3 to 5 give a bare Throwable here and
     * SUCCESSFUL_PAYMENT there.
     */
    @JvmStatic
    fun createErrorFromCode(code: Int): Throwable = when (MiscUtilsSwitchMaps.statusCases[v.j_2.d(code)]) {
        1 -> G8.s_2(null, null, null, null)
        2 -> G8.s_2(null, null, null, null)
        else -> Throwable()
    }

    /**
     * Unlike createThrowableByType, an unmapped entry throws Bc.x_2 instead of falling back to a
     * default.
     */
    @JvmStatic
    fun toResultStatus(result: Int): com.sdkit.welritec.paylibnative.ui.common.d_2 = when (MiscUtilsSwitchMaps.resultCases[v.j_2.d(result)]) {
        1 -> com.sdkit.welritec.paylibnative.ui.common.d_2.SUCCESSFUL_PAYMENT
        2 -> com.sdkit.welritec.paylibnative.ui.common.d_2.CLOSED_BY_USER
        3 -> com.sdkit.welritec.paylibnative.ui.common.d_2.UNHANDLED_FORM_ERROR
        4 -> com.sdkit.welritec.paylibnative.ui.common.d_2.PAYMENT_TIMEOUT
        else -> throw Bc.x_2(0)
    }

    /**
     * Reads a system property named after the package through reflection on
     * android.os.SystemProperties.get(String); for package "com.example" the name is
     * "com.example_mytarget_debug". Only the exact text "1" returns true; an empty value, a
     * missing value and any reflection failure, which is logged through u.H_2.k, all give false.
     */
    @JvmStatic
    fun Context.isSystemDebugEnabled(): Boolean {
        val name = packageName + "_mytarget_debug"

        val value = runCatching {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val property = systemProperties.getMethod("get", String::class.java)

            val result = property.invoke(null, name) as String?

            if (TextUtils.isEmpty(result)) {
                k.e_2.f(null, "SystemUtils: value in system properties is null for $name")
                return@runCatching null
            }

            result
        }.getOrElse { e ->
            u.H_2.k(e, StringBuilder("SystemUtils: error occurred when getting value for property - $name, "), null)
            null
        }

        if (1.toString() == value) {
            k.e_2.f(null, "LoggingUtils: debug data in SystemProperties has been found")
            return true
        }
        k.e_2.f(null, "LoggingUtils: no debug data in SystemProperties")
        return false
    }

    @JvmStatic
    fun toResultStatusFromCode(code: Int): com.sdkit.welritec.paylibnative.ui.common.d_2 = when (MiscUtilsSwitchMaps.statusCases[v.j_2.d(code)]) {
        3, 4, 5 -> com.sdkit.welritec.paylibnative.ui.common.d_2.SUCCESSFUL_PAYMENT
        else -> com.sdkit.welritec.paylibnative.ui.common.d_2.UNHANDLED_FORM_ERROR
    }

    /**
     * Builds a notification with appName as title, a fixed subtitle resource, progress input.g out
     * of 100 and one action carrying intent, and sets as its tap target a VIEW intent for a URI
     * built from packageName. On API 26 and later a channel with the same id string is registered
     * first, since notifications there need a channel.
     */
    @JvmStatic
    fun createDownloadNotification(
        context: Context,
        appName: String,
        packageName: String,
        input: app.models.Y_2,
        intent: PendingIntent?
    ): Notification {
        if (Build.VERSION.SDK_INT >= 26) {
            l0.w_2.y()
            val channelId = context.getString(2131886511)
            val channelName = context.getString(2131886510)
            val channel = l0.w_2.d(channelId, channelName)
            o1.J_2(context).b(channel)
        }
        val channelId = context.getString(2131886511)
        val builder = o1.u_2(context, channelId)
        builder.e = o1.u_2.b(appName)
        builder.f = o1.u_2.b(context.getString(2131886227))
        val progress = input.g
        // Only a progress of exactly 100 sets builder.o to true; every other value, including one
        // above 100, leaves it false.
        val finished = progress == 100
        builder.m = 100
        builder.n = progress
        builder.o = finished
        builder.v.icon = android.R.drawable.stat_sys_download
        val actionTitle = context.getString(2131886164)
        builder.b.add(o1.o_2(0, actionTitle, intent))
        // The request code comes from elapsedRealtime truncated to Int, so successive calls
        // usually get distinct PendingIntents instead of matching an earlier one with the same
        // code.
        val requestCode = SystemClock.elapsedRealtime().toInt()
        val uri = Uri.parse("https://catalog.example/app/" + packageName)
        builder.g = PendingIntent.getActivity(
            context,
            requestCode,
            Intent("android.intent.action.VIEW", uri),
            fe.a_2.a or 0x8000000
        )
        builder.c(2, true)
        return builder.a()
    }

    /**
     * Runs the checks at most once per process and only while k.e_2.a is false; debugModeChecked
     * is set before any probe, so a failing probe is not retried. The order is device name, then
     * an Integer under the manifest metadata key, then the system property; the first that
     * succeeds sets k.e_2.a and logs its source, and the outer runCatching drops any other
     * exception.
     */
    @JvmStatic
    fun Context.enableDebugModeIfNeeded() {
        if (!k.e_2.a && !debugModeChecked) {
            debugModeChecked = true
            runCatching {
                val isDebugPhone = this.isDebugPhone()

                if (isDebugPhone) {
                    k.e_2.a = true
                    k.e_2.f(null, "LoggingUtils: debug mode is enabled by device name")
                } else {
                    // A missing metaData bundle or a non-Integer value throws inside this block;
                    // both are logged through u.H_2.k and give null, which leads on to the
                    // system-property check.
                    val result = runCatching {
                        Int::class.javaObjectType.cast(
                            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                                .metaData.get("com.my.target.debugMode")
                        )
                    }.getOrElse { e ->
                        u.H_2.k(
                            e,
                            StringBuilder("SystemUtils: exception when access to application info with key - com.my.target.debugMode, "),
                            null
                        )
                        null
                    }

                    when {
                        1 == result -> {
                            k.e_2.a = true

                            k.e_2.f(
                                null,
                                "LoggingUtils: debug mode is " +
                                        "enabled by manifest metadata"
                            )
                        }

                        isSystemDebugEnabled() -> {
                            k.e_2.a = true

                            k.e_2.f(
                                null,
                                "LoggingUtils: debug mode " +
                                        "is enabled by system properties"
                            )
                        }
                    }
                }
            }
        }
    }
}
