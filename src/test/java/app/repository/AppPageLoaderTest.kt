/*
 * Tests AppPageLoader's search for the query board over an AppRepository2 built from
 * StoreTestGraph's parts, with search routes added to its server. search stores the given tokens
 * and loads one page of size 1. It answers the apps' names paired with the page count.
 */
package app.repository

import app.models.BearerTokens
import app.models.PageRequest
import app.result.Success
import backend.BrowseCatalogue
import backend.installSearchRoutes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search's pages: the backend's when signed in, else one page of the index's matches. */
@RunWith(RobolectricTestRunner::class)
class AppPageLoaderTest : StoreTestGraph() {
    /**
     * The search routes get a new BrowseCatalogue of their own, separate from the graph's
     * catalogue.
     */
    private val apps = AppRepository2(local, remote, statuses, catalog, apiSettings).also { server.installSearchRoutes(BrowseCatalogue()) }

    private fun search(tokens: BearerTokens, page: Int) = runBlocking {
        settings.bearerTokens.writeEncoded(tokens)
        AppPageLoader(apps, "board", PageRequest(page, 1))().let { it.data.map { a -> a.name } to it.pagesCount }
    }

    /**
     * With empty tokens both matches arrive in one page despite the page size of 1, and the page
     * count is 1.
     */
    @Test fun signedOutSearchesTheIndexInOnePage() = assertEquals(listOf("Chess", "Cards") to 1, search(BearerTokens("", ""), 0))

    @Test fun signedInPagesTheBackendsSearchAndStoresThePage() {
        // Signed in, a page size of 1 splits the two matches into 2 pages, and page 1 holds Cards
        // alone.
        assertEquals(listOf("Cards") to 2, search(BearerTokens("t", "r"), 1))
        // The loaded page is also written locally: Cards' summary can be read from the ReviewStore
        // afterwards.
        assertEquals("Card games", (runBlocking { local.getReview("org.example.cards") } as Success).data.summary)
    }
}
