/*
 * Builds the real Room AppDatabase under the app's database name and checks
 * SearchHistoryRepository's ordering, substring search, single deletion and clearing. Results come
 * back as Success wrapping a list; texts() unwraps them to the entries' texts and fails with a
 * cast error on any other result.
 */
package app.history

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.models.SearchHistoryEntry
import app.result.Success
import kotlinx.coroutines.runBlocking
import market.ruplay.store.platform.db.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search history kept in the app's Room database (AppDatabase_Impl on the real Room runtime). */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryJobsTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "rumarket_database").build()
    private val repo = SearchHistoryRepository(db)
    private fun texts(r: Any) = ((r as Success<*>).data as List<*>).map { (it as SearchHistoryEntry).text }

    /**
     * Closed after each test, so every test builds its own database instance.
     */
    @After fun close() = db.close()

    @Test fun keepsSearchHistory() = runBlocking {
        repo.insertEntry(SearchHistoryEntry("maps", 1))
        repo.insertEntry(SearchHistoryEntry("music", 2))
        repo.insertEntry(SearchHistoryEntry("maps", 3))
        // Inserting "maps" again with 3 leaves a single "maps" entry, listed before "music", which
        // is consistent with ordering by the second value, highest first.
        assertEquals(listOf("maps", "music"), texts(repo.getHistory()))
        // "us" occurs inside "music" only, so the search matches substrings, not prefixes.
        assertEquals(listOf("music"), texts(repo.searchHistory("us")))
        repo.deleteEntry("maps")
        assertEquals(listOf("music"), texts(repo.getHistory()))
        repo.clearHistory()
        assertEquals(emptyList<String>(), texts(repo.getHistory()))
    }

    @Test fun deletesAnEntryWithQuotes() = runBlocking {
        // Apostrophes check that deletion matches the literal text, quote characters included.
        repo.insertEntry(SearchHistoryEntry("rock'n'roll", 1))
        repo.deleteEntry("rock'n'roll")
        assertEquals(emptyList<String>(), texts(repo.getHistory()))
    }
}
