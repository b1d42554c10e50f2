/*
 * Holds one target object and a frozen flag, and the constructor decides which: a
 * SparseBooleanArray collected into a FlagSet, a main-looper Handler for posting releases, a
 * ValueWriter fed by the write methods, or a direction algorithm whose presence isRtlText checks.
 * Each method casts target to the type it needs, so calling one on a holder built for another
 * purpose throws ClassCastException.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import bidi.DirectionAlgorithm
import bidi.TextDirections
import handler.HandlerCallback
import media.FlagSet
import media.Trace
import output.ValueWriter
import resource.Releasable

open class FlagHolder {
    @JvmField
    var target : Any? = null
    @JvmField
    var frozen  = false

    constructor(kind: Int) {
        when (kind) {
            3 -> target = SparseBooleanArray()
            else -> target = Handler(Looper.getMainLooper(), HandlerCallback(1))
        }
    }
    constructor(writer: ValueWriter) {
        target=writer
        frozen=true
    }

    constructor(algorithm: DirectionAlgorithm?,frozen:Boolean) {
        target = algorithm
        this.frozen=frozen
    }

    constructor()

    fun addKey(key: Int) {
        Trace.checkState(!frozen)
        (target as SparseBooleanArray).append(key, true)
    }
    /**
     * Build sets frozen, so any later addKey or build calls Trace.checkState with false.
     */
    fun build(): FlagSet {
        Trace.checkState(!frozen)
        frozen = true
        return FlagSet(target as SparseBooleanArray)
    }

    fun isFrozen(): Boolean {
        return frozen
    }

    fun freeze() {
        frozen = true
    }

    fun isRtlText(sequence: CharSequence?, count: Int): Boolean {
        // Requires a non-null sequence and 0 <= count <= length; only the first count characters
        // are scanned.
        if (sequence == null || count < 0 || sequence.length - count < 0) {
            throw IllegalArgumentException()
        }
        // With no algorithm set, the frozen flag is the answer and no scan is done.
        if (target == null) {
            return isFrozen()
        }
        // 0: right-to-left, 1: left-to-right, 2: no strong character seen yet
        var state = 2
        for (index in 0 until count) {
            val directionality = Character.getDirectionality(sequence[index])
            val heuristic = TextDirections.defaultHeuristic
            // Java directionality codes 0 (L) and 14/15 (LRE/LRO) mean left-to-right, while 1/2
            // (R/AL) and 16/17 (RLE/RLO) mean right-to-left. Anything else stays undecided, and
            // the scan stops at the first strong character. Example: for "12 " followed by a
            // Hebrew letter, the digits and space leave state 2 and the letter sets 0, so the
            // result is true.
            if (directionality != 0.toByte()) {
                if (directionality == 1.toByte() || directionality == 2.toByte()) {
                    state = 0
                } else if (directionality == 14.toByte() || directionality == 15.toByte()) {
                    state = 1
                } else if (directionality == 16.toByte() || directionality == 17.toByte()) {
                    state = 0
                } else {
                    state = 2
                }
            } else {
                state = 1
            }
            if (state != 2) {
                break
            }
        }
        // Undecided text, including count 0, falls back to isFrozen().
        return if (state != 0) {
            if (state != 1) isFrozen() else false
        } else true
    }

    fun unfreeze() {
        frozen = false
    }
    fun unfreezeAlt(){
        frozen=false
    }

    /**
     * Byte, Int and Short values are widened and written through writeLong.
     */
    fun writeByte(b:Byte) =
        (target as ValueWriter).writeLong(b.toLong())
    fun writeChar(c:Char) =
        (target as ValueWriter).writeChar(c)
    fun writeInt(i:Int) =
        (target as ValueWriter).writeLong(i.toLong())
    fun writeLong(l:Long) =
        (target as ValueWriter).writeLong(l)
    fun writeString(v:String) =
        (target as ValueWriter).write(v)
    fun writeShort(s:Short) =
        (target as ValueWriter).writeLong(s.toLong())

    fun writeText(value:String)=
        (target as ValueWriter).writeQuoted(value)

    open fun onHide(){}
    open fun onShow(){}

    /**
     * Frozen stays true while release runs. A reentrant call from the same thread, under this same
     * monitor, therefore posts its resource to the Handler as message 1 instead of releasing
     * inline. Frozen holders and forcePost always post.
     */
    @Synchronized
    fun runOrPost(resource: Releasable, forcePost: Boolean) {
        if (!frozen && !forcePost) {
            frozen = true
            resource.release()
            frozen = false
        } else {
            (target as Handler).obtainMessage(1, resource).sendToTarget()
        }
    }

}
