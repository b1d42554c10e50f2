/*
 * PageState implements it by passing each result to its handleResult scope's bind.
 */
package app.result.collector

import app.result.Result

/** Takes a call's result: hands back the data of a success, and stops the work at a failure. */
interface ResultCollector {
    fun <T> collect(result: Result<T>): T
}
