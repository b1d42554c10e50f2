/*
 * Moves a cursor to the end of a given line and records the text up to that point. It runs only
 * when dragging is off, layout and range are non-null, and layout.d() is true. It finds the line
 * end and steps left while the box's left edge lies past a limit. It then writes the box position
 * into cursorState and the text prefix into expandedText.
 */
package ads

import androidx.compose.runtime.MutableState

class SelectionUpdater(
   val `$line`: Int,
   val `$layout`: M0.G_2?,
   val `$localSelectionRange`: Z0.j_2?,
   val `$lineStart`: String,
   val `$cursorState`: MutableState<Any?>,
   val `$isCursorDragging$delegate`: MutableState<Any?>,
   val `$expandedText$delegate`: MutableState<Any?>
) : suspend (Bc.F_2) -> Unit {
   override suspend fun invoke(scope: Bc.F_2) {
      val lineIndex = this.`$line` - 1
      if (!(this.`$isCursorDragging$delegate`.value as Boolean)) {
         val layout = this.`$layout`
         if (layout != null) {
            val range = this.`$localSelectionRange`
            if (range != null && layout.d()) {
               val lineEnd = layout.e(lineIndex, true)
               var offset = lineEnd + 1
               val previous = lineEnd - 1
               val text = this.`$lineStart`
               val character: Char? = if (previous >= 0 && previous < text.length) text[previous] else null
               val c = character ?: zc.l_2.a0(text)
               val rangeValue = range.a
               var rect: k0.d_2
               if (c != '\n') {
                  // Move left from the line end until the box starts inside the available width
                  do {
                     offset--
                     rect = layout.c(if (offset < 0) 0 else offset)
                     if (offset <= 0) {
                        break
                     }
                     // The limit is the upper 32 bits of layout.c minus those of rangeValue; for
                     // example, 300 and 40 give 260. The loop stops once rect.a is at most 260 or
                     // offset reaches 0.
                     val limit = ((layout.c shr 32).toInt() - (rangeValue shr 32).toInt()).toFloat()
                  } while (rect.a > limit)
               } else {
                  // When the preceding character is a newline, the box before it is used directly
                  // and the stored prefix ends before it.
                  offset = previous
                  rect = layout.c(previous)
               }
               // The lower 32 bits of rangeValue are subtracted from the box's d value to give the
               // y coordinate.
               val height = (0xffffffffL and rangeValue).toInt().toFloat()
               val y = rect.d - height
               val position = io.ktor.utils.io.v_2.a(rect.a, y)
               this.`$cursorState`.value = k0.c_2(position)
               val expanded = text.substring(0, offset)
               this.`$expandedText$delegate`.value = expanded
            }
         }
      }
   }
}
