/*
 * Calls SearchViewModel.search directly and checks searchResults as GroupItem objects by their
 * titles, ContactItem children and footer. "Li" is expected to give a house group with one child
 * and no footer, and a people group capped at three children with a MoreItem footer. A word that
 * matches nothing gives an empty list rather than null.
 */
package com.belmemex.wnyg.main.communication.search

import android.os.Looper
import backend.Backend
import com.belmemex.wnyg.main.communication.search.multitype.item.ContactItem
import com.belmemex.wnyg.main.communication.search.multitype.item.GroupItem
import com.belmemex.wnyg.main.communication.search.multitype.item.MoreItem
import com.google.gson.JsonObject
import com.pelmeza.basecore.BaseApplication
import com.pelmeza.basecore.config.Settings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The contacts search finds houses and people by name, showing at most three of each with a "more" entry beyond. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SearchViewModelTest {

    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Backend.start()
        Backend.useForApp(backend)
        Settings.Account.token = backend.signIn(JsonObject().apply { addProperty("staffId", "staff-1") })
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Builds a fresh view model and polls for up to 10 seconds until searchResults is set. The !!
     * throws on timeout, and the cast throws if any top-level entry is not a GroupItem.
     */
    private fun searchFor(word: String): List<GroupItem> {
        val viewModel = SearchViewModel()
        viewModel.search(word)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.searchResults.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.searchResults.value!!.map { it as GroupItem }
    }

    @Test
    fun nameFindsHousesAndPeopleWithMoreBeyondThree() {
        val groups = searchFor("Li")
        assertEquals(listOf("房间信息", "联系人"), groups.map { it.title })

        // single() fails unless the house group holds exactly one entry.
        val house = groups[0].childNode.single() as ContactItem
        assertEquals("Building 1 Unit 1 101(Li Lei)", house.title)
        // A group that fits in the preview gets no footer.
        assertNull(groups[0].footerNode)

        val people = groups[1].childNode.map { it as ContactItem }
        assertEquals(listOf("Li Lei(13900000001)", "Li Na(13900000002)", "Li Ming(13900000005)"), people.map { it.title })
        // The second person, Li Na, carries the female flag.
        assertEquals(true, people[1].female)
        assertTrue(groups[1].footerNode is MoreItem)
    }

    @Test
    fun wordMatchingNothingGivesNoGroups() {
        // An empty list is still a value, so the wait in searchFor ends; a null here would make
        // its !! throw instead.
        assertEquals(0, searchFor("Zhao").size)
    }
}
