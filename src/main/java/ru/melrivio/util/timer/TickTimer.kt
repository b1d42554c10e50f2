/*
 * Counts down a number of ticks in a coroutine and calls onTick with the ticks left after each
 * wait. startOrResume launches the loop, and pause cancels it and adds the running time to
 * elapsedTime. Once the ticks finish or cancel runs, scope becomes null and every call returns at
 * once.
 */
package ru.melrivio.util.timer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.ceil

class TickTimer private constructor(private val time: Long, private var unfinishedTicks: Int, private val tickTime: Long, private val onTick: Function1<in Int, Unit>, context: CoroutineDispatcher = Dispatchers.Main) {

    private var scope: CoroutineScope? = null
    private var job: Job? = null
    private var startTime: Long = 0
    private var elapsedTime: Long = 0
    val currentTick: Int get() = unfinishedTicks

    init {
        this.scope = CoroutineScope(context)
    }

    fun pause() {
        if (scope == null) return
        elapsedTime += System.currentTimeMillis() - startTime
        job?.cancel()
    }

    fun startOrResume() {
        if (scope == null) return
        if (job?.isActive == true) return
        // Example: createTick(2500) runs 3 ticks, and the first run waits 2500 % 1000 = 500 ms,
        // then 1000 ms twice. If paused at 700 ms, the resume waits 1800 % 1000 = 800 ms first.
        startTime = System.currentTimeMillis()
        // remainder of the tick interrupted by pause is waited first
        var unfinishedTime = if (tickTime > 0) (time - elapsedTime) % tickTime else 0L
        job = scope?.launch {
            repeat(unfinishedTicks) {
                val currentDelay =
                        if (unfinishedTime > 0) unfinishedTime.also { unfinishedTime = 0 }
                        else tickTime
                delay(currentDelay)
                // The count drops only after the delay, so a pause during a wait keeps that tick
                // for the next run.
                unfinishedTicks--
                onTick(unfinishedTicks)
            }
            scope = null
            job = null
        }
    }

    fun cancel() {
        job?.cancel()
        scope = null
        job = null

    }

    companion object {
        fun createTick(time: Long, onTick: Function1<in Int, Unit>, tickTime: Long = 1000): TickTimer {
            // For example, 2500 ms at 1000 ms per tick gives ceil(2.5) = 3 ticks.
            val ticks = ceil(time.toDouble() / tickTime).toInt()
            return TickTimer(time, ticks, tickTime, onTick)
        }

        fun createDelay(time: Long, onDone: Function0<Unit>): TickTimer {
            return TickTimer(time, 1, time, { onDone() })
        }
    }
}
