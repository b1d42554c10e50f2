/*
 * Small utilities for packing floats, formatting, parsing colors, scroll direction and Room
 * database work. Five nullable fields cache reflected constructors and methods, which
 * initReflectiveBuilders fills lazily and which stay null until it runs. The query function
 * returns Room's cursor as-is, or copies it into an in-memory MatrixCursor when the cursor window
 * cannot hold every row or on API levels below 23. dropFtsSyncTriggers reads all trigger names
 * before dropping the matching ones.
 */
package app.support2

import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Build
import android.view.View
import androidx.room.RoomDatabase
import gesture.ScrollOrientation
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import logging.MessageLogger
import model.ErrorDetails
import remote.ErrorResponse
import scroll.ScrollGesture
import sqlite.SqlDatabase
import sqlite.SqlQuery
import tagging.TaggedValue

/**
 * This and the next four fields are set only by initReflectiveBuilders and stay null until it
 * succeeds.
 */
var scaleRotateBuilderCtor: Constructor<*>? = null

var setRotationDegreesMethod: Method? = null

var buildMethod: Method? = null

var factoryBuilderCtor: Constructor<*>? = null

var factoryBuildMethod: Method? = null

var workerThread: Thread? = null

var reflectionReady = false

// Packs x into the high 32 bits and y into the low 32 bits
fun packFloats(x: Float, y: Float): Long {
    val high = x.toRawBits().toLong()
    // y is masked to 32 bits because sign extension from a negative y would otherwise overwrite x
    // in the high half.
    return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun toErrorDetails(response: ErrorResponse, debugMessage: String): ErrorDetails =
    ErrorDetails(response.code, response.title, response.description, response.payload?.value, debugMessage)

// Repeats piece cyclically until the result is length characters long
fun repeatToLength(
    length: Int,
    piece: String,
    logger: MessageLogger,
): String {
    // An empty piece is logged and yields "" even for a positive length. A non-positive length
    // yields "" without logging.
    if (piece.isEmpty() || length <= 0) {
        if (piece.isEmpty()) {
            logger.invoke("String for padding is empty.")
        }
        return ""
    }
    val builder = StringBuilder(length)
    // Example: length 5 and piece "ab" give "ababa".
    for (index in 0 until length) {
        builder.append(piece[index % piece.length])
    }
    return builder.toString()
}

fun createTaggedValue(value: Any?): TaggedValue = TaggedValue(23, value, null, false)

fun axisValue(gesture: ScrollGesture): Float =
    if (gesture.config.orientation == ScrollOrientation.Horizontal) {
        Offset.getX(gesture.delta)
    } else {
        Offset.getY(gesture.delta)
    }

fun dropFtsSyncTriggers(db: SqlDatabase) {
    // Names are collected and the cursor is closed before any DROP runs, so no statement executes
    // while the cursor is open.
    val existingTriggers = buildList<String> {
        db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
                add(cursor.getString(0))
            }
        }
    }
    for (triggerName in existingTriggers) {
        if (triggerName.startsWith("room_fts_content_sync_")) {
            db.execSql("DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}

fun matchesInt(first: Int, second: Int): Boolean = first == second

fun equalsInt(first: Int, second: Int): Boolean = first == second

fun isExactly(measureSpec: Int): Boolean = View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.EXACTLY

fun isTowardStart(gesture: ScrollGesture): Boolean {
    val reverseDirection = gesture.config.reverseDirection
    // True for a positive delta with reverseDirection, or a non-positive delta (including zero)
    // without it.
    return axisValue(gesture) > 0.0f && reverseDirection || !(axisValue(gesture) > 0.0f) && !reverseDirection
}

fun String.parseColorString(): Int {
    val colorString = this
    if (this.length <= 0) {
        throw IllegalArgumentException("Expected color string, actual string is empty")
    } else if (this[0] != '#') {
        throw IllegalArgumentException("Unknown color $colorString")
    } else {
        // Short forms double each digit and missing alpha becomes "ff". Example: "#f0a" gives
        // "ffff00aa".
        val correctedColorString = when (this.length) {
            4 -> "ff" + this[1] + this[1] + this[2] + this[2] + this[3] + this[3]
            5 -> this[1].toString() + this[1] + this[2] + this[2] + this[3] + this[3] + this[4] + this[4]
            7 -> "ff" + this.substring(1)
            9 -> this.substring(1)
            else -> throw IllegalArgumentException("Unknown color $colorString")
        }
        // Parsed as a Long and cut to the low 32 bits, so an alpha of 0x80 or more gives a
        // negative Int. A non-hex digit throws NumberFormatException.
        return correctedColorString.toLong(16).toInt()
    }
}

@Throws(ClassNotFoundException::class, NoSuchMethodException::class)
fun initReflectiveBuilders() {
    // Each class is looked up only while one of its cached handles is still null. A missing class
    // or method propagates as the declared exception.
    if (scaleRotateBuilderCtor == null || setRotationDegreesMethod == null || buildMethod == null) {
        Class.forName("com.google.android.exoplayer2.effect.ScaleAndRotateTransformation\$Builder").apply {
            scaleRotateBuilderCtor = getConstructor()
            setRotationDegreesMethod = getMethod("setRotationDegrees", Float::class.javaPrimitiveType)
            buildMethod = getMethod("build")
        }
    }
    if (factoryBuilderCtor == null || factoryBuildMethod == null) {
        Class.forName("com.google.android.exoplayer2.effect.DefaultVideoFrameProcessor\$Factory\$Builder").apply {
            factoryBuilderCtor = getConstructor()
            factoryBuildMethod = getMethod("build")
        }
    }
}

fun query(db: RoomDatabase, sqLiteQuery: SqlQuery, useMaximumSize: Boolean): Cursor {
    val queryCursor = db.query(sqLiteQuery, null)
    // Without useMaximumSize, or for a cursor with no window, Room's cursor is returned untouched.
    if (!useMaximumSize || queryCursor !is AbstractWindowedCursor) {
        return queryCursor
    }

    val count = queryCursor.count
    // With no window filled yet, the full count is assumed to fit.
    val rowsInWindow = if (queryCursor.hasWindow()) queryCursor.window.numRows else count

    // Copy the rows into memory when the window cannot hold all of them
    val needsCopy = Build.VERSION.SDK_INT < 23 || rowsInWindow < count
    if (!needsCopy) {
        return queryCursor
    }

    // use closes the original cursor once the copy is built, so only the MatrixCursor stays open.
    return queryCursor.use { cursor ->
        val copy = MatrixCursor(cursor.columnNames, cursor.count)
        while (cursor.moveToNext()) {
            val reason = arrayOfNulls<Any>(cursor.columnCount)
            for (i in reason.indices) {
                // Integers are stored as Long and floats as Double. Any unknown column type throws
                // IllegalStateException.
                when (cursor.getType(i)) {
                    Cursor.FIELD_TYPE_STRING -> reason[i] = cursor.getString(i)
                    Cursor.FIELD_TYPE_BLOB -> reason[i] = cursor.getBlob(i)
                    Cursor.FIELD_TYPE_NULL -> reason[i] = null
                    Cursor.FIELD_TYPE_INTEGER -> reason[i] = cursor.getLong(i)
                    Cursor.FIELD_TYPE_FLOAT -> reason[i] = cursor.getDouble(i)
                    else -> throw IllegalStateException()
                }
            }
            copy.addRow(reason)
        }
        copy
    }
}
