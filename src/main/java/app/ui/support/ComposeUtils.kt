/*
 * Gathers static helpers for the UI layer. It holds composables for two item lists, a code-entry
 * screen and its digit panel, a host that attaches a separate composition to given content, and a
 * plain layout container. It also has a resource loader that parses vector XML or wraps a bitmap
 * into a painter, JSON readers for two layout element types, and small numeric, array, buffer,
 * view-tree, serializer and user-agent helpers. The composables pack their arguments into a dirty
 * integer with one 3-bit slot per parameter, and call composer.P() instead of their body when no
 * slot reports a change. They cache lambdas and objects in composer slots, testing against the
 * R.l_2.a sentinel, and finish by storing a restart object built from their original arguments on
 * composer.t(). CodeVerificationScreen obtains its view model, wraps the UI state in an F0 holder
 * and hands it, with function references, to DownloadPanel, which reads single fields through
 * onSwap.
 */
package app.ui.support

import A1.S_2
import A2.E_2
import Ad.F0
import Ad.f0_2
import Ad.m0_2
import B.Z_2
import B.e0_2
import Bc.B_2
import Bc.I_2
import Bc.Q_2
import Bc.d0_2
import Bc.x_2
import Cb.j_2
import E0.x0_2
import Fa.d_2
import J1.F_2
import J1.c_2
import J1.g_2
import N.P1_2
import N.W0_2
import N.Y_2
import N.m2_2
import N.u3
import N.v3_2
import N.w3_2
import R.R0_2
import R.p_2
import Sc.c0_2
import Ye.h_2
import Za.C3_2
import Za.E0_2
import Za.E1_2
import Za.H5_2
import Za.N_2
import Za.S2_2
import Za.V1_2
import Za.X4_2
import Za.b1
import Za.d2_2
import Za.h7_2
import Za.i1_2
import Za.i5_2
import Za.j8_2
import Za.p7_2
import Za.r7_2
import Za.u0_2
import Za.w1_2
import Za.z2_2
import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.TypedValue
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.O
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.r0_2
import androidx.room.C_2
import app.filter.m_2
import app.collections2.w_2
import app.models.W_2
import java.lang.ref.WeakReference
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.WeakHashMap
import app.draw.k_2
import l0.L_2
import l0.T_2
import l0.o_2
import l0.t_2
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import q0.b_2
import r0.G_2
import r0.K_2
import r0.e_2
import r0.f_2
import app.util2.y_2

/**
 * Subclasses supply the five node and future operations declared here. The companion helpers are
 * static and do not call them. The compareAndSet methods report through their Boolean result
 * whether the update took place.
 */
abstract class ComposeUtils {
    abstract fun setNext(node: L2.h_2?, next: L2.h_2?)

    abstract fun setThread(node: L2.h_2?, thread: Thread?)

    abstract fun compareAndSetListeners(future: L2.i_2?, expect: L2.d_2?, update: L2.d_2?): Boolean

    abstract fun compareAndSetValue(future: L2.i_2?, expect: Any?, update: Any?): Boolean

    abstract fun compareAndSetNodes(future: L2.i_2?, expect: L2.h_2?, update: L2.h_2?): Boolean

    companion object {
        /**
         * Filled lazily by getCheckCircleIcon and never cleared in this code. Null means the icon
         * has not been built yet. Any value assigned here from outside is what every later caller
         * of getCheckCircleIcon receives.
         */
        @JvmField
        var cachedCheckCircleIcon: f_2? = null

        const val DEFAULT_FLAGS = 0

        const val DEFAULT_MODE = 0

        /**
         * Returns one dispatcher per database, built from its queryExecutor on first use and
         * stored in the database's backingFieldMap. Later calls return that stored object. This
         * uses the same lazy pattern as getTransactionDispatcher, with a different key, so both
         * dispatchers can live side by side in one map.
         */
        @JvmStatic
        fun getQueryDispatcher(database: C_2): B_2 {
            val backingFieldMap = database.backingFieldMap
            // The string key is the only thing linking separate calls. Renaming it makes every
            // database build and store a fresh dispatcher alongside any old entry.
            var dispatcher = backingFieldMap["QueryDispatcher"]
            if (dispatcher == null) {
                val queryExecutor = database.queryExecutor
                dispatcher = d0_2(queryExecutor)
                backingFieldMap["QueryDispatcher"] = dispatcher
            }
            // The unchecked cast means a foreign value stored under this key by other code fails
            // here with a ClassCastException.
            return dispatcher as B_2
        }

        /**
         * Returns the F_2 instance for id, creating and registering it on the first request. The
         * map is shared through Fa.f_2.c and keyed by id alone. Two calls with the same id
         * therefore get the same object even if their contexts differ, and only the first call's
         * context reaches j_2 as produceFile.
         */
        @JvmStatic
        fun obtainInstance(context: Context, id: String): g_2 {
            @Suppress("UNCHECKED_CAST")
            val instances = Fa.f_2.c as WeakHashMap<Any?, Any?>
            var instance = instances[id]
            if (instance == null) {
                val serializer = d_2.a
                // produceFile captures context and id at creation. Later calls for the same id
                // never rebuild it, so a different context passed later has no effect.
                val produceFile = j_2(11, context, id)
                val migrations = w_2.b
                val dispatcher = Q_2.c
                val job = I_2.e()
                // Each new instance gets its own scope, built from Q_2.c combined with a fresh
                // value from I_2.e(). Instances made for different ids do not share that job.
                val scope = I_2.c(y_2.O(dispatcher, job))
                val corruptionHandler = i6.d_2()
                // The migration list always holds exactly one c_2, wrapping w_2.b with a null
                // second argument. singletonListOf makes the list immutable.
                val list = singletonListOf(c_2(migrations, null))
                instance = F_2(produceFile, serializer, list, corruptionHandler, scope)
                instances[id] = instance
            }
            return instance as g_2
        }

        /**
         * Mirrors getQueryDispatcher but reads transactionExecutor and stores under its own key. A
         * database can hold both dispatchers at once.
         */
        @JvmStatic
        fun getTransactionDispatcher(database: C_2): B_2 {
            val backingFieldMap = database.backingFieldMap
            var dispatcher = backingFieldMap["TransactionDispatcher"]
            if (dispatcher == null) {
                val transactionExecutor = database.transactionExecutor
                dispatcher = d0_2(transactionExecutor)
                backingFieldMap["TransactionDispatcher"] = dispatcher
            }
            return dispatcher as B_2
        }

        /**
         * Keeps 5 bits after an arithmetic right shift, so the result is always in 0..31, even for
         * negative input. For example, value 200 with shift 2 gives 50, and 50 and 31 gives 18.
         */
        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            val result = (value shr shift) and 0x1F
            return result
        }

        /**
         * Wraps Collections.singletonList. The list is fixed to one element, may hold null, and
         * throws UnsupportedOperationException on add or remove.
         */
        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> {
            val result = Collections.singletonList(element)
            return result
        }

        /**
         * Turns a resource id into a painter. A value whose string passes zc.l_2.R with ".xml" is
         * parsed as vector XML into an ImageVector-style tree and cached weakly by id and theme.
         * Anything else is loaded as a drawable and must be a BitmapDrawable. The resolved
         * TypedValue is cached per id in a composition-local cache, so the resource lookup runs
         * once per id. Each branch opens a group with composer.V and closes it with
         * composer.p(false) before returning.
         */
        @JvmStatic
        fun loadVectorPainter(resId: Int, composer: p_2): b_2 {
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            composer.k(AndroidCompositionLocals_androidKt.a)
            val resources = context.resources
            val valueCache = composer.k(AndroidCompositionLocals_androidKt.d) as I0.d_2
            // The TypedValue cache is shared across compositions. Locking on it keeps the lookup
            // and the insert into its parallel key and value arrays (b and c at the index from d)
            // as one step.
            val value = synchronized(valueCache) {
                var cachedValue = valueCache.a.f(resId) as TypedValue?
                if (cachedValue == null) {
                    cachedValue = TypedValue()
                    // resolveRefs is true, so a reference chain is followed to its final value
                    // before the string test below.
                    resources.getValue(resId, cachedValue, true)
                    val valueMap = valueCache.a
                    val index = valueMap.d(resId)
                    valueMap.b[index] = resId
                    valueMap.c[index] = cachedValue
                }
                cachedValue
            }
            val string = value.string
            val painter: b_2
            // The branch choice depends only on the resolved string. A null string goes to the
            // bitmap path, and there the cast to BitmapDrawable decides whether loading succeeds.
            if (string != null && zc.l_2.R(string, ".xml")) {
                composer.V(-803040357)
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val vectorCache = composer.k(AndroidCompositionLocals_androidKt.c) as I0.c_2
                // The cache key pairs resId with the current theme. The same id under another
                // theme parses again, and a weakly held entry can be collected, which also forces
                // a reparse.
                val cacheKey = I0.b_2(resId, theme)
                val reference = vectorCache.a.get(cacheKey) as WeakReference<*>?
                var cachedVector: I0.a_2? = if (reference != null) reference.get() as I0.a_2? else null
                if (cachedVector == null) {
                    val xml = resources.getXml(resId)
                    // Skips events until a START_TAG (2) or END_DOCUMENT (1). Reaching the end
                    // first means the file has no element at all, which the check below turns into
                    // an XmlPullParserException.
                    var next = xml.next()
                    while (next != 2 && next != 1) {
                        next = xml.next()
                    }
                    if (next != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only a root element named vector is accepted. Any other root, such as a
                    // different drawable XML, fails with IllegalArgumentException.
                    if (xml.name != "vector") {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                    }
                    val attrs = Xml.asAttributeSet(xml)
                    val helper = s0.a_2(xml)
                    // The attribute indices used below (5 for autoMirrored, 7 and 8 for the
                    // viewport, 3 and 2 for the default size, 1 for tint, 6 for tint mode) refer
                    // to the order of s0.b_2.a. Reordering that array breaks every read. Each
                    // helper.b call passes on the array's changingConfigurations.
                    val array = q1.b_2.h(resources, theme, attrs, s0.b_2.a)
                    helper.b(array.changingConfigurations)
                    // autoMirrored is read from the array only when q1.b_2.e finds the attribute
                    // in the parser. Otherwise it stays false without touching index 5.
                    val autoMirrored = if (!q1.b_2.e(xml, "autoMirrored")) false else array.getBoolean(5, false)
                    helper.b(array.changingConfigurations)
                    val viewportWidth = helper.a(array, "viewportWidth", 7, 0.0f)
                    val viewportHeight = helper.a(array, "viewportHeight", 8, 0.0f)
                    // A missing viewport attribute yields the 0.0f default and fails here, so both
                    // viewport dimensions are required and must be positive.
                    if (viewportWidth <= 0.0f) {
                        throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
                    }
                    if (viewportHeight <= 0.0f) {
                        throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
                    }
                    val defWidth = array.getDimension(3, 0.0f)
                    helper.b(array.changingConfigurations)
                    val defHeight = array.getDimension(2, 0.0f)
                    helper.b(array.changingConfigurations)
                    val tintColor: Long
                    // An unset tint, or one whose TypedValue type is 2 (TYPE_ATTRIBUTE, an
                    // unresolved theme attribute), falls back to t_2.g. Otherwise the color list's
                    // defaultColor is used, and t_2.g again if q1.b_2.b returns null.
                    if (array.hasValue(1)) {
                        val tintValue = TypedValue()
                        array.getValue(1, tintValue)
                        if (tintValue.type == 2) {
                            tintColor = t_2.g
                        } else {
                            val colorList = q1.b_2.b(array, xml, theme)
                            helper.b(array.changingConfigurations)
                            tintColor = if (colorList != null) L_2.c(colorList.defaultColor) else t_2.g
                        }
                    } else {
                        tintColor = t_2.g
                    }
                    val tintMode = array.getInt(6, -1)
                    helper.b(array.changingConfigurations)
                    // Maps the tint mode attribute to a builder blend mode. For example, 14
                    // becomes 13, 16 becomes 12, and 3, 5 and 9 keep their value. A missing
                    // attribute (-1) or any unlisted value becomes 5.
                    val tintBlendMode = when (tintMode) {
                        -1 -> 5
                        3 -> 3
                        5 -> 5
                        9 -> 9
                        14 -> 13
                        15 -> 14
                        16 -> 12
                        else -> 5
                    }
                    // The default size is read in pixels and divided by density. A 72-pixel width
                    // on a device with density 3.0 becomes 24.
                    val width = defWidth / resources.displayMetrics.density
                    val height = defHeight / resources.displayMetrics.density
                    // Recycled before the builder exists. Nothing below reads from array again;
                    // group, path and clip-path each obtain and recycle their own arrays.
                    array.recycle()
                    val builder = e_2(null, width, height, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirrored, 1)
                    // Number of clip-path groups opened inside the current group
                    var clipDepth = 0
                    // Runs until END_DOCUMENT (1), or until an END_TAG (3) is seen at depth 0.
                    // Each pass handles the current event and then calls xml.next() at the bottom,
                    // so the root start tag is visited first and falls through the when without a
                    // match.
                    while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                        val parser = helper.a
                        val eventType = parser.eventType
                        if (eventType != 2) {
                            // Closing a group pops clipDepth + 1 entries: the group itself plus
                            // every clip-path group opened since the last group close. Each popped
                            // entry becomes a G_2 appended to the j list of the stack entry that
                            // k_2.B(1, stack) returns. With two clip-paths inside a group, its end
                            // tag pops three entries.
                            if (eventType == 3 && "group" == parser.name) {
                                val count = clipDepth + 1
                                for (n in 0 until count) {
                                    // When builder.k is set the builder refuses further edits.
                                    // Bf.d_2.I receives the message, then a NullPointerException
                                    // is thrown. Every stack change in this loop repeats this
                                    // check first.
                                    if (builder.k) {
                                        Bf.d_2.I("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                        throw NullPointerException()
                                    }
                                    val stack = builder.i
                                    val group = stack.removeAt(stack.size - 1) as r0.d_2
                                    (k_2.B(1, stack) as r0.d_2).j
                                        .add(G_2(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, group.i, group.j))
                                }
                                // Reset after each group close. Clip-path groups are popped only
                                // by the next group end tag, never by their own end tag.
                                clipDepth = 0
                            }
                        } else {
                            val name = parser.name
                            if (name != null) {
                                // Reset to w_2.b for every start tag, so a group always receives
                                // this initial value and only path or clip-path replace it with
                                // parsed data.
                                var pathData: List<*> = w_2.b
                                val pathParser = helper.c
                                when (name) {
                                    "group" -> {
                                        // Group attributes read from s0.b_2.b with defaults of
                                        // rotation 0, pivots 0, scales 1 and translations 0. A
                                        // missing name becomes the empty string.
                                        val groupArray = q1.b_2.h(resources, theme, attrs, s0.b_2.b)
                                        helper.b(groupArray.changingConfigurations)
                                        val rotate = helper.a(groupArray, "rotation", 5, 0.0f)
                                        val pivotX = groupArray.getFloat(1, 0.0f)
                                        helper.b(groupArray.changingConfigurations)
                                        val pivotY = groupArray.getFloat(2, 0.0f)
                                        helper.b(groupArray.changingConfigurations)
                                        val scaleX = helper.a(groupArray, "scaleX", 3, 1.0f)
                                        val scaleY = helper.a(groupArray, "scaleY", 4, 1.0f)
                                        val translateX = helper.a(groupArray, "translateX", 6, 0.0f)
                                        val translateY = helper.a(groupArray, "translateY", 7, 0.0f)
                                        val groupNameValue = groupArray.getString(0)
                                        helper.b(groupArray.changingConfigurations)
                                        val groupName = groupNameValue ?: ""
                                        groupArray.recycle()
                                        if (builder.k) {
                                            Bf.d_2.I("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                            throw NullPointerException()
                                        }
                                        // The new group is pushed on builder.i and stays open
                                        // until the matching group end tag pops it into its
                                        // parent.
                                        val group = r0.d_2(groupName, rotate, pivotX, pivotY, scaleX, scaleY, translateX, translateY, pathData, 512)
                                        builder.i.add(group)
                                    }
                                    "path" -> {
                                        val pathArray = q1.b_2.h(resources, theme, attrs, s0.b_2.c)
                                        helper.b(pathArray.changingConfigurations)
                                        // The check runs on the parser, not the typed array. A
                                        // path without a pathData attribute aborts the whole load,
                                        // even if other attributes are valid.
                                        if (!q1.b_2.e(parser, "pathData")) {
                                            throw IllegalArgumentException("No path data available")
                                        }
                                        val pathNameValue = pathArray.getString(0)
                                        helper.b(pathArray.changingConfigurations)
                                        val pathName = pathNameValue ?: ""
                                        val pathDataStr = pathArray.getString(2)
                                        helper.b(pathArray.changingConfigurations)
                                        if (pathDataStr != null) {
                                            // Only parsed when the string is non-null. Otherwise
                                            // pathData keeps the w_2.b value set for this element.
                                            pathData = O.A(pathParser, pathDataStr)
                                        }
                                        val fillColor = q1.b_2.c(pathArray, helper.a, theme, "fillColor", 1)
                                        helper.b(pathArray.changingConfigurations)
                                        val fillAlpha = helper.a(pathArray, "fillAlpha", 12, 1.0f)
                                        val strokeLineCap = if (!q1.b_2.e(helper.a, "strokeLineCap")) -1 else pathArray.getInt(8, -1)
                                        helper.b(pathArray.changingConfigurations)
                                        // Cap values 1 and 2 pass through. A missing attribute
                                        // (-1) or any other value becomes 0.
                                        val lineCap = when (strokeLineCap) {
                                            1 -> 1
                                            2 -> 2
                                            else -> 0
                                        }
                                        val strokeLineJoin = if (!q1.b_2.e(helper.a, "strokeLineJoin")) -1 else pathArray.getInt(9, -1)
                                        helper.b(pathArray.changingConfigurations)
                                        // Stroke joins 0, 1 and 2 pass through. A missing attribute
                                        // (-1) or any other value becomes 0.
                                        val lineJoin = when (strokeLineJoin) {
                                            0 -> 0
                                            1 -> 1
                                            2 -> 2
                                            else -> 0
                                        }
                                        // Defaults when an attribute is absent: miter limit,
                                        // stroke alpha, stroke width, fill alpha and trim end all
                                        // 1, trim start and trim offset 0.
                                        val strokeMiterLimit = helper.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                                        val strokeColor = q1.b_2.c(pathArray, helper.a, theme, "strokeColor", 3)
                                        helper.b(pathArray.changingConfigurations)
                                        val strokeAlpha = helper.a(pathArray, "strokeAlpha", 11, 1.0f)
                                        val strokeWidth = helper.a(pathArray, "strokeWidth", 4, 1.0f)
                                        val trimPathEnd = helper.a(pathArray, "trimPathEnd", 6, 1.0f)
                                        val trimPathOffset = helper.a(pathArray, "trimPathOffset", 7, 0.0f)
                                        val trimPathStart = helper.a(pathArray, "trimPathStart", 5, 0.0f)
                                        // fillType is read only when the attribute is present and
                                        // otherwise stays 0. The mapping below keeps 0 and turns
                                        // every other value into 1.
                                        val fillTypeInt = if (!q1.b_2.e(helper.a, "fillType")) 0 else pathArray.getInt(13, 0)
                                        helper.b(pathArray.changingConfigurations)
                                        pathArray.recycle()
                                        val fillShader = fillColor.d as Shader?
                                        val fillBrush: o_2? = if (fillShader != null || fillColor.c != 0) {
                                            if (fillShader != null) l0.p_2(fillShader) else T_2(L_2.c(fillColor.c))
                                        } else null
                                        val strokeShader = strokeColor.d as Shader?
                                        val strokeBrush: o_2? = if (strokeShader != null || strokeColor.c != 0) {
                                            if (strokeShader != null) l0.p_2(strokeShader) else T_2(L_2.c(strokeColor.c))
                                        } else null
                                        val fillType = if (fillTypeInt == 0) 0 else 1
                                        if (builder.k) {
                                            Bf.d_2.I("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                            throw NullPointerException()
                                        }
                                        (k_2.B(1, builder.i) as r0.d_2).j
                                            .add(K_2(pathName, pathData, fillType, fillBrush, fillAlpha, strokeBrush, strokeAlpha, strokeWidth, lineCap, lineJoin, strokeMiterLimit, trimPathStart, trimPathEnd, trimPathOffset))
                                    }
                                    "clip-path" -> {
                                        // A clip-path becomes a group with identity transform
                                        // values whose data is the clip path. It is pushed like a
                                        // group but closed only by the next group end tag, as
                                        // counted by clipDepth.
                                        val clipArray = q1.b_2.h(resources, theme, attrs, s0.b_2.d)
                                        helper.b(clipArray.changingConfigurations)
                                        val clipNameValue = clipArray.getString(0)
                                        helper.b(clipArray.changingConfigurations)
                                        val clipName = clipNameValue ?: ""
                                        val clipDataStr = clipArray.getString(1)
                                        helper.b(clipArray.changingConfigurations)
                                        if (clipDataStr != null) {
                                            pathData = O.A(pathParser, clipDataStr)
                                        }
                                        clipArray.recycle()
                                        if (builder.k) {
                                            Bf.d_2.I("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                            throw NullPointerException()
                                        }
                                        val clipGroup = r0.d_2(clipName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathData, 512)
                                        builder.i.add(clipGroup)
                                        clipDepth++
                                    }
                                }
                            }
                        }
                        // Advancing here, after handling, is what lets the loop condition see the
                        // event that ends the document or the root.
                        xml.next()
                    }
                    // builder.b() finishes the tree. The result is stored with the value's
                    // changingConfigurations and kept only through a WeakReference, so an unused
                    // entry can be collected and rebuilt later.
                    cachedVector = I0.a_2(builder.b(), changingConfigurations)
                    vectorCache.a.put(cacheKey, WeakReference(cachedVector))
                }
                // Vector and bitmap branches both reach the same painter variable and close their
                // group with p(false).
                painter = r0.b_2.c(cachedVector.a, composer)
                composer.p(false)
            } else {
                // The bitmap is cached in a composer slot rather than a shared cache, so each call
                // site keeps its own copy.
                composer.V(-802884675)
                val theme = context.theme
                // Uses non-short-circuit or, so every comparison runs and records its value even
                // when an earlier one already reports a change.
                val changed = composer.f(string) or composer.d(resId)
                val themeChanged = composer.f(theme) or changed
                var cachedBitmap = composer.K()
                // Reloads when the string, resId or theme changed, or when the slot still holds
                // the R.l_2.a sentinel on first composition.
                if (themeChanged || cachedBitmap === R.l_2.a) {
                    try {
                        val drawable = resources.getDrawable(resId, null)
                        // Any non-bitmap drawable throws a ClassCastException here. It is caught
                        // below and rethrown as x_2, together with any lookup failure.
                        val bitmap = (drawable as BitmapDrawable).bitmap
                        cachedBitmap = l0.g_2(bitmap)
                    } catch (e: Exception) {
                        throw x_2("Error attempting to load resource: " + string, e)
                    }
                    composer.f0(cachedBitmap)
                }
                val image = cachedBitmap as l0.g_2
                // The painter is sized from the bitmap's own pixel width and height, with 0L as
                // its offset argument.
                painter = q0.a_2(image, 0L, a.b_2.b(image.a.width, image.a.height))
                composer.p(false)
            }
            return painter
        }

        /**
         * Returns a state object derived from the holder's getter and the given field selector,
         * kept in a composer slot. Callers pass the selectors they remember themselves, such as
         * the Yd.a_2 values in DownloadPanel.
         */
        @JvmStatic
        fun onSwap(holder: F0, getField: qc.c_2, composer: p_2): R0_2 {
            composer.V(-791333378)
            val getState = holder.a
            composer.V(1491166612)
            composer.V(1164839657)
            var cache = composer.K()
            // Built only while the slot is empty, so the getField and holder.a captured on the
            // first call are kept for later compositions, even if different ones are passed.
            if (cache === R.l_2.a) {
                cache = R.d_2.F(f0_2(2, getField, getState))
                composer.f0(cache)
            }
            val state = cache as R0_2
            R1.a_2.u(composer, false, false, false)
            return state
        }

        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            val result = when {
                // The clamps run before Math.round, so its long result always fits and toInt()
                // cannot wrap. For example, 3.0e9 gives Int.MAX_VALUE.
                value > 2147483647.0 -> Int.MAX_VALUE
                value < -2147483648.0 -> Int.MIN_VALUE
                else -> Math.round(value).toInt()
            }
            return result
        }

        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            val result = Math.round(value)
            return result
        }

        @JvmStatic
        fun roundDoubleToLong(value: Double): Long {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            val result = Math.round(value)
            return result
        }

        @JvmStatic
        fun applyFontVariations(typeface: Typeface?, settings: R0.x_2, context: Context): Typeface? {
            var result = typeface
            if (Build.VERSION.SDK_INT >= 26) {
                if (result != null) {
                    val variations = settings.a
                    if (!variations.isEmpty()) {
                        val paintHolder = R0.C_2.a
                        // One Paint is created on first need and stored back into R0.C_2.a, so
                        // later calls reuse it instead of allocating one each time.
                        var paint = paintHolder.get() as Paint?
                        if (paint == null) {
                            paint = Paint()
                            paintHolder.set(paint)
                        }
                        paint.typeface = result
                        val density = Bf.d_2.b(context)
                        // The settings are turned into a string by W5.b_2.B, using the device
                        // density from Bf.d_2.b wrapped in Eb.g_2. The result is then applied
                        // through m0_2.m before the typeface is read back.
                        m0_2.m(paint, W5.b_2.B(variations, null, Eb.g_2(density, 1), 31))
                        result = paint.typeface
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun updateTranslationOffset(view: View, drawable: J5.g_2) {
            val overlay = drawable.b.b
            if (overlay != null && overlay.a) {
                var parent = view.parent
                var offset = 0.0f
                // The walk stops at the first parent that is not a View, so the window root ends
                // the sum. For example, ancestors reporting 4 and 6 give 10.
                while (parent is View) {
                    offset += S_2.i(parent)
                    parent = parent.parent
                }
                val state = drawable.b
                // state.l is written, and drawable.m() called, only when the offset changed. An
                // unchanged offset makes no call at all.
                if (state.l != offset) {
                    state.l = offset
                    drawable.m()
                }
            }
        }

        @JvmStatic
        fun clearArrayElement(index: Int, array: Array<Any?>) {
            if (index < array.size) {
                array[index] = null
            }
        }

        @JvmStatic
        fun visitViewTree(visitor: com.bumptech.glide.d_2, view: View) {
            // The first nine listed types are cast to ViewGroup and their children are walked. The
            // eight after them, ha.w_2 through ha.B_2, are visited with v only and never descended
            // into. A listed container type that is not a ViewGroup would fail the cast.
            when (view) {
                is ha.C_2 -> {
                    visitor.v(view)
                    visitChildren(visitor, view as ViewGroup)
                }
                is ha.j_2 -> {
                    visitor.v(view)
                    visitChildren(visitor, view as ViewGroup)
                }
                is ha.l_2 -> {
                    visitor.v(view)
                    visitChildren(visitor, view as ViewGroup)
                }
                is ha.r_2 -> {
                    visitor.v(view)
                    visitChildren(visitor, view as ViewGroup)
                }
                is ha.t_2 -> {
                    visitor.v(view)
                    visitChildren(visitor, view as ViewGroup)
                }
                is ha.u_2 -> {
                    visitor.v(view)
                    visitChildren(visitor, view as ViewGroup)
                }
                is ha.z_2 -> {
                    // ha.z_2 goes to o0 instead of v, and ha.i_2 to n0 below. Every other listed
                    // type goes to v.
                    visitor.o0(view)
                    visitChildren(visitor, view as ViewGroup)
                }
                is ha.A_2 -> {
                    visitor.v(view)
                    visitChildren(visitor, view as ViewGroup)
                }
                is ha.i_2 -> {
                    visitor.n0(view)
                    visitChildren(visitor, view as ViewGroup)
                }
                is ha.w_2 -> visitor.v(view)
                is ha.k_2 -> visitor.v(view)
                is ha.o_2 -> visitor.v(view)
                is ha.q -> visitor.v(view)
                is ha.s_2 -> visitor.v(view)
                is ha.x_2 -> visitor.v(view)
                is ha.v_2 -> visitor.v(view)
                is ha.B_2 -> visitor.v(view)
                else -> {
                    // Any unlisted view goes to m0, and its children are walked only if it is a
                    // ViewGroup.
                    visitor.m0(view)
                    if (view is ViewGroup) {
                        visitChildren(visitor, view)
                    }
                }
            }
        }

        /**
         * Visits children in index order by recursing into visitViewTree.
         */
        private fun visitChildren(visitor: com.bumptech.glide.d_2, viewGroup: ViewGroup) {
            var i = 0
            // childCount is read again on every pass, so children added while the walk runs are
            // visited too.
            while (i < viewGroup.childCount) {
                val child = viewGroup.getChildAt(i)
                if (child != null) {
                    visitViewTree(visitor, child)
                    i++
                } else {
                    // getChildAt returns null for an index past the current count. A child removed
                    // during the walk therefore ends it with IndexOutOfBoundsException.
                    throw IndexOutOfBoundsException()
                }
            }
        }

        @JvmStatic
        fun writeBufferContent(buffer: ac.b_2, source: ByteBuffer) {
            // Captured before copying, because both copy paths leave source.remaining() at 0, and
            // the commit at the end needs the original count.
            val available = source.remaining()
            val end = buffer.c
            val freeSpace = buffer.e - end
            // All or nothing: with c = 90, e = 100 and 16 bytes remaining, free space is 10 and
            // Aa.a_2 is thrown before anything is copied.
            if (freeSpace < available) {
                throw Aa.a_2(
                    "Not enough free space to write buffer content of " + available + " bytes, available " + freeSpace + " bytes."
                )
            }
            val dst = buffer.a
            // A writable heap buffer is copied straight from its backing array, starting at
            // position plus arrayOffset. Read-only and direct buffers go through put instead.
            if (source.hasArray() && !source.isReadOnly) {
                val array = source.array()
                val arrayOffset = source.arrayOffset()
                val start = source.position() + arrayOffset
                val length = source.remaining()
                // The slice starts at 0 inside the wrapped window, which is why the copy below
                // uses 0 as its source offset.
                val wrapped = ByteBuffer.wrap(array, start, length).slice().order(ByteOrder.BIG_ENDIAN)
                // The array copy does not move source, so its position is set to limit by hand
                // afterwards, matching what put does on the other path.
                Xb.b_2.a(wrapped, dst, 0, length, end)
                (source as Buffer).position(source.limit())
            } else {
                // put advances source to its limit by itself. The view from y_2.V starts at end in
                // dst.
                y_2.V(dst, end, source.remaining()).put(source)
            }
            // Commits exactly the byte count checked above, whichever copy path ran.
            buffer.a(available)
        }

        /**
         * Lays out a lazy list over paged items with an external listState and ten callbacks. The
         * row lambda is cached and rebuilt only when items or a callback is reported as changed.
         * Slots, from bit 1 up in steps of 3, hold modifier, contentPadding, listState, items,
         * then the six callbacks. Bit 0 of changed is separate.
         */
        @JvmStatic
        fun AppListItem(modifier: e0.p_2, contentPadding: Z_2, listState: C.C_2, items: androidx.paging.compose.d_2, onAppClicked: qc.c_2, onDownloadClicked: qc.c_2, onInstallClicked: qc.c_2, onBuyApplication: qc.c_2, onCancelClicked: qc.c_2, onOpenClicked: qc.c_2, composer: p_2, changed: Int) {
            composer.X(1631806957)
            // In each 3-bit slot a caller may preset bits. Otherwise 4 is recorded when composer.f
            // reports a change and 2 when it does not, shifted to the slot. For contentPadding
            // (bits 4-6) that is 32 or 16.
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(listState)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // Bit 0x1000, the top bit of the items slot, chooses whether items is compared
                // with composer.h or composer.f.
                dirty = dirty or (if (if ((changed and 0x1000) == 0) composer.f(items) else composer.h(items)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onAppClicked)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.h(onDownloadClicked)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.h(onInstallClicked)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.h(onBuyApplication)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.h(onCancelClicked)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.h(onOpenClicked)) 536870912 else 268435456)
            }
            // 0x12492493 selects bit 0 and the low bit of all ten slots, and 306783378 is the same
            // value without bit 0. So the body is replaced by composer.P() only when bit 0 is
            // clear, every slot holds its no-change bit, and composer.B() is true.
            if ((dirty and 0x12492493) == 306783378 && composer.B()) {
                composer.P()
            } else {
                composer.R()
                // When bit 0 of changed is set and composer.z() is false, composer.P() is called
                // and the body still runs.
                if ((changed and 1) != 0 && !composer.z()) {
                    composer.P()
                }
                composer.q()
                val fillModifier = modifier.j(androidx.compose.foundation.layout.c_2.c)
                composer.V(-2000403358)
                // Each term tests for the changed value in a slot: for example 16384 in the
                // onAppClicked slot, or 2048 in the items slot. For items, the h comparison can
                // also mark it invalid when bit 0x1000 is set. Only contentPadding, listState and
                // modifier are left out, since the lambda does not capture them.
                val invalid = (if ((dirty and 0x1c00) != 2048 && ((dirty and 0x1000) == 0 || !composer.h(items))) 0 else 1) or
                    (if ((dirty and 0xe000) == 16384) 1 else 0) or
                    (if ((dirty and 0x70000) == 131072) 1 else 0) or
                    (if ((dirty and 0x380000) == 1048576) 1 else 0) or
                    (if ((dirty and 0xe000000) == 67108864) 1 else 0) or
                    (if ((dirty and 0x1c00000) == 8388608) 1 else 0) or
                    (if ((dirty and 0x70000000) == 536870912) 1 else 0)
                var cached = composer.K()
                if (invalid != 0 || cached === R.l_2.a) {
                    // The lambda's arguments do not follow this function's parameter order:
                    // onCancelClicked comes before onBuyApplication. Keep that order when editing
                    // h_2.
                    val content = h_2(items, onAppClicked, onDownloadClicked, onInstallClicked, onCancelClicked, onBuyApplication, onOpenClicked)
                    composer.f0(content)
                    cached = content
                }
                val listContent = cached as qc.c_2
                composer.p(false)
                // Slots are moved to the callee's positions: listState (bits 7-9) shifts right by
                // 3 into bits 4-6, its second argument, and contentPadding (bits 4-6) shifts left
                // by 3 into bits 7-9, its third.
                Sf.e_2.j(fillModifier, listState, contentPadding, false, null, null, null, false, listContent, composer, ((dirty shr 3) and 0x70) or ((dirty shl 3) and 0x380), 248)
            }
            // The restart object captures every argument and the caller's original changed value,
            // not dirty. This keeps the recorded slot bits from being treated as caller presets on
            // the next run.
            val scope = composer.t()
            if (scope != null) {
                scope.d = We.e_2(modifier, contentPadding, listState, items, onAppClicked, onDownloadClicked, onInstallClicked, onBuyApplication, onCancelClicked, onOpenClicked, changed)
            }
        }

        /**
         * Same structure as AppListItem but over a plain list, with no external list state, and
         * with an extra onItemAction callback in the last slot. The row lambda is built by Ye.g_2.
         */
        @JvmStatic
        fun AppList(modifier: e0.p_2, contentPadding: Z_2, apps: List<*>, onAppClicked: qc.c_2, onDownloadClicked: qc.c_2, onInstallClicked: qc.c_2, onBuyApplication: qc.c_2, onCancelClicked: qc.c_2, onOpenClicked: qc.c_2, onItemAction: qc.c_2, composer: p_2, changed: Int) {
            composer.X(408803793)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // apps is always compared with composer.h, and there is no flag choosing
                // composer.f as items has in AppListItem.
                dirty = dirty or (if (composer.h(apps)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onAppClicked)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onDownloadClicked)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.h(onInstallClicked)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.h(onBuyApplication)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.h(onCancelClicked)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.h(onOpenClicked)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.h(onItemAction)) 536870912 else 268435456)
            }
            if ((dirty and 0x12492493) == 306783378 && composer.B()) {
                composer.P()
            } else {
                val fillModifier = modifier.j(androidx.compose.foundation.layout.c_2.c)
                composer.V(-2000453113)
                // Recomputes composer.h(apps) directly instead of reading its slot, so a change in
                // apps rebuilds the lambda even when the caller preset that slot. The other terms
                // test each callback's changed value.
                val invalid = composer.h(apps) or ((dirty and 0x70000000) == 536870912) or ((dirty and 0x1c00) == 2048) or
                    ((dirty and 0xe000) == 16384) or ((dirty and 0x70000) == 131072) or ((dirty and 0x1c00000) == 8388608) or
                    ((dirty and 0x380000) == 1048576) or ((dirty and 0xe000000) == 67108864)
                var cached = composer.K()
                if (invalid || cached === R.l_2.a) {
                    // The argument order here puts apps and onItemAction first, followed by the
                    // callbacks, with onCancelClicked before onBuyApplication.
                    val content = Ye.g_2(apps, onItemAction, onAppClicked, onDownloadClicked, onInstallClicked, onCancelClicked, onBuyApplication, onOpenClicked)
                    composer.f0(content)
                    cached = content
                }
                val listContent = cached as qc.c_2
                composer.p(false)
                // Passes null for the list state. Only contentPadding's slot is forwarded, moved
                // from bits 4-6 to bits 7-9 to match its third-argument position.
                Sf.e_2.j(fillModifier, null, contentPadding, false, null, null, null, false, listContent, composer, (dirty shl 3) and 0x380, 250)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = We.e_2(modifier, contentPadding, apps, onAppClicked, onDownloadClicked, onInstallClicked, onBuyApplication, onCancelClicked, onOpenClicked, onItemAction, changed)
            }
        }

        /**
         * Draws the code-entry panel: a title, a destination line, one input field per index in a
         * row, an optional error row, a submit control and a resend control. Every piece of state
         * is read from the F0 holder through onSwap with its own remembered selector. Input is
         * handed back through onCodeChanged(index, value), onResendCode and onSubmit.
         */
        @JvmStatic
        fun DownloadPanel(state: F0, onCodeChanged: qc.e_2, onResendCode: qc.a_2, onSubmit: qc.a_2, composer: p_2, changed: Int) {
            composer.X(-688408505)
            var dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onCodeChanged)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onResendCode)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onSubmit)) 2048 else 1024)
            }
            // 0x493 is bit 0 plus the no-change bit of all four slots (2, 16, 128, 1024), and 1170
            // is that value without bit 0.
            if ((dirty and 0x493) == 1170 && composer.B()) {
                composer.P()
            } else {
                val modifierCompanion = m_2.b
                val paddedModifier = B.e_2.h(modifierCompanion)
                val horizontalPadding = 16f
                val columnModifier = jf.c_2.o(androidx.compose.foundation.layout.a_2.k(paddedModifier, horizontalPadding, 0.0f, 2), jf.c_2.n(composer))
                val centerHorizontally = e0.b_2.o
                val columnPolicy = B.y_2.a(B.l_2.c, centerHorizontally, composer, 48)
                val columnHash = composer.P
                val columnMap = composer.m()
                val columnMaterialized = e0.a_2.d(composer, columnModifier)
                val constructor = D0.i_2.b
                // Layout nodes in this function follow one sequence: composer.Z(), then creation
                // through l(constructor) when composer.O is true and i0() otherwise, then measure
                // policy, locals map and modifier written through R.d_2.U. The composite hash is
                // written only while inserting or when the stored value differs. Each such node is
                // closed by a later composer.p(true).
                composer.Z()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                R.d_2.U(composer, columnPolicy, D0.i_2.f)
                R.d_2.U(composer, columnMap, D0.i_2.e)
                val setColumnHash = D0.i_2.i
                if (composer.O || composer.K() != columnHash) {
                    k_2.I(columnHash, composer, columnHash, setColumnHash)
                }
                R.d_2.U(composer, columnMaterialized, D0.i_2.c)
                val largeSpacing = 24f
                // Vertical spacers of 24, 16, 32 and 20 units separate the sections. largeSpacing
                // is reused for the resend control's size.
                B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, largeSpacing))
                val fillWidth = androidx.compose.foundation.layout.c_2.a
                val title = y_2.W(2131886237, composer)
                val typographyLocal = w3_2.b
                val titleStyle = (composer.k(typographyLocal) as v3_2).d
                u3.b(title, fillWidth, 0L, 0L, null, null, null, 0L, null, X0.i_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65020)
                // Each selector (Yd.a_2 with 12 to 18) is created once per call site and reused.
                // onSwap keeps its first selector anyway, so a new one would have no effect.
                var destinationSelector = R1.a_2.k(modifierCompanion, horizontalPadding, composer, 1123306754)
                val empty = R.l_2.a
                if (destinationSelector === empty) {
                    destinationSelector = Yd.a_2(12)
                    composer.f0(destinationSelector)
                }
                val destinationField = destinationSelector as qc.c_2
                composer.p(false)
                val destinationState = onSwap(state, destinationField, composer)
                composer.V(1123309990)
                val builder = M0.c_2()
                builder.c(y_2.W(2131886719, composer))
                builder.c(" ")
                val boldWeight = R0.y_2.i
                composer.V(325285461)
                val colorsLocal = Ne.j_2.a
                val colors = composer.k(colorsLocal) as Ne.a_2
                composer.p(false)
                val highlightColor = colors.g
                val styleIndex = builder.e(M0.B_2(highlightColor, 0L, boldWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530))
                // The finally pops the style pushed at styleIndex even if the cast to String
                // fails. Without it the builder would keep an unbalanced style.
                // destinationState.value must therefore be a String.
                try {
                    builder.c(destinationState.value as String)
                } finally {
                    builder.d(styleIndex)
                }
                val description = builder.f()
                composer.p(false)
                val bodyStyle = (composer.k(typographyLocal) as v3_2).i
                composer.V(325285461)
                val bodyColors = composer.k(colorsLocal) as Ne.a_2
                composer.p(false)
                u3.c(description, fillWidth, bodyColors.h, 0L, null, null, null, 0L, null, X0.i_2(3), 0L, 0, false, 0, 0, null, null, bodyStyle, composer, 48, 0, 130552)
                // The list of focus requesters is created once and remembered. The key handlers,
                // value handlers and launched effect all capture this same instance.
                var requestersCache = R1.a_2.k(modifierCompanion, horizontalPadding, composer, 1123327906)
                if (requestersCache === empty) {
                    // Exactly six requesters are made. Every index from the loop below must stay
                    // below 6, and below the size of the digits list.
                    val created = ArrayList<Any?>(6)
                    requestersCache = created
                    for (n in 0 until 6) {
                        created.add(j0.n_2())
                    }
                    composer.f0(requestersCache)
                }
                val focusRequesters = requestersCache as List<*>
                composer.p(false)
                val animatedModifier = androidx.compose.animation.b_2.a(androidx.compose.foundation.layout.c_2.a)
                val innerPolicy = B.y_2.a(B.l_2.c, centerHorizontally, composer, 48)
                val innerHash = composer.P
                val innerMap = composer.m()
                val innerMaterialized = e0.a_2.d(composer, animatedModifier)
                val innerConstructor = D0.i_2.b
                composer.Z()
                if (composer.O) {
                    composer.l(innerConstructor)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = D0.i_2.f
                R.d_2.U(composer, innerPolicy, setMeasurePolicy)
                val setLocalMap = D0.i_2.e
                R.d_2.U(composer, innerMap, setLocalMap)
                val setCompositeHash = D0.i_2.i
                if (composer.O || composer.K() != innerHash) {
                    k_2.I(innerHash, composer, innerHash, setCompositeHash)
                }
                val setModifier = D0.i_2.c
                R.d_2.U(composer, innerMaterialized, setModifier)
                composer.V(20252323)
                var errorSelector = composer.K()
                if (errorSelector === empty) {
                    errorSelector = Yd.a_2(13)
                    composer.f0(errorSelector)
                }
                val errorField = errorSelector as qc.c_2
                composer.p(false)
                val errorState = onSwap(state, errorField, composer)
                val rowArrangement = B.l_2.a
                val centerVertically = e0.b_2.k
                // The row's layout node is created with innerConstructor, the same constructor
                // used by the inner column. Its modifier is the bare companion.
                val rowPolicy = e0_2.a(rowArrangement, centerVertically, composer, 0)
                val rowHash = composer.P
                val rowMap = composer.m()
                val rowMaterialized = e0.a_2.d(composer, modifierCompanion)
                composer.Z()
                if (composer.O) {
                    composer.l(innerConstructor)
                } else {
                    composer.i0()
                }
                R.d_2.U(composer, rowPolicy, setMeasurePolicy)
                R.d_2.U(composer, rowMap, setLocalMap)
                if (composer.O || composer.K() != rowHash) {
                    k_2.I(rowHash, composer, rowHash, setCompositeHash)
                }
                R.d_2.U(composer, rowMaterialized, setModifier)
                // One keyboard options object is built per composition and shared by every input
                // field in the row.
                val keyboardOptions = I.e0_2(3, 6, 115)
                val focusManager = composer.k(x0_2.g) as j0.g_2
                composer.V(-2144359617)
                var digitsSelector = composer.K()
                if (digitsSelector === empty) {
                    digitsSelector = Yd.a_2(14)
                    composer.f0(digitsSelector)
                }
                val digitsField = digitsSelector as qc.c_2
                composer.p(false)
                val digitsState = onSwap(state, digitsField, composer)
                // hasError goes to every field, so one error marks all inputs at once. A null
                // error value leaves every field normal.
                val hasError = (errorState.value as W_2?) != null
                composer.V(-2144354141)
                // Indices come from wc.g_2(0, 5, 1). Each one indexes both focusRequesters and
                // digitsState.value, so both must cover the full range.
                val iterator = wc.g_2(0, 5, 1).iterator()
                while (iterator.d) {
                    val index = iterator.a()
                    val focusModifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.c_2.k(modifierCompanion, 44f), focusRequesters[index] as j0.n_2)
                    composer.V(-421900797)
                    // A key handler is rebuilt when the index or the focus manager changes, and is
                    // kept across compositions otherwise.
                    val keyChanged = composer.d(index) or composer.h(focusManager)
                    var keyHandler = composer.K()
                    if (keyChanged || keyHandler === empty) {
                        keyHandler = ae.b_2(index, focusManager)
                        composer.f0(keyHandler)
                    }
                    val onKey = keyHandler as qc.c_2
                    composer.p(false)
                    val keyModifier = androidx.compose.ui.input.key.a_2.a(focusModifier, onKey)
                    val digit = (digitsState.value as List<*>)[index] as String
                    composer.V(-421878875)
                    // The value handler is rebuilt when onCodeChanged's slot holds its changed
                    // value (32), or when the index, the digits state or the requesters list
                    // changes.
                    val valueChanged = ((dirty and 0x70) == 32) or composer.d(index) or composer.f(digitsState) or composer.h(focusRequesters)
                    var valueHandler = composer.K()
                    if (valueChanged || valueHandler === empty) {
                        valueHandler = ae.a_2(onCodeChanged, index, focusRequesters, digitsState)
                        composer.f0(valueHandler)
                    }
                    val onValueChange = valueHandler as qc.c_2
                    composer.p(false)
                    // Each field shows digitsState.value[index], which must be a String, and
                    // reports edits through its cached value handler.
                    E_2.U(keyModifier, null, keyboardOptions, null, null, 3, false, null, null, hasError, true, digit, onValueChange, composer, 0, 6)
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.k(modifierCompanion, 8f))
                }
                composer.p(false)
                composer.p(true)
                // Read again after the row closes. The error row below is emitted only when the
                // value is non-null, and its text comes from Bd.k_2.h.
                val error = errorState.value as W_2?
                composer.V(20351425)
                if (error != null) {
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, horizontalPadding))
                    val errorModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(modifierCompanion,
                        L_2.c(352274994), H.e_2.a(8)), 12f)
                    val errorPolicy = e0_2.a(B.l_2.a, centerVertically, composer, 0)
                    val errorHash = composer.P
                    val errorMap = composer.m()
                    val errorMaterialized = e0.a_2.d(composer, errorModifier)
                    val errorConstructor = D0.i_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(errorConstructor)
                    } else {
                        composer.i0()
                    }
                    R.d_2.U(composer, errorPolicy, D0.i_2.f)
                    R.d_2.U(composer, errorMap, D0.i_2.e)
                    val setErrorHash = D0.i_2.i
                    if (composer.O || composer.K() != errorHash) {
                        k_2.I(errorHash, composer, errorHash, setErrorHash)
                    }
                    R.d_2.U(composer, errorMaterialized, D0.i_2.c)
                    // The error icon and the background of the error row use fixed colors rather
                    // than theme colors.
                    W0_2.b(Bf.d_2.t(), null, L_2.d(4294920754L), composer, 3120, 4)
                    B.e_2.b(composer, androidx.compose.foundation.layout.c_2.k(modifierCompanion, 10f))
                    val errorTextModifier = androidx.compose.foundation.layout.c_2.a
                    u3.b(Bd.k_2.h(error, composer), errorTextModifier, (composer.k(Y_2.a) as N.W_2).b(), 0L, null, null, null, 0L, null, X0.i_2(3),
                        0L, 0, false, 0, 0, null, null, composer, 48, 0, 130552)
                    composer.p(true)
                }
                composer.p(false)
                B.e_2.b(composer, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 32f))
                composer.p(true)
                // Enabled and loading are read as nullable Booleans and passed straight to y_2.e,
                // so the holder may report null for either.
                composer.V(1123466344)
                var submitEnabledSelector = composer.K()
                if (submitEnabledSelector === empty) {
                    submitEnabledSelector = Yd.a_2(15)
                    composer.f0(submitEnabledSelector)
                }
                val submitEnabledField = submitEnabledSelector as qc.c_2
                composer.p(false)
                val submitEnabledState = onSwap(state, submitEnabledField, composer)
                composer.V(1123468281)
                var submitLoadingSelector = composer.K()
                if (submitLoadingSelector === empty) {
                    submitLoadingSelector = Yd.a_2(16)
                    composer.f0(submitLoadingSelector)
                }
                val submitLoadingField = submitLoadingSelector as qc.c_2
                composer.p(false)
                val submitLoadingState = onSwap(state, submitLoadingField, composer)
                // onSubmit's slot (bits 10-12) shifted left 15 lands in bits 25-27, its
                // ninth-argument slot in y_2.e. 6 is added for the first slot.
                y_2.e(androidx.compose.foundation.layout.c_2.a, y_2.W(2131886681, composer), null, null,
                    submitEnabledState.value as Boolean?, submitLoadingState.value as Boolean?, null, false, onSubmit, composer,
                    ((dirty shl 15) and 0xe000000) or 6, 204)
                var timerSelector = R1.a_2.k(modifierCompanion, 20f, composer, 1123481068)
                if (timerSelector === empty) {
                    timerSelector = Yd.a_2(17)
                    composer.f0(timerSelector)
                }
                val timerField = timerSelector as qc.c_2
                composer.p(false)
                val timerState = onSwap(state, timerField, composer)
                composer.V(1123483016)
                var resendLoadingSelector = composer.K()
                if (resendLoadingSelector === empty) {
                    resendLoadingSelector = Yd.a_2(18)
                    composer.f0(resendLoadingSelector)
                }
                // While the resend-loading value is true, P1_2.b is drawn in a box of largeSpacing
                // size instead of the resend control. The value must be a Boolean or the cast
                // throws.
                if (R1.a_2.j(composer, false, state, resendLoadingSelector as qc.c_2, composer) as Boolean) {
                    composer.V(468279987)
                    P1_2.b(1.5f, 0, 390, 26, 0L, 0L, composer, androidx.compose.foundation.layout.c_2.h(modifierCompanion, largeSpacing))
                    composer.p(false)
                } else {
                    composer.V(468451820)
                    // onResendCode's slot (bits 7-9) shifted right 6 becomes bits 1-3, its
                    // first-argument slot. The label comes from the timer state's field a.
                    N.m0_2.j(onResendCode, null, J2.f_2.C((timerState.value as ee.e0_2).a), null, null,
                        Z.b_2.e(2005663390, composer, Oe.h_2(timerState, 6)), composer, ((dirty shr 6) and 0xe) or 0x30000000, 506)
                    composer.p(false)
                }
                // The effect's key is the constant TRUE, so the effect is never restarted by a key
                // change while this panel stays in the composition.
                val launchKey = java.lang.Boolean.TRUE
                composer.V(1123512759)
                val requestersChanged = composer.h(focusRequesters)
                var effectCache = composer.K()
                // The effect object is rebuilt only when focusRequesters itself changes, which the
                // remembered list normally prevents.
                if (requestersChanged || effectCache === empty) {
                    effectCache = ae.c_2(focusRequesters, null)
                    composer.f0(effectCache)
                }
                val launchedEffect = effectCache as qc.e_2
                composer.p(false)
                R.d_2.f(composer, launchKey, launchedEffect)
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart object captures state, the three callbacks and the original changed
                // value.
                scope.d = Ad.f_2(state, onCodeChanged, onResendCode, onSubmit, changed, 4)
            }
        }

        /**
         * Builds a separate composition layout for content, tied to the host view and density and
         * kept across recompositions. It is disposed through R.d_2.d and refreshed through R.d_2.h
         * with the dismiss callback, properties and layout direction. Bit 2 of defaults means
         * properties was not supplied.
         */
        @JvmStatic
        fun ComposeInHost(onDismissRequest: qc.a_2, properties: d1.p_2?, content: Z.a_2, composer: p_2, changed: Int, defaults: Int) {
            composer.X(-2032877254)
            var dirty = if ((changed and 6) == 0) (if (composer.h(onDismissRequest)) 4 else 2) or changed else changed
            // With properties defaulted, its slot is forced to 0x30, so it never blocks the skip.
            // A fresh d1.p_2 replaces it only inside the body.
            val propertiesDefault = defaults and 2
            var resolvedProperties: d1.p_2?
            if (propertiesDefault != 0) {
                dirty = dirty or 0x30
                resolvedProperties = properties
            } else if ((changed and 0x30) == 0) {
                resolvedProperties = properties
                dirty = dirty or (if (composer.f(properties)) 32 else 16)
            } else {
                resolvedProperties = properties
            }
            val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.h(content)) 256 else 128) else dirty
            // 0x93 covers bit 0 and the no-change bits of the three slots (2, 16, 128), and 146 is
            // that value without bit 0.
            if ((dirtyAll and 0x93) == 146 && composer.B()) {
                composer.P()
            } else {
                if (propertiesDefault != 0) {
                    resolvedProperties = d1.p_2()
                }
                val view = composer.k(AndroidCompositionLocals_androidKt.f) as View
                val density = composer.k(x0_2.f) as Z0.b_2
                val layoutDirection = composer.k(x0_2.l) as Z0.k_2
                val parentContext = R.d_2.P(composer)
                val currentContent = R.d_2.Q(content, composer)
                // The UUID comes from J2.f_2.M, with no inputs and d1.c_2.f, and is passed to the
                // wrapper.
                val uuid = J2.f_2.M(arrayOfNulls<Any>(0), null, d1.c_2.f, composer, 3072, 6) as UUID
                val hostChanged = composer.f(view) or composer.f(density)
                var cached = composer.K()
                val empty = R.l_2.a
                // The wrapper is rebuilt only when the host view or density changes.
                // Layout-direction and property changes reach it through the updater below, not
                // through a rebuild.
                if (hostChanged || cached === empty) {
                    val wrapper = d1.r_2(onDismissRequest, resolvedProperties, view, layoutDirection, density, uuid)
                    cached = wrapper
                    val wrappedContent = Z.a_2(488261145, N.u_2(currentContent, 2), true)
                    val dialogLayout = wrapper.h
                    dialogLayout.setParentCompositionContext(parentContext)
                    dialogLayout.k.value = wrappedContent
                    dialogLayout.m = true
                    // Without a parent reference and a window attachment, composition cannot
                    // start. Setting the parent context above is what normally satisfies e, so it
                    // must stay before this check.
                    if (dialogLayout.e == null && !dialogLayout.isAttachedToWindow) {
                        throw IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.")
                    }
                    // Called only after the parent context, content and flag m are set. Calling it
                    // earlier would compose without them.
                    dialogLayout.d()
                    composer.f0(cached)
                }
                val dialog = cached as d1.r_2
                val dialogChanged = composer.h(dialog)
                var disposer = composer.K()
                // The disposer is remade only when the dialog identity changes, keeping its
                // cleanup tied to that instance.
                if (dialogChanged || disposer === empty) {
                    disposer = d1.a_2(dialog, 0)
                    composer.f0(disposer)
                }
                R.d_2.d(dialog, disposer as qc.c_2, composer)
                // The updater is rebuilt when the dialog, the onDismissRequest slot (value 4), the
                // properties slot (value 32) or the layout direction changes.
                val updateChanged = composer.h(dialog) or ((dirtyAll and 0xe) == 4) or ((dirtyAll and 0x70) == 32) or composer.f(layoutDirection)
                var updater = composer.K()
                if (updateChanged || updater === empty) {
                    updater = I.K_2(dialog, onDismissRequest, resolvedProperties, layoutDirection, 2)
                    composer.f0(updater)
                }
                R.d_2.h(updater as qc.a_2, composer)
            }
            val scope = composer.t()
            if (scope != null) {
                // Stores resolvedProperties, which may be the d1.p_2 created above, together with
                // the original changed and defaults values.
                scope.d = m2_2(onDismissRequest, resolvedProperties, content, changed, defaults, 4)
            }
        }

        /**
         * Resolves a view model, unless the passed one is reused, starts Bd.k_2.d for navigation
         * effects, and draws a box containing a column with a top bar and the code panel. The
         * panel's state and callbacks all come from the view model.
         */
        @JvmStatic
        fun CodeVerificationScreen(destination: String?, onBackClicked: qc.a_2, onNavigationSideEffect: qc.c_2, viewModel: ae.l_2?, composer: p_2, changed: Int) {
            composer.X(-1622296616)
            var dirty = if ((changed and 6) == 0) (if (composer.f(destination)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onBackClicked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onNavigationSideEffect)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // The viewModel slot is forced to its no-change bit (0x400), so it never blocks
                // the skip check. It is cleared again once resolved.
                dirty = dirty or 0x400
            }
            val resolvedViewModel: ae.l_2?
            if ((dirty and 0x493) == 1170 && composer.B()) {
                composer.P()
                resolvedViewModel = viewModel
            } else {
                composer.R()
                val dirtyResolved: Int
                // The passed viewModel is used only when bit 0 of changed is set and composer.z()
                // is false. In every other composition the one created below replaces it, and the
                // argument is not used.
                if ((changed and 1) != 0 && !composer.z()) {
                    composer.P()
                    dirtyResolved = dirty and 0x1c00.inv()
                    resolvedViewModel = viewModel
                } else {
                    composer.V(2080836821)
                    // The context local must be an Activity, or this cast throws. The factory is
                    // pulled from the object returned for Td.a_2 on that activity.
                    val activity = composer.k(AndroidCompositionLocals_androidKt.b) as Activity
                    val factory = ((j.a_2.o(Td.a_2::class.java, activity) as Td.a_2) as Xc.p_2).c.get() as Xc.f_2
                    val viewModelFactory = Re.h_2(6, factory, destination)
                    composer.W(1729797275)
                    // Without an owner from a2.b_2.a, this throws IllegalStateException.
                    val owner = a2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // Owners that are androidx.lifecycle.j_2 supply their own creation extras. Any
                    // other owner gets Z1.a_2.b.
                    val extras: Z1.c_2 = if (owner is androidx.lifecycle.j_2) owner.defaultViewModelCreationExtras else Z1.a_2.b
                    val created = androidx.appcompat.app.a_2.T(kotlin.jvm.internal.A_2.a(ae.l_2::class.java), owner,
                        viewModelFactory, extras, composer)
                    composer.p(false)
                    resolvedViewModel = created as ae.l_2
                    composer.p(false)
                    dirtyResolved = dirty and 0x1c00.inv()
                }
                composer.q()
                // onNavigationSideEffect's slot (bits 7-9) shifted right 3 becomes bits 4-6, its
                // second-argument slot.
                Bd.k_2.d(resolvedViewModel, onNavigationSideEffect, composer, (dirtyResolved shr 3) and 0x70)
                val modifierCompanion = m_2.b
                val fillMax = androidx.compose.foundation.layout.c_2.c
                val boxPolicy = B.q.e(e0.b_2.b, false)
                val boxHash = composer.P
                val boxMap = composer.m()
                val boxMaterialized = e0.a_2.d(composer, fillMax)
                val constructor = D0.i_2.b
                composer.Z()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = D0.i_2.f
                R.d_2.U(composer, boxPolicy, setMeasurePolicy)
                val setLocalMap = D0.i_2.e
                R.d_2.U(composer, boxMap, setLocalMap)
                val setCompositeHash = D0.i_2.i
                if (composer.O || composer.K() != boxHash) {
                    k_2.I(boxHash, composer, boxHash, setCompositeHash)
                }
                val setModifier = D0.i_2.c
                R.d_2.U(composer, boxMaterialized, setModifier)
                val columnModifier = B.e_2.h(modifierCompanion).j(fillMax)
                val columnPolicy = B.y_2.a(B.l_2.c, e0.b_2.n, composer, 0)
                val columnHash = composer.P
                val columnMap = composer.m()
                val columnMaterialized = e0.a_2.d(composer, columnModifier)
                composer.Z()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                R.d_2.U(composer, columnPolicy, setMeasurePolicy)
                R.d_2.U(composer, columnMap, setLocalMap)
                if (composer.O || composer.K() != columnHash) {
                    k_2.I(columnHash, composer, columnHash, setCompositeHash)
                }
                R.d_2.U(composer, columnMaterialized, setModifier)
                // onBackClicked's slot is passed unchanged in bits 4-6, matching its
                // second-argument position.
                Bf.d_2.a(null, onBackClicked, 0L, null, false, null, null, null, composer, dirtyResolved and 0x70, 253)
                val uiState = Bd.k_2.e(resolvedViewModel, composer)
                composer.V(-1760700137)
                val stateChanged = composer.f(uiState)
                var stateGetter = composer.K()
                val empty = R.l_2.a
                if (stateChanged || stateGetter === empty) {
                    // The state getter is rebuilt only when uiState changes, and is wrapped by the
                    // F0 holder below.
                    stateGetter = Ad.D_2(uiState, 20)
                    composer.f0(stateGetter)
                }
                val getState = stateGetter as qc.a_2
                composer.p(false)
                composer.V(-188144497)
                // A new holder is made on every composition. onSwap keeps the state created on the
                // first call, so later holders do not replace it.
                val holder = F0(getState)
                composer.V(-1881768190)
                val updateChanged = composer.h(resolvedViewModel)
                var updateCode = composer.K()
                if (updateChanged || updateCode === empty) {
                    // Each callback is a reference to a view-model method, given by name and JVM
                    // signature, and rebuilt only when the view-model identity changes.
                    val reference = P.i_2(2, resolvedViewModel, ae.l_2::class.java, "updateCode",
                        "updateCode(ILjava/lang/String;)Lkotlinx/coroutines/Job;", 8, 3)
                    composer.f0(reference)
                    updateCode = reference
                }
                val onCodeChanged = updateCode as qc.e_2
                composer.p(false)
                composer.V(-1881766398)
                val resendChanged = composer.h(resolvedViewModel)
                var resendCode = composer.K()
                if (resendChanged || resendCode === empty) {
                    val reference = Re.f_2(0, resolvedViewModel, ae.l_2::class.java, "resendCode", "resendCode()Lkotlinx/coroutines/Job;", 8,
                        16)
                    composer.f0(reference)
                    resendCode = reference
                }
                val onResendCode = resendCode as qc.a_2
                composer.p(false)
                composer.V(-1881764738)
                val submitChanged = composer.h(resolvedViewModel)
                var submit = composer.K()
                if (submitChanged || submit === empty) {
                    val reference = Re.f_2(0, resolvedViewModel, ae.l_2::class.java, "submit", "submit()Lkotlinx/coroutines/Job;", 8, 17)
                    composer.f0(reference)
                    submit = reference
                }
                val onSubmit = submit as qc.a_2
                composer.p(false)
                // changed is 0, so no slot is preset and DownloadPanel compares all four arguments
                // itself.
                DownloadPanel(holder, onCodeChanged, onResendCode, onSubmit, composer, 0)
                R1.a_2.u(composer, false, true, true)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = Ad.f_2(destination, onBackClicked, onNavigationSideEffect, resolvedViewModel, changed)
            }
        }

        /**
         * Emits one layout node with the d1.d_2.b measure policy and the given modifier, and
         * invokes content inside it.
         */
        @JvmStatic
        fun ContentContainer(modifier: e0.p_2, content: Z.a_2, composer: p_2, changed: Int) {
            composer.X(-1177876616)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            // 0x13 covers bit 0 and the no-change bits of both slots (2 and 16), and 18 is that
            // value without bit 0.
            if ((dirty and 0x13) == 18 && composer.B()) {
                composer.P()
            } else {
                val policy = d1.d_2.b
                val compositeHash = composer.P
                val localMap = composer.m()
                val materialized = e0.a_2.d(composer, modifier)
                val constructor = D0.i_2.b
                // The shifts and masks reduce to the content slot alone. With content's slot at 32
                // (bits 4-6), the inner value is 4, shifting left by 6 gives 256, and adding 6
                // gives 262. Below, 262 shifted right by 6 and masked with 0xe passes 4 to
                // content.
                val layoutChanged = ((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380 or 6
                composer.Z()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                R.d_2.U(composer, policy, D0.i_2.f)
                R.d_2.U(composer, localMap, D0.i_2.e)
                val setCompositeHash = D0.i_2.i
                if (composer.O || composer.K() != compositeHash) {
                    k_2.I(compositeHash, composer, compositeHash, setCompositeHash)
                }
                R.d_2.U(composer, materialized, D0.i_2.c)
                // Content runs after the node's policy, locals and modifier are set, and before
                // the node is closed.
                content.invoke(composer, (layoutChanged shr 6) and 0xe)
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = M.I_2(modifier, content, changed, 2)
            }
        }

        @JvmStatic
        fun insertPair(key: Any?, value: Any?, pairs: Array<Any?>, index: Int): Array<Any?> {
            val result = arrayOfNulls<Any>(pairs.size + 2)
            ec.m_2.z0(pairs, 0, result, index, 6)
            ec.m_2.x0(pairs, index + 2, result, index, pairs.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 2)
            ec.m_2.z0(array, 0, result, index, 6)
            ec.m_2.x0(array, index, result, index + 2, array.size)
            return result
        }

        @JvmStatic
        fun removeSingle(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 1)
            ec.m_2.z0(array, 0, result, index, 6)
            ec.m_2.x0(array, index, result, index + 1, array.size)
            return result
        }

        @JvmStatic
        fun allNullOrEmpty(vararg lists: List<*>?): Boolean {
            for (list in lists) {
                if (list != null && !list.isEmpty()) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun markDone(buffer: fc.b_2): fc.b_2 {
            buffer.h()
            buffer.d = true
            val result = if (buffer.c > 0) buffer else fc.b_2.e
            return result
        }

        @JvmStatic
        fun convertDuration(duration: Double, sourceUnit: Ac.c_2, targetUnit: Ac.c_2): Double {
            val factor = targetUnit.b.convert(1L, sourceUnit.b)
            if (factor > 0) {
                return duration * factor
            }
            return duration / sourceUnit.b.convert(1L, targetUnit.b)
        }

        @JvmStatic
        fun convertLong(duration: Long, sourceUnit: Ac.c_2, targetUnit: Ac.c_2): Long {
            return targetUnit.b.convert(duration, sourceUnit.b)
        }

        @JvmStatic
        fun createDisplayHandler(i: Int): com.bumptech.glide.d_2 {
            return when (i) {
                0 -> J5.i_2()
                1 -> J5.d_2()
                else -> J5.i_2()
            }
        }

        @JvmStatic
        fun newBuffer(): fc.b_2 {
            return fc.b_2(10)
        }

        @JvmStatic
        suspend fun readBodyChunks(chunks: ArrayList<*>, body: io.ktor.utils.io.t_2, typeInfo: Wb.a_2, charset: Charset): Any? {
            val contentFlow = Pb.d_2(Fc.l_2(chunks), charset, typeInfo, body, 0)
            val predicate = Pb.f_2(body, null)
            var result = Fc.u_2.p(contentFlow, predicate)
            if (result == null) {
                // When nothing matched, body must also be an io.ktor.utils.io.o_2, or this cast
                // throws.
                val channel = body as io.ktor.utils.io.o_2
                result = channel
                if (channel.p()) {
                    val type = typeInfo.c
                    // With p() true, a null type, or one whose a() is false, ends in Aa.a_2 with
                    // no suitable converter.
                    if (type == null || !type.a()) {
                        throw Aa.a_2("No suitable converter found for " + typeInfo, null)
                    }
                    result = io.ktor.http.content.b_2.INSTANCE
                }
            }
            return result
        }

        @JvmStatic
        fun findSerializer(serializer: Sc.b_2<Any>, decoder: Rc.a_2?, className: String?): Oc.a_2<*> {
            val result = serializer.a(decoder, className)
            if (result == null) {
                c0_2.k(className, serializer.c())
                throw NullPointerException()
            }
            return result
        }

        @JvmStatic
        fun findSerializerOrThrow(serializer: Sc.b_2<Any>, encoder: Uc.J_2?, value: Any): Oc.a_2<*> {
            val result = serializer.b(encoder, value)
            if (result == null) {
                val valueClass = kotlin.jvm.internal.A_2.a(value.javaClass)
                val baseClass = serializer.c()
                val simpleName = valueClass.f()
                c0_2.k(simpleName ?: valueClass.toString(), baseClass)
                throw NullPointerException()
            }
            return result
        }

        @JvmStatic
        fun parseContainer(env: Oa.c_2, json: JSONObject): S2_2 {
            val logger = R1.a_2.i(env, "env", json, "json")
            val accessibility = Aa.d_2.h(json, "accessibility", Za.I_2.l, logger, env) as Za.I_2? ?: S2_2.J
            val actionParser = N_2.i
            // action, focus, the transitions, visibility_action, id, column_span, row_span and
            // both alignments have no fallback and may reach the constructor as null.
            val action = Aa.d_2.h(json, "action", actionParser, logger, env) as N_2?
            val actionAnimation = Aa.d_2.h(json, "action_animation", u0_2.q, logger, env) as u0_2? ?: S2_2.K
            val actions = Aa.d_2.l(json, "actions", actionParser, S2_2.a0, logger, env)
            val horizontalAlignmentParser = Za.F_2.m
            val alwaysValid = Aa.d_2.a
            val alignmentHorizontal = Aa.d_2.j(json, "alignment_horizontal", horizontalAlignmentParser, alwaysValid, logger, null, S2_2.V)
            val verticalAlignmentParser = Za.F_2.n
            val alignmentVertical = Aa.d_2.j(json, "alignment_vertical", verticalAlignmentParser, alwaysValid, logger, null, S2_2.W)
            val numberToDouble = Aa.g_2.g
            val defaultAlpha = S2_2.L
            // Alpha is validated by S2_2.b0. A missing or null result becomes S2_2.L.
            val alpha = Aa.d_2.j(json, "alpha", numberToDouble, S2_2.b0, logger, defaultAlpha, Aa.l_2.d) ?: defaultAlpha
            val background = Aa.d_2.l(json, "background", Za.l_2.y, S2_2.c0, logger, env)
            val border = Aa.d_2.h(json, "border", b1.h, logger, env) as b1? ?: S2_2.M
            val numberToInt = Aa.g_2.h
            val intType = Aa.l_2.b
            // column_count is read with d and given no default.
            val columnCount = Aa.d_2.d(json, "column_count", numberToInt, S2_2.d0, logger, intType)
            val columnSpan = Aa.d_2.j(json, "column_span", numberToInt, S2_2.e0, logger, null, intType)
            val defaultContentHorizontal = S2_2.N
            val contentAlignmentHorizontal = Aa.d_2.j(json, "content_alignment_horizontal", horizontalAlignmentParser, alwaysValid, logger, defaultContentHorizontal, S2_2.X) ?: defaultContentHorizontal
            val defaultContentVertical = S2_2.O
            val contentAlignmentVertical = Aa.d_2.j(json, "content_alignment_vertical", verticalAlignmentParser, alwaysValid, logger, defaultContentVertical, S2_2.Y) ?: defaultContentVertical
            val disappearActions = Aa.d_2.l(json, "disappear_actions", V1_2.n, S2_2.f0, logger, env)
            val doubletapActions = Aa.d_2.l(json, "doubletap_actions", actionParser, S2_2.g0, logger, env)
            val extensions = Aa.d_2.l(json, "extensions", E1_2.r, S2_2.h0, logger, env)
            val focus = Aa.d_2.h(json, "focus", z2_2.j, logger, env) as z2_2?
            val sizeParser = C3_2.F
            val height = Aa.d_2.h(json, "height", sizeParser, logger, env) as H5_2? ?: S2_2.P
            // id is read with i and cast to a nullable String. items (the next read) uses m with
            // S2_2.j0.
            val id = Aa.d_2.i(json, "id", Aa.d_2.c, S2_2.i0, logger) as String?
            val items = Aa.d_2.m(json, "items", Za.l_2.f, S2_2.j0, logger, env)
            val longtapActions = Aa.d_2.l(json, "longtap_actions", actionParser, S2_2.k0, logger, env)
            val edgeInsetsParser = d2_2.t
            val margins = Aa.d_2.h(json, "margins", edgeInsetsParser, logger, env) as d2_2? ?: S2_2.Q
            val paddings = Aa.d_2.h(json, "paddings", edgeInsetsParser, logger, env) as d2_2? ?: S2_2.R
            val rowSpan = Aa.d_2.j(json, "row_span", numberToInt, S2_2.l0, logger, null, intType)
            val selectedActions = Aa.d_2.l(json, "selected_actions", actionParser, S2_2.m0, logger, env)
            val tooltips = Aa.d_2.l(json, "tooltips", p7_2.l, S2_2.n0, logger, env)
            val transform = Aa.d_2.h(json, "transform", r7_2.f, logger, env) as r7_2? ?: S2_2.S
            val transitionChange = Aa.d_2.h(json, "transition_change", Za.l_2.C, logger, env) as i1_2?
            val transitionParser = Za.l_2.u
            val transitionIn = Aa.d_2.h(json, "transition_in", transitionParser, logger, env) as E0_2?
            val transitionOut = Aa.d_2.h(json, "transition_out", transitionParser, logger, env) as E0_2?
            val transitionTriggers = Aa.d_2.k(json, "transition_triggers", S2_2.o0, logger)
            val defaultVisibility = S2_2.T
            val visibility = Aa.d_2.j(json, "visibility", h7_2.A, alwaysValid, logger, defaultVisibility, S2_2.Z) ?: defaultVisibility
            val visibilityActionParser = j8_2.n
            val visibilityAction = Aa.d_2.h(json, "visibility_action", visibilityActionParser, logger, env) as j8_2?
            val visibilityActions = Aa.d_2.l(json, "visibility_actions", visibilityActionParser, S2_2.p0, logger, env)
            val width = Aa.d_2.h(json, "width", sizeParser, logger, env) as H5_2? ?: S2_2.U
            // Arguments are positional and must match S2_2's constructor order exactly. Swapping
            // two fields of the same type would compile but store them in the wrong places.
            return S2_2(accessibility, action, actionAnimation, actions, alignmentHorizontal, alignmentVertical, alpha, background, border, columnCount, columnSpan, contentAlignmentHorizontal, contentAlignmentVertical, disappearActions, doubletapActions, extensions, focus, height, id, items, longtapActions, margins, paddings, rowSpan, selectedActions, tooltips, transform, transitionChange, transitionIn, transitionOut, transitionTriggers, visibility, visibilityAction, visibilityActions, width)
        }

        @JvmStatic
        fun parseTextInput(env: Oa.c_2, json: JSONObject): i5_2 {
            val logger = R1.a_2.i(env, "env", json, "json")
            val accessibility = Aa.d_2.h(json, "accessibility", Za.I_2.l, logger, env) as Za.I_2? ?: i5_2.L
            val alwaysValid = Aa.d_2.a
            val alignmentHorizontal = Aa.d_2.j(json, "alignment_horizontal", Za.F_2.m, alwaysValid, logger, null, i5_2.a0)
            val alignmentVertical = Aa.d_2.j(json, "alignment_vertical", Za.F_2.n, alwaysValid, logger, null, i5_2.b0)
            val numberToDouble = Aa.g_2.g
            val defaultAlpha = i5_2.M
            val doubleType = Aa.l_2.d
            val alpha = Aa.d_2.j(json, "alpha", numberToDouble, i5_2.f0, logger, defaultAlpha, doubleType) ?: defaultAlpha
            val background = Aa.d_2.l(json, "background", Za.l_2.y, i5_2.g0, logger, env)
            val border = Aa.d_2.h(json, "border", b1.h, logger, env) as b1? ?: i5_2.N
            val numberToInt = Aa.g_2.h
            val intType = Aa.l_2.b
            val columnSpan = Aa.d_2.j(json, "column_span", numberToInt, i5_2.h0, logger, null, intType)
            val disappearActions = Aa.d_2.l(json, "disappear_actions", V1_2.n, i5_2.i0, logger, env)
            val extensions = Aa.d_2.l(json, "extensions", E1_2.r, i5_2.j0, logger, env)
            val focus = Aa.d_2.h(json, "focus", z2_2.j, logger, env) as z2_2?
            val stringType = Aa.l_2.c
            val stringParser = Aa.d_2.c
            // font_family, hint_text and line_height have no default and may be null. font_size,
            // its unit and font_weight fall back to i5_2 defaults.
            val fontFamily = Aa.d_2.j(json, "font_family", stringParser, i5_2.k0, logger, null, stringType)
            val defaultFontSize = i5_2.O
            val fontSize = Aa.d_2.j(json, "font_size", numberToInt, i5_2.l0, logger, defaultFontSize, intType) ?: defaultFontSize
            val defaultFontSizeUnit = i5_2.P
            val fontSizeUnit = Aa.d_2.j(json, "font_size_unit", X4_2.D, alwaysValid, logger, defaultFontSizeUnit, i5_2.c0) ?: defaultFontSizeUnit
            val defaultFontWeight = i5_2.Q
            val fontWeight = Aa.d_2.j(json, "font_weight", w1_2.A, alwaysValid, logger, defaultFontWeight, i5_2.d0) ?: defaultFontWeight
            val sizeParser = C3_2.F
            val height = Aa.d_2.h(json, "height", sizeParser, logger, env) as H5_2? ?: i5_2.R
            val stringToColor = Aa.g_2.i
            val defaultHintColor = i5_2.S
            val colorType = Aa.l_2.f
            // Colors are parsed from strings by Aa.g_2.i with no validator, and fall back to
            // i5_2.S for hints and i5_2.W for text.
            val hintColor = Aa.d_2.j(json, "hint_color", stringToColor, alwaysValid, logger, defaultHintColor, colorType) ?: defaultHintColor
            val hintText = Aa.d_2.j(json, "hint_text", stringParser, i5_2.m0, logger, null, stringType)
            val id = Aa.d_2.i(json, "id", stringParser, i5_2.n0, logger) as String?
            val defaultLetterSpacing = i5_2.T
            val letterSpacing = Aa.d_2.j(json, "letter_spacing", numberToDouble, alwaysValid, logger, defaultLetterSpacing, doubleType) ?: defaultLetterSpacing
            val lineHeight = Aa.d_2.j(json, "line_height", numberToInt, i5_2.o0, logger, null, intType)
            val edgeInsetsParser = d2_2.t
            val margins = Aa.d_2.h(json, "margins", edgeInsetsParser, logger, env) as d2_2? ?: i5_2.U
            // options is read with g through C3_2.x and validated by i5_2.p0.
            val options = Aa.d_2.g(json, "options", C3_2.x, i5_2.p0, logger, env)
            val paddings = Aa.d_2.h(json, "paddings", edgeInsetsParser, logger, env) as d2_2? ?: i5_2.V
            val rowSpan = Aa.d_2.j(json, "row_span", numberToInt, i5_2.q0, logger, null, intType)
            val selectedActions = Aa.d_2.l(json, "selected_actions", N_2.i, i5_2.r0, logger, env)
            val defaultTextColor = i5_2.W
            val textColor = Aa.d_2.j(json, "text_color", stringToColor, alwaysValid, logger, defaultTextColor, colorType) ?: defaultTextColor
            val tooltips = Aa.d_2.l(json, "tooltips", p7_2.l, i5_2.s0, logger, env)
            val transform = Aa.d_2.h(json, "transform", r7_2.f, logger, env) as r7_2? ?: i5_2.X
            val transitionChange = Aa.d_2.h(json, "transition_change", Za.l_2.C, logger, env) as i1_2?
            val transitionParser = Za.l_2.u
            val transitionIn = Aa.d_2.h(json, "transition_in", transitionParser, logger, env) as E0_2?
            val transitionOut = Aa.d_2.h(json, "transition_out", transitionParser, logger, env) as E0_2?
            val transitionTriggers = Aa.d_2.k(json, "transition_triggers", i5_2.t0, logger)
            // The only field read with b and cast to a non-null String. A null result fails here
            // instead of reaching the constructor.
            val valueVariable = Aa.d_2.b(json, "value_variable", stringParser, i5_2.u0) as String
            val defaultVisibility = i5_2.Y
            val visibility = Aa.d_2.j(json, "visibility", h7_2.A, alwaysValid, logger, defaultVisibility, i5_2.e0) ?: defaultVisibility
            val visibilityActionParser = j8_2.n
            val visibilityAction = Aa.d_2.h(json, "visibility_action", visibilityActionParser, logger, env) as j8_2?
            val visibilityActions = Aa.d_2.l(json, "visibility_actions", visibilityActionParser, i5_2.v0, logger, env)
            val width = Aa.d_2.h(json, "width", sizeParser, logger, env) as H5_2? ?: i5_2.Z
            // Positional arguments must follow i5_2's constructor order.
            return i5_2(accessibility, alignmentHorizontal, alignmentVertical, alpha, background, border, columnSpan, disappearActions, extensions, focus, fontFamily, fontSize, fontSizeUnit, fontWeight, height, hintColor, hintText, id, letterSpacing, lineHeight, margins, options, paddings, rowSpan, selectedActions, textColor, tooltips, transform, transitionChange, transitionIn, transitionOut, transitionTriggers, valueVariable, visibility, visibilityAction, visibilityActions, width)
        }

        @JvmStatic
        fun getCheckCircleIcon(): f_2 {
            val cached = cachedCheckCircleIcon
            if (cached != null) return cached
            // Width, height and viewport are all 24, so path coordinates map one to one onto the
            // icon size.
            val builder = e_2("Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillColor = T_2(t_2.b)
            val pathBuilder = r0.g_2(0)
            // The first subpath starts at (12,2), and its curve nodes pass through (2,12) before
            // e() closes it.
            pathBuilder.j(12.0f, 2.0f)
            val nodes = pathBuilder.b
            nodes.add(r0.l_2(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f))
            nodes.add(r0.y_2(4.48f, 10.0f, 10.0f, 10.0f))
            nodes.add(r0.y_2(10.0f, -4.48f, 10.0f, -10.0f))
            nodes.add(r0.q(17.52f, 2.0f, 12.0f, 2.0f))
            pathBuilder.e()
            // The second subpath starts at (10,17). The offsets given to i, chained with the
            // points given to h, run (5,12), (6.41,10.59), (10,14.17), (17.59,6.58), (19,8) and
            // end back at (10,17).
            pathBuilder.j(10.0f, 17.0f)
            pathBuilder.i(-5.0f, -5.0f)
            pathBuilder.i(1.41f, -1.41f)
            pathBuilder.h(10.0f, 14.17f)
            pathBuilder.i(7.59f, -7.59f)
            pathBuilder.h(19.0f, 8.0f)
            pathBuilder.i(-9.0f, 9.0f)
            pathBuilder.e()
            // Both subpaths share the one node list and are added as a single path with the T_2
            // fill.
            e_2.a(builder, nodes, fillColor)
            val icon = builder.b()
            cachedCheckCircleIcon = icon
            return icon
        }

        @JvmStatic
        fun getOrCreateViewState(view: View): ya.a_2 {
            if (view is ya.a_2) return view
            // A tag of any other type is ignored and overwritten with a new s.H_2, which drops
            // whatever it held.
            val tag = view.getTag(2131362046)
            var cache: s.H_2? = if (tag is s.H_2) tag else null
            if (cache == null) {
                cache = s.H_2(0)
                view.setTag(2131362046, cache)
            }
            // A non-ya.a_2 value in entry 0 is replaced too, so every later call returns the same
            // X9.f_2.
            val cached = cache.c(0)
            var viewState: ya.a_2? = if (cached is ya.a_2) cached else null
            if (viewState == null) {
                viewState = X9.f_2()
                cache.e(0, viewState)
            }
            return viewState
        }

        @JvmStatic
        fun buildUserAgent(sdkName: String): String {
            val builder = StringBuilder().append(sdkName).append("/5.3.0.45003240 (")
            var model = Build.MODEL
            val manufacturer = Build.MANUFACTURER
            // When zc.s_2.L, called with false, fails for model and manufacturer, the model is
            // rewritten as manufacturer, a space, then model.
            if (!zc.s_2.L(model, manufacturer, false)) {
                model = r0_2.v(manufacturer, " ", model)
            }
            val locale = Locale.US
            // zc.s_2.A is applied to the model with Locale.US, so the result does not depend on
            // the device locale.
            return G3.E0_2.n(builder.append(zc.s_2.A(model, locale)).append("; Android "), Build.VERSION.RELEASE, ')')
        }
    }
}
