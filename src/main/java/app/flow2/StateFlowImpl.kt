package app.flow2

import app.flow3.AbstractSharedFlow
import app.flow3.FlowConstants
import app.flow3.Timestamp
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds one value. Null is stored as FlowConstants.NULL, so the stored state is never null. That
 * lets updateState treat a null expectedState as "set unconditionally".
 */
class StateFlowImpl(initialState: Any?) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<Any?>, Flow<Any?>, Timestamp {
    @Volatile
    private var `_state$volatile`: Any?

    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateFlowImpl::class.java, Any::class.java, "_state\$volatile")
    }
    /**
     * Odd while a notification pass runs. Example: 4 becomes 5 for the pass, an update during it
     * makes 7, the pass sees 7 and loops, then ends at 8.
     */
    @JvmField
    var version: Int = 0

    init {
        `_state$volatile` = initialState
    }

    /**
     * Never suspends; it only replaces the value.
     */
    override suspend fun emit(value: Any?) {
        this.value = value
    }

    override var value: Any?
        get() {
            @Suppress("UNCHECKED_CAST")
            return (stateUpdater.get(this) as Any?).let {
                if (it === FlowConstants.NULL) null else it
            }
        }
        public set(value) { updateState(null, value ?: FlowConstants.NULL) }

    fun compareAndSetValue(expect: Any?, update: Any?): Boolean =
        updateState(expect ?: FlowConstants.NULL, update ?: FlowConstants.NULL)

    fun updateState(expectedState: Any?, newState: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            // Compares by equals, not identity.
            if (expectedState != null && oldState != expectedState) return false // CAS support
            // An equal value bumps no version and wakes nobody; this is the conflation.
            if (oldState == newState) return true
            stateUpdater.set(this, newState)
            curSequence = version
            // Another thread is notifying. Adding 2 makes its pass loop again and deliver this
            // value, so we return without touching the slots.
            if (curSequence and 1 != 0) { // update is in progress
                version = curSequence + 2
                return true
            }
            curSequence++ // make it odd
            version = curSequence
            curSlots = slots // read current reference to collectors under lock
        }

        // Notify collectors
        while (true) {
            // Benign race on element read from array
            @Suppress("UNCHECKED_CAST")
            curSlots?.forEach {
                // Collectors are woken outside the lock, so resumed code never runs while this
                // monitor is held.
                it?.let { wakeSlotSafety(it) }
            }

            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                val newSequence = version
                if (newSequence == curSequence) { // nothing changed => we are done
                    version = curSequence + 1 // make sequence even again
                    return true
                }
                // reread everything for the next loop under the lock
                curSequence = newSequence
                curSlots = slots
            }
        }
    }

    // Marks the slot as pending, or resumes its suspended collector
    private fun wakeSlotSafety(slot: StateFlowSlot) {
        // Slot state values: null means free, NONE idle, PENDING an unconsumed signal, and
        // anything else a suspended continuation. Each failed CAS retries with a fresh read.
        val state = slot.state
        while (true) {
            val current = state.get() ?: return // slot is not used
            if (current === PENDING) return // already pending
            if (current === NONE) {
                if (state.compareAndSet(current, PENDING)) return
            } else {
                // Reset to NONE before resuming, so a later wake sets PENDING instead of resuming
                // twice.
                if (state.compareAndSet(current, NONE)) {
                    @Suppress("UNCHECKED_CAST")
                    (current as CancellableContinuation<Unit>).resume(Unit)
                    return
                }
            }
        }
    }



    override fun createSlot() = StateFlowSlot()

    override fun createSlotArray() = arrayOfNulls<StateFlowSlot>(2)

    /**
     * Always exactly one element: the current value.
     */
    override val replayCache: List<Any?>
        get() = listOf(value)

    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        // Freed in finally, so cancellation also releases the slot.
        val slot = allocateSlot()
        try {
            val collectJob = currentCoroutineContext()[Job]
            // Null forces the first emission, because stored states are never null.
            var oldState: Any? = null // previously emitted state
            while (true) {
                // Here the initial value should be the value when collection started
                val newState = stateUpdater.get(this)
                // always check for cancellation
                collectJob?.takeIf { !it.isActive }?.let { throw it.getCancellationException() }
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === FlowConstants.NULL) null else newState)
                    oldState = newState
                }
                // Fast-path resume from a pending signal
                if (slot.state.getAndSet(NONE)  ===  PENDING) {
                    continue // consume pending signal and don't suspend
                }
                // wait until the slot gets a pending signal
                suspendCancellableCoroutine<Unit> {
                    while (true) {
                        // Failure means a wake set PENDING meanwhile, so resume at once instead of
                        // suspending.
                        if (slot.state.compareAndSet(NONE, it)) {
                            break
                        }
                        if (slot.state.get() !== NONE) {
                            it.resume(Unit)
                            break
                        }
                    }
                }
            }
        } finally {
            freeSlot(slot)
        }
    }
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> {
        // state flow is always conflated so additional conflation does not do anything
        when (onBufferOverflow) {
            // These modes are not conflating, so they get a shared-flow buffer.
            BufferOverflow.SUSPEND, BufferOverflow.DROP_LATEST -> return fuseSharedFlow(this, context, capacity, onBufferOverflow)
        }
        // -2 is the buffered capacity
        return if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST)
            this
        else
            fuseSharedFlow(this, context, capacity, onBufferOverflow)
    }
}
