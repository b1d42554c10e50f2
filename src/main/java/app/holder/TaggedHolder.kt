/*
 * Packs many unrelated behaviours into one type and keeps their state in two untyped slots,
 * primary and secondary. Each constructor fixes kind and fills the slots, and each method casts
 * them to the types it expects, so a method works only on an instance built by the matching
 * constructor. The shown uses include writing a file with a ".bak" backup, a node set ordered by a
 * comparator, reference-counted locks, a cache keyed by type and type arguments, log forwarding
 * through a reflected method, cue lookup over a sorted time array, and handling of
 * streaming-session responses such as DESCRIBE, SDP range and playback start.
 */
package app.holder

import D0.G_2
import D0.O
import D0.i0_2
import D0.v0_2

import G3.M_2

import P4.Z_2

import Q5.E_2
import Q5.X_2

import Sc.L_2
import Sc.U_2
import Sc.a0
import Sc.b0_2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Task

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.ref.SoftReference
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor

import k4.P_2
import k4.r0_2

import ads.parse.Y_2
import ads.parse.d3
import ads.parse.i1_2
import ads.parse.i2_2
import ads.parse.w2_2

/**
 * Multi-purpose holder whose behaviour depends on [kind]; [primary] and
 * [secondary] carry the state of the selected kind.
 */
public class TaggedHolder(
    /** Selects which behaviour this instance provides. */
    @JvmField var kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
) : Aa.k_2,
    Hb.f_2,
    Md.f_2,
    O1.o_2,
    b0_2,
    Tf.e_2,
    ab.c_2,
    a5.g_2,
    m5.l_2,
    n2.f_2,
    x6.s_2 {

    /** Stores the two values in reverse order compared to the primary constructor. */
    constructor(kind: Int, secondary: Any?, primary: Any?, reversed: Boolean) : this(kind, primary, secondary)

    /**
     * Kind comes from the caller. The view goes into secondary and primary starts as null.
     */
    constructor(view: View, kind: Int) : this(kind, null, view)

    /**
     * Kind 9. The callback goes into primary and the repository into secondary.
     */
    constructor(repo: app.repository.C_2, callback: J2.m_2) : this(9, callback, repo)

    /**
     * Kind 17. secondary keeps d1, which adjustOptions later locks and reads. createOptions and
     * adjustOptions both cast primary to f3.h_2.
     */
    constructor(owner: Q2.i_2, d1: f3.k_2) : this(17, null, d1) {
        val sdkInt = Build.VERSION.SDK_INT
        // primary is chosen by platform level. On level 26 or higher, with f3.a_2.a unset, levels
        // 26 and 27 get f3.j_2() and later levels get R.w_2(true). Older levels, or any level with
        // the flag set, get R.w_2(false). For example, level 28 with the flag unset gets
        // R.w_2(true).
        primary = if (sdkInt >= 26 && !f3.a_2.a) {
            if (sdkInt != 26 && sdkInt != 27) R.w_2(true) else f3.j_2()
        } else {
            R.w_2(false)
        }
    }

    /**
     * Kind 23. The arguments go into primary and are passed to b(statement). The query goes into
     * secondary and is returned by k().
     */
    constructor(query: String, arguments: Array<Any?>?) : this(23, arguments, query)

    constructor(kind: Int) : this(kind, null, null) {
        // Builds each kind's starting containers. Kind 20 leaves both slots null. Any kind not
        // listed, including 3, falls to the else branch, which gives it the v0_2 set used by add,
        // remove and toString.
        when (kind) {
            4 -> {
                // Kind 4 starts with a T.e_2 over 16 empty G_2 slots.
                secondary = T.e_2(arrayOfNulls<G_2>(16))
            }
            5 -> {
                // Kind 5 pairs 16 empty reference slots with a ReferenceQueue in primary.
                secondary = T.e_2(arrayOfNulls<Reference<*>>(16))
                primary = ReferenceQueue<Any>()
            }
            16 -> {
                // Kind 16. a(context, callback) synchronizes on the plain object in primary while
                // it appends listeners to the list in secondary.
                primary = Any()
                secondary = ArrayList<Any?>()
            }
            20 -> {
            }
            21 -> {
                // Kind 21. releaseLock reads the key-to-m3.b_2 map in secondary and hands each
                // emptied entry to primary's y.
                secondary = HashMap<Any?, Any?>()
                primary = androidx.appcompat.app.O(9)
            }
            25 -> {
                secondary = HashSet<Any?>()
            }
            else -> {
                primary = dc.a_2.c(dc.i_2.NONE, D0.n_2.f)
                val comparator = i0_2(1)
                // The set's order comes from the comparator i0_2(1).
                secondary = v0_2(comparator)
            }
        }
    }

    /**
     * Uses the (query, arguments) constructor with null arguments, so the instance is kind 23 and
     * b passes a null array.
     */
    constructor(s: String) : this(s, null)

    constructor(logClass: Class<*>, fallback: d3) : this(7, null, fallback) {
        // Kind 7 looks up a static i(String, String) on logClass by reflection. Any throwable
        // during the lookup leaves primary null, and j then always falls back.
        primary = try {
            logClass.getDeclaredMethod("i", String::class.java, String::class.java)
        } catch (ex: Throwable) {
            null
        }
    }

    constructor(d1: List<*>) : this(2, null, d1) {
        // Kind 2. createCaptionTracks fills one slot per format, so the array length equals the
        // list size.
        primary = arrayOfNulls<r4.v_2>(d1.size)
    }

    constructor(d1: File) : this(24, null, d1) {
        // Kind 24. The backup path is the base path with ".bak" appended, so data.xml gets
        // data.xml.bak.
        primary = File(d1.path + ".bak")
    }

    constructor(view: View) : this(0, null, view) {
        // Kind 0. inputMethodManager later reads the value held in primary.
        primary = dc.a_2.c(dc.i_2.NONE, B0.a0(this, 20))
    }

    /**
     * Kind 22 keeps the application context rather than the passed context. It also keeps an M_2
     * whose field f carries fieldValue, and n() combines the two.
     */
    constructor(context: Context, fieldValue: String?) : this(22, null, null) {
        val factory = M_2(5)
        factory.f = fieldValue
        secondary = context.applicationContext
        primary = factory
    }

    /**
     * Kind 12. primary is the per-type map that f consults first, and secondary is the function f
     * calls when no value is cached.
     */
    constructor(factory: qc.e_2) : this(12, Sc.q(), factory)

    /**
     * Kind 14. Every session-response method below casts primary to W4.m_2.
     */
    constructor(session: W4.m_2) : this(14, session, o5.C_2.n(null))

    companion object {
        /** Walks the node tree, notifying nodes that carry the 0x100 flag. */
        @JvmStatic
        fun notifyTree(node: G_2) {
            // A node's chain is scanned only when its delegate has c == 5 with e and d clear, H is
            // false and F() holds. The node's flag G is cleared and its children are visited in
            // every case.
            val delegate: O = node.y
            if (delegate.c == 5 && !delegate.e && !delegate.d && !node.H && node.F()) {
                val first = node.x.f as e0.o_2
                // An entry's e bits tell whether any entry from it onward still carries 0x100. The
                // walk stops as soon as head.e lacks the bit, so the rest of the chain is skipped.
                if ((first.e and 0x100) != 0) {
                    var head: e0.o_2? = first
                    while (head != null) {
                        if ((head.d and 0x100) != 0) {
                            var current: e0.o_2? = head
                            var pending: T.e_2? = null
                            // Depth-first walk from head. D0.p_2 entries are notified with
                            // D0.f_2.r(current, 256). Flagged D0.m_2 entries expand into their
                            // child list p, linked through g.
                            while (current != null) {
                                if (current is D0.p_2) {
                                    current.i(D0.f_2.r(current, 256))
                                } else if ((current.d and 0x100) != 0 && current is D0.m_2) {
                                    var child: e0.o_2? = current.p
                                    var matches = 0
                                    while (child != null) {
                                        if ((child.d and 0x100) != 0) {
                                            // A single flagged child is followed directly without
                                            // touching the stack. With children A (flagged), B and
                                            // C (flagged), A becomes current, then C pushes A and
                                            // itself onto pending, and the next entry is popped.
                                            matches++
                                            if (matches == 1) {
                                                current = child
                                            } else {
                                                val stack = pending ?: T.e_2(arrayOfNulls<e0.o_2>(16))
                                                pending = stack
                                                if (current != null) {
                                                    stack.b(current)
                                                    current = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.g
                                    }
                                    // With exactly one match, current is already that child, so
                                    // the pop below is skipped.
                                    if (matches == 1) {
                                        continue
                                    }
                                }
                                // Takes the next entry from pending. The inner walk ends when this
                                // yields null.
                                current = D0.f_2.f(pending)
                            }
                        }
                        if ((head.e and 0x100) == 0) {
                            break
                        }
                        head = head.g
                    }
                }
            }
            node.G = false
            // children.d is the count and children.b the backing array. Each child is visited
            // recursively even when this node's own scan was skipped.
            val children = node.w()
            val size = children.d
            if (size > 0) {
                val items = children.b
                var index = 0
                do {
                    notifyTree(items[index] as G_2)
                } while (++index < size)
            }
        }

        @JvmStatic
        fun errorResult(request: b3.h_2, throwable: Throwable): b3.d_2 {
            val drawable: Drawable?
            if (throwable is b3.k_2) {
                // For a b3.k_2 error, the request's l drawable is preferred and k is the fallback.
                // Every other throwable uses k alone.
                val defaults = request.B
                drawable = defaults.l ?: defaults.k
            } else {
                drawable = request.B.k
            }
            return b3.d_2(drawable, request, throwable)
        }
    }

    fun applySessionResponse(response: d3) {
        // Requires o to differ from -1, checked through o5.b_2.m. It then sets o to 1, copies the
        // response's b field into l and calls g().
        val session = primary as W4.m_2
        o5.b_2.m(session.o != -1)
        session.o = 1
        session.l = (response.b as P5.f_2).b
        session.g()
    }

    fun createOptions(request: b3.h_2, size: c3.h_2): b3.l_2 {
        val isEmpty = request.h.isEmpty()
        var config = request.f
        // && binds tighter than ||. The config becomes ARGB_8888 when h has entries and f3.e_2.a
        // does not contain the config, or when a.a_2.y(config) holds and either m is false or
        // primary's a(size) rejects the size.
        if (!isEmpty && !ec.m_2.r0(f3.e_2.a, config) || a.a_2.y(config) && (a.a_2.y(config) && !request.m || !(primary as f3.h_2).a(size))) {
            config = Bitmap.Config.ARGB_8888
        }
        val original = c3.b_2.b
        // request.y applies only when both size parts differ from c3.b_2.b. If either part equals
        // it, FIT is used.
        val scale = if (size.a != original && size.b != original) request.y else c3.g_2.FIT
        // Requires n to be set, h to be empty and the config not to be ALPHA_8.
        val allowRgb565 = request.n && request.h.isEmpty() && config != Bitmap.Config.ALPHA_8
        val allowInexact = f3.d_2.a(request)
        return b3.l_2(
            request.a, config, null, size, scale, allowInexact, allowRgb565, request.o, request.e,
            request.j, request.k, request.z, request.p, request.q, request.r
        )
    }

    fun releaseLock(key: String) {
        // The count in b changes under this object's monitor. The lock field a is unlocked only
        // after the monitor is released. Starting from b = 2, a release leaves 1 and the entry
        // stays in the map. From b = 1 it drops to 0 and the entry is removed.
        val lock = synchronized(this) {
            val found = (secondary as HashMap<String, m3.b_2>)[key]
            // A missing key makes this null check throw before the cast.
            E3.g_2.c(found, "Argument must not be null")
            val held = found as m3.b_2
            val count = held.b
            // A count below 1 means a release with no matching hold.
            if (count < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: $key, interestedThreads: ${held.b}"
                )
            }
            held.b = count - 1
            if (held.b == 0) {
                val removed = (secondary as HashMap<String, m3.b_2>).remove(key) as m3.b_2
                // Compares identity to confirm that the map still held the same entry it was
                // counted on.
                if (removed != held) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: $held, but actually removed: $removed, safeKey: $key"
                    )
                }
                (primary as androidx.appcompat.app.O).y(removed)
            }
            held
        }
        lock.a.unlock()
    }

    fun remove(node: G_2): Boolean {
        // Only attached nodes, those where E() holds, may be removed. Otherwise the message is
        // reported through Bf.d_2.I and a NullPointerException is thrown.
        if (!node.E()) {
            Bf.d_2.I("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }
        return (secondary as v0_2).remove(node)
    }

    fun requestFocusIfShown() {
        // Does nothing unless primary is set and the view in secondary has window focus.
        if (primary as da.b_2? != null) {
            val view: View = secondary as da.a_2
            if (view.hasWindowFocus()) {
                view.isFocusable = true
                view.isFocusableInTouchMode = true
                if (view.isShown) {
                    view.requestFocus()
                } else if (view.hasFocus()) {
                    val rootView: View? = view.rootView
                    if (rootView != null) {
                        rootView.requestFocus(33)
                    }
                }
            }
        }
    }

    /** Opens the base file for writing, keeping the previous content as backup. */
    @Throws(IOException::class)
    fun openForWriting(): o5.a_2 {
        val base = secondary as File
        // If no backup exists yet, the base is renamed to it, and a failed rename is only logged.
        // If a backup already exists, it is kept and the base is deleted.
        if (base.exists()) {
            val backup = primary as File
            if (!backup.exists()) {
                if (!base.renameTo(backup)) {
                    o5.b_2.Q("AtomicFile", "Couldn't rename file $base to backup file $backup")
                }
            } else {
                base.delete()
            }
        }
        // If the first open throws FileNotFoundException, parent directories are created and the
        // open is retried once. A missing parent, a false mkdirs (which includes directories that
        // already exist) or a second failure becomes an IOException.
        val stream: o5.a_2 = try {
            o5.a_2(base)
        } catch (e: FileNotFoundException) {
            val parentFile = base.parentFile
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException("Couldn't create $base", e)
            }
            try {
                o5.a_2(base)
            } catch (e1: FileNotFoundException) {
                throw IOException("Couldn't create $base", e1)
            }
        }
        return stream
    }

    fun trackForType(type: Int): r4.v_2 {
        val types = secondary as IntArray
        // secondary lists track types parallel to primary's outputs, and the first matching index
        // wins. With types [1, 2], type 2 returns primary[1]. An unmatched type is logged and gets
        // a new r4.j_2.
        for (index in types.indices) {
            if (type == types[index]) {
                return (primary as Array<Z_2>)[index]
            }
        }
        o5.b_2.t("BaseMediaChunkOutput", "Unmatched track of type: $type")
        return r4.j_2()
    }

    fun adjustOptions(options: b3.l_2): b3.l_2 {
        var config = options.b
        var policy = options.o
        var configChanged = false
        // The config becomes ARGB_8888 when a.a_2.y holds and primary's b() is false.
        if (a.a_2.y(config) && !(primary as f3.h_2).b()) {
            config = Bitmap.Config.ARGB_8888
            configChanged = true
        }
        val changed: Boolean
        // When the policy's b is set, monitor.a() runs and f is read under the monitor's lock. A
        // false f forces the DISABLED policy.
        if (options.o.b) {
            val monitor = secondary as f3.k_2
            val enabled = synchronized(monitor) {
                monitor.a()
                monitor.f
            }
            if (!enabled) {
                policy = b3.a_2.DISABLED
                changed = true
            } else {
                changed = configChanged
            }
        } else {
            changed = configChanged
        }
        // Builds a copy only when the config or the policy changed. Otherwise the caller gets the
        // same instance back.
        if (changed) {
            return b3.l_2(
                options.a, config, options.c, options.d, options.e, options.f, options.g, options.h,
                options.i, options.j, options.k, options.l, options.m, options.n, policy
            )
        }
        return options
    }

    override fun a(context: Context) {
        // Passes secondary and the context to the Y_2's listener i, if one is set.
        val listener: i1_2? = (primary as Y_2).i
        if (listener != null) {
            listener.j(secondary as w2_2, context)
        }
    }

    override fun b(statement: n2.e_2) {
        jf.c_2.g(statement, primary as Array<Any?>?)
    }

    override fun c(sequence: CharSequence, start: Int, end: Int, metadata: O1.x_2): Boolean {
        // Metadata with bit 4 set is accepted without adding a span.
        if ((metadata.c and 4) > 0) {
            return true
        }
        // The text is wrapped once. A Spannable is reused and other text is copied into a
        // SpannableString. Later calls add spans to that same object, which i() returns. 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        if (secondary as O1.C_2? == null) {
            secondary = O1.C_2(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = O1.y_2(metadata)
        (secondary as O1.C_2).setSpan(span, start, end, 33)
        return true
    }

    override fun d(): Any? {
        return primary
    }

    override fun e(index: Int): Long {
        // Both bounds are checked through o5.b_2.h before the array is read.
        o5.b_2.h(index >= 0)
        val times = primary as LongArray
        o5.b_2.h(index < times.size)
        return times[index]
    }

    override fun f(type: xc.d_2, typeArguments: ArrayList<*>): Any? {
        val holder = (primary as Sc.q).get(io.ktor.utils.io.x_2.n(type)) as U_2
        // The per-type cache sits behind a soft reference, which the garbage collector may clear.
        // The check is repeated inside the lock so that only one thread installs a new a0.
        var cache: Any? = holder.a.get()
        if (cache == null) {
            synchronized(holder) {
                cache = holder.a.get()
                if (cache == null) {
                    val created = a0()
                    cache = created
                    holder.a = SoftReference(created)
                }
            }
        }
        val parametrizedCache = cache as a0
        val keys = ArrayList<Any?>(ec.q.c0(typeArguments, 10))
        // The key is the list of L_2 wrappers, one per type argument, kept in argument order.
        for (argument in typeArguments as ArrayList<xc.p_2>) {
            keys.add(L_2(argument))
        }
        val entries = parametrizedCache.a
        var result: Any? = entries.get(keys)
        if (result == null) {
            // A throwing computation is captured through dc.a_2.b, boxed in dc.n_2 and stored like
            // a result.
            val computed: Any? = try {
                (secondary as qc.e_2).invoke(type, typeArguments) as Oc.a_2?
            } catch (e: Throwable) {
                dc.a_2.b(e)
            }
            val boxed = dc.n_2(computed)
            // putIfAbsent returns the value already present, so when two threads race, both get
            // the first stored box.
            result = entries.putIfAbsent(keys, boxed)
            if (result == null) {
                result = boxed
            }
        }
        return (result as dc.n_2).b
    }

    override fun g(): Type {
        return secondary as Type
    }

    override fun h(call: Tf.s_2): Any {
        // With an executor in primary, the call is wrapped in Tf.k_2. Otherwise it is returned
        // unchanged.
        val executor = primary as Executor?
        return if (executor != null) Tf.k_2(executor, call) else call
    }

    override fun i(): Any? {
        return secondary as O1.C_2?
    }

    override fun j(message: String) {
        val fallback = secondary as d3
        val logMethod = primary as Method?
        if (logMethod == null) {
            fallback.j(message)
            return
        }
        try {
            // Invoked statically, with null as the receiver, using the tag "Ktor Client".
            logMethod.invoke(null, "Ktor Client", message)
        } catch (e: Throwable) {
            fallback.j(message)
        }
    }

    override fun k(): String {
        return secondary as String
    }

    override fun l(value: Any): Boolean {
        return (secondary as qc.c_2).invoke(value) as Boolean
    }

    override fun m(timeUs: Long): List<*> {
        // Searches primary with o5.C_2.f. At a found index, the cue is returned unless it is the
        // a5.b_2.s marker. A result of -1 gives an empty list.
        val index = o5.C_2.f(primary as LongArray, timeUs, false)
        if (index != -1) {
            val cue = (secondary as Array<a5.b_2>)[index]
            if (cue !== a5.b_2.s) {
                return Collections.singletonList(cue)
            }
        }
        return Collections.emptyList<Any>()
    }

    override fun n(): m5.m_2 {
        // Combines the factory's data source with the application context stored by the kind 22
        // constructor.
        val dataSource = (primary as M_2).n()
        val context = secondary as Context
        return m5.u_2(context, dataSource)
    }

    fun add(node: G_2) {
        // Applies the same attachment rule as remove before inserting into the v0_2 set.
        if (!node.E()) {
            Bf.d_2.I("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }
        (secondary as v0_2).add(node)
    }

    override fun p(): Int {
        return (primary as LongArray).size
    }

    fun clear() {
        // Afterwards, every method that casts a slot to a non-null type throws.
        secondary = null
        primary = null
    }

    fun createCaptionTracks(output: r4.m_2, idGenerator: B4.G_2) {
        // One track per format index. Both a() and b() advance the generator before each track is
        // created with id d.
        val outputs = primary as Array<r4.v_2?>
        for (index in outputs.indices) {
            idGenerator.a()
            idGenerator.b()
            val track = output.F(idGenerator.d, 3)
            val format = (secondary as List<*>)[index] as P_2
            val mimeType = format.m
            // Only the cea-608 and cea-708 MIME types pass the check in o5.b_2.g.
            val isCaption = "application/cea-608" == mimeType || "application/cea-708" == mimeType
            o5.b_2.g("Invalid closed caption MIME type provided: $mimeType", isCaption)
            var id = format.b
            // A format with no id gets the generator's e after one more b() call.
            if (id == null) {
                idGenerator.b()
                id = idGenerator.e
            }
            val builder = k4.O()
            builder.a = id
            builder.k = mimeType
            builder.d = format.e
            builder.c = format.d
            builder.C = format.E
            builder.m = format.o
            k3.k_2.L(builder, track)
            outputs[index] = track
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 3 uses the v0_2 set that the else branch of the kind-only constructor created.
            3 -> (secondary as v0_2).toString()
            else -> super.toString()
        }
    }

    fun inputMethodManager(): InputMethodManager {
        return (primary as dc.h_2).value as InputMethodManager
    }

    fun handleDescribeResponse(response: J2.c_2) {
        // Without a "range" attribute, the default W4.A_2.c is used. A malformed range is reported
        // through session.b.Z and ends the method.
        var timing = W4.A_2.c
        val range = (response.d as W4.D_2).a.get("range") as String?
        val session = primary as W4.m_2
        if (range != null) {
            try {
                timing = W4.A_2.a(range)
            } catch (e: r0_2) {
                session.b.Z("SDP format error.", e)
                return
            }
        }
        val uri = session.i
        val builder = Q5.D_2()
        var index = 0
        while (true) {
            val description = response.d as W4.D_2
            if (index >= description.b.size) {
                break
            }
            val media = description.b.get(index) as W4.c_2
            val encoding = a.b_2.N(media.j.b)
            // The normalized encoding must be in this list. Media with any other encoding is
            // skipped.
            val playable = when (encoding) {
                "MPEG4-GENERIC", "L8", "AC3", "AMR", "L16", "VP8", "VP9", "H264", "H265", "OPUS",
                "PCMA", "PCMU", "MP4A-LATM", "AMR-WB", "MP4V-ES", "H263-1998", "H263-2000" -> true
                else -> false
            }
            if (playable) {
                builder.c(W4.u_2(response.c as W4.n_2, media, uri))
            }
            index++
        }
        val tracks: X_2 = builder.g()
        val isEmpty = tracks.isEmpty()
        val listener: i2_2 = session.b
        // A response with no playable media is reported and leaves session.p unset.
        if (isEmpty) {
            listener.Z("No playable track.", null)
            return
        }
        var trackIndex = 0
        // listener.c is read again after each track is added and started with b().
        var period = listener.c as W4.r_2
        while (trackIndex < tracks.size) {
            val track = tracks.get(trackIndex) as W4.u_2
            val loadInfo = W4.q(period, track, trackIndex, period.i)
            period.f.add(loadInfo)
            loadInfo.b()
            trackIndex++
            period = listener.c as W4.r_2
        }
        val callback = W4.r_2.g(period)
        val start = timing.a
        val end = timing.b
        // The duration is end minus start, passed through o5.C_2.N.
        val durationMs = o5.C_2.N(end - start)
        val timeline = callback.b as W4.t_2
        timeline.n = durationMs
        // -9223372036854775807L marks an unset time
        timeline.o = !(end == -9223372036854775807L)
        // When end is unset, o becomes false and p becomes true before r() refreshes the timeline.
        timeline.p = end == -9223372036854775807L
        timeline.q = false
        timeline.r()
        session.p = true
    }

    fun handleSupportedMethods(response: i2_2) {
        val session = primary as W4.m_2
        // Nothing is done once session.m, the keep-alive object, exists.
        if (session.m != null) {
            return
        }
        val methods = response.c as Q5.G_2
        // An empty method set is treated as allowing everything. A non-empty set must contain 2.
        if (!methods.isEmpty() && !methods.contains(2)) {
            session.b.Z("DESCRIBE not supported.", null)
        } else {
            val uri = session.i
            val sessionId = session.l
            session.h.M(uri, sessionId)
        }
    }

    fun resumeAtPendingPosition() {
        val session = primary as W4.m_2
        // Requires state 2 and moves the session back to 1. A stored pending position s, unless
        // unset, is passed to k after conversion by o5.C_2.b0.
        o5.b_2.m(session.o == 2)
        session.o = 1
        session.r = false
        val pendingPosition = session.s
        if (pendingPosition != -9223372036854775807L) {
            session.k(o5.C_2.b0(pendingPosition))
        }
    }

    fun applyPlaybackStart(response: J2.l_2) {
        val session = primary as W4.m_2
        val state = session.o
        // Requires state 1 or 2 and moves to 2. The keep-alive W4.l_2 is created once and posted
        // after 30000 ms, only if its c flag is still false.
        o5.b_2.m(state == 1 || state == 2)
        session.o = 2
        if (session.m == null) {
            val keepAlive = W4.l_2(session)
            session.m = keepAlive
            if (!keepAlive.c) {
                keepAlive.c = true
                keepAlive.b.postDelayed(keepAlive, 30000L)
            }
        }
        session.s = -9223372036854775807L
        val listener = session.c
        val startMs = o5.C_2.N((response.c as W4.A_2).a)
        val trackTimings = response.d as Q5.G_2
        val paths = ArrayList<String?>(trackTimings.size)
        for (i in 0 until trackTimings.size) {
            val path = (trackTimings.get(i) as W4.B_2).c.path
            o5.b_2.l(path)
            paths.add(path)
        }
        var index = 0
        var period = listener.c as W4.r_2
        while (index < W4.r_2.f(period).size) {
            // A loader whose path is missing from the response clears the timeline's o. When
            // h(period) holds, the loader also triggers the b, m, e sequence.
            if (!paths.contains((W4.r_2.f(period).get(index) as W4.p_2).a().path)) {
                val timeline = W4.r_2.g(period).b as W4.t_2
                timeline.o = false
                timeline.r()
                if (W4.r_2.h(period)) {
                    period.r = true
                    W4.r_2.b(period)
                    W4.r_2.m(period)
                    W4.r_2.e(period)
                }
            }
            index++
            period = listener.c as W4.r_2
        }
        for (i in 0 until trackTimings.size) {
            val trackTiming = trackTimings.get(i) as W4.B_2
            val uri = trackTiming.c
            var dataLoader: W4.f_2? = null
            var loaderIndex = 0
            // Looks for the first loader whose d is false and whose uri matches, and takes its b.
            while (loaderIndex < period.f.size) {
                val loadInfo = period.f.get(loaderIndex) as W4.q
                if (!loadInfo.d) {
                    val loadable = loadInfo.a
                    if (loadable.a() == uri) {
                        dataLoader = loadable.b
                        break
                    }
                }
                loaderIndex++
            }
            if (dataLoader != null) {
                val timestamp = trackTiming.a
                // An unset timestamp is not written, and a reader with h set keeps its own i and
                // j.
                if (timestamp != -9223372036854775807L) {
                    val reader = dataLoader.i
                    if (!reader.h) {
                        dataLoader.i.i = timestamp
                    }
                }
                val sequence = trackTiming.b
                val reader = dataLoader.i
                if (!reader.h) {
                    dataLoader.i.j = sequence
                }
                // Start time and timestamp are stored only when h(period) holds and a equals l.
                if (W4.r_2.h(period) && W4.r_2.a(period) == W4.r_2.l(period)) {
                    dataLoader.l = startMs
                    dataLoader.m = timestamp
                }
            }
        }
        // When h(period) holds, b runs and is followed by m if a equals l, or by a seek to l
        // otherwise. When h(period) is false, a set d position is sought only if w is true.
        if (W4.r_2.h(period)) {
            if (W4.r_2.a(period) == W4.r_2.l(period)) {
                W4.r_2.b(period)
                W4.r_2.m(period)
            } else {
                W4.r_2.b(period)
                period.seekToUs(W4.r_2.l(period))
            }
        } else if (W4.r_2.d(period) != -9223372036854775807L && period.w) {
            period.seekToUs(W4.r_2.d(period))
            W4.r_2.e(period)
        }
    }

    fun failPending(error: Exception, provisioning: Boolean) {
        // The set is copied before it is cleared, so sessions added or removed by the i callbacks
        // do not affect this loop. The provisioning flag chooses code 1, and every other case uses
        // 3.
        primary = null
        val pending = secondary as HashSet<*>
        val snapshot = Q5.G_2.q(pending)
        pending.clear()
        val iterator: E_2 = snapshot.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as com.google.android.exoplayer2.drm.a_2
            session.i(error, if (provisioning) 1 else 3)
        }
    }

    override fun a(context: Context, callback: ab.a_2) {
        val client: AppSetIdClient = AppSet.getClient(context)
        val appSetIdInfo: Task<AppSetIdInfo> = client.appSetIdInfo
        val listener = J2.l_2(15, this, callback)
        // The listener enters the list under primary's lock before it is attached to the task, so
        // it is listed before any completion can fire.
        synchronized(primary!!) {
            (secondary as ArrayList<Any?>).add(listener)
        }
        appSetIdInfo.addOnCompleteListener(listener)
    }

    override fun a(timeUs: Long): Int {
        val times = primary as LongArray
        // Searches with o5.C_2.b. An index at or past the end maps to -1, so with three times a
        // result of 3 returns -1.
        val index = o5.C_2.b(times, timeUs, false)
        return if (index >= times.size) -1 else index
    }
}
