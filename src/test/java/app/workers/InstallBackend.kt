/*
 * A JUnit class rule that owns a StandInServer with install routes: it starts the server and
 * publishes its address in store.backend.url before the tests, and stops it after them.
 */
package app.workers

import backend.StandInServer
import backend.installInstallRoutes
import org.junit.rules.ExternalResource

/** The worker tests' backend stand-in with the install routes (its APK shelf), up before the app starts: the graph reads its address once. */
class InstallBackend : ExternalResource() {
    val server = StandInServer()
    val shelf = server.installInstallRoutes()
    override fun before() { System.setProperty("store.backend.url", server.start().baseUrl) }
    override fun after() = server.stop()
}
