package app.collections

import app.validation.SmsCodeValidator
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** Holds a map that is replaced as a whole; lookups read the current snapshot. */
internal class AtomicMapHolder {
    /**
     * Volatile so a map swapped in by one thread is seen by readers on others.
     */
    @Volatile
    private var current: Any? = emptyMap<SmsCodeValidator, Any?>()

    @Suppress("UNCHECKED_CAST")
    operator fun get(key: SmsCodeValidator): Any? {
        // Reads a single snapshot; a missing key yields null, the same as a key mapped to null.
        return (current as Map<SmsCodeValidator, Any?>).get(key)
    }
    
    companion object {
        /**
         * The updater targets the field by the name "current", so renaming that field breaks
         * construction of this companion.
         */
        private val UPDATER: AtomicReferenceFieldUpdater<AtomicMapHolder, Any> =
            AtomicReferenceFieldUpdater.newUpdater(AtomicMapHolder::class.java, Any::class.java, "current")
    }
}
