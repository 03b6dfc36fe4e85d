/*
 * Exercises the comparison screen: its start state, ranking cards by price per unit, adding and
 * removing cards, clearing, the saved history and keyboard dismissal. Each card is filled through
 * its name, price, quantity and pack fields. Results are read back as text, as background drawable
 * ids and as badge visibility. The summary names the cheapest card per unit, or Item n when it has
 * no name, and gives its saving against the dearest card.
 */
package com.zallabex.aisleaudit

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : ActivityTest() {

    private fun MainActivity.cards() = findViewById<LinearLayout>(R.id.itemContainer)

    private fun MainActivity.summary() = text(R.id.summaryText)

    /**
     * Returns the drawable resource the card's background was created from. This is how the tests
     * tell winner, loser, middle and neutral cards apart.
     */
    private fun View.background() = shadowOf(findViewById<LinearLayout>(R.id.cardBackground).background).createdFromResId

    private fun View.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun startShowsTwoEmptyCardsSummaryHistoryAndBanner() {
        val activity = start(MainActivity::class.java)
        // A fresh screen has two empty cards. Their results show placeholders in ounces, and the
        // summary stays neutral until prices are entered.
        assertEquals(2, activity.cards().childCount)
        assertEquals("", activity.card(0).text(R.id.editPrice))
        assertEquals("--/oz", activity.card(1).text(R.id.txtResult))
        assertEquals("Compare and Save", activity.summary())
        assertEquals("", activity.text(R.id.historyText))
        assertTrue(activity.findViewById<FrameLayout>(R.id.bannerAdContainer).getChildAt(0) is AdView)
    }

    @Test
    fun compareRanksCardsByUnitPriceInOneUnit() {
        val activity = start(MainActivity::class.java)
        activity.findViewById<View>(R.id.btnAddItem).performClick()
        // Picking a unit on the third card switches every card to that unit, quantity labels
        // included.
        pick(activity.card(2).findViewById(R.id.editUnitType), 1)
        for (i in 0..2) {
            assertEquals("Pounds (lb)", activity.card(i).text(R.id.editUnitType))
            assertEquals("How many lb's", activity.card(i).text(R.id.labelQty))
        }

        activity.card(0).fill("Rice", "4.00", "2")
        activity.card(1).fill("", "5.00", "2")
        // Rice costs 4.00 for 2 lb, which is $2.000 a pound, while card 1 is 2.50 a pound. That
        // gives a saving of (2.5 − 2) / 2.5 = 20.0%. A card with no price keeps the placeholder
        // and the neutral background.
        assertEquals("$2.000 / lb", activity.card(0).text(R.id.txtResult))
        assertEquals("Rice saves you 20.0%!", activity.summary())
        assertEquals("--/lb", activity.card(2).text(R.id.txtResult))
        assertEquals(R.drawable.card_rounded_bg, activity.card(2).background())

        // Card 2 at 2.25 a pound sits between 2.00 and 2.50. The cheapest card gets the winner
        // background and badge, and the dearest gets red with the loser badge. The middle card
        // turns yellow and shows no badge.
        activity.card(2).fill("", "4.50", "2")
        assertEquals(R.drawable.card_winner_bg, activity.card(0).background())
        assertTrue(activity.card(0).shows(R.id.badgeWinner))
        assertEquals(R.drawable.card_red_bg, activity.card(1).background())
        assertTrue(activity.card(1).shows(R.id.badgeLoser))
        assertEquals(R.drawable.card_yellow_bg, activity.card(2).background())
        assertFalse(activity.card(2).shows(R.id.badgeWinner) || activity.card(2).shows(R.id.badgeLoser))

        // Two packs of the dearest make it the cheapest; a name-less winner is called by its place.
        activity.card(1).type(R.id.editPack, "2")
        // Card 1 is now 5 / (2 × 2) = 1.25 a pound. Against the dearest, card 2 at 2.25, it saves
        // 1 / 2.25 = 44.4%, and card 0 loses its winner badge.
        assertEquals("Item 2 saves you 44.4%!", activity.summary())
        assertFalse(activity.card(0).shows(R.id.badgeWinner))

        activity.card(1).type(R.id.editPack, "")
        activity.card(1).type(R.id.editPrice, "4.00")
        activity.card(2).type(R.id.editPrice, "4.00")
        // All three cards now cost 2.00 a pound, so there is no winner and the backgrounds go back
        // to neutral.
        assertEquals("Identical value", activity.summary())
        assertEquals(R.drawable.card_rounded_bg, activity.card(0).background())
    }

    @Test
    fun cardsAreAddedUpToFiveAndRemovedWithARecalculation() {
        val activity = start(MainActivity::class.java)
        val addItem = activity.findViewById<View>(R.id.btnAddItem)
        assertFalse(activity.card(0).shows(R.id.btnRemoveItem))
        // Two starting cards plus three adds reach the limit of five, and every card then shows a
        // remove button.
        repeat(3) { addItem.performClick() }
        assertEquals(5, activity.cards().childCount)
        assertTrue((0..4).all { activity.card(it).shows(R.id.btnRemoveItem) })
        // A sixth add is refused with a toast, and the count stays at five.
        addItem.performClick()
        assertEquals(5, activity.cards().childCount)
        assertEquals("Maximum 5 items allowed", ShadowToast.getTextOfLatestToast())

        activity.card(0).fill("Cheap", "1", "1")
        activity.card(1).fill("Dear", "3", "1")
        activity.card(2).fill("Middle", "2", "1")
        // Removing Cheap recalculates at once: Middle at 2 against Dear at 3 saves 1 / 3 = 33.3%.
        activity.card(0).findViewById<View>(R.id.btnRemoveItem).performClick()
        assertEquals(4, activity.cards().childCount)
        assertEquals("Middle saves you 33.3%!", activity.summary())

        // After that removal the cards are Dear, Middle and two empty ones. Removing card 2 twice
        // therefore takes away both empty cards.
        repeat(2) { activity.card(2).findViewById<View>(R.id.btnRemoveItem).performClick() }
        // The count and buttons are checked only after the main looper has run for a second, so
        // anything the removals posted has been done. With two cards left, neither shows a remove
        // button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, activity.cards().childCount)
        assertFalse(activity.card(0).shows(R.id.btnRemoveItem) || activity.card(1).shows(R.id.btnRemoveItem))
    }

    @Test
    fun clearLeavesTwoFreshCardsAndTheNeutralSummary() {
        val activity = start(MainActivity::class.java)
        activity.findViewById<View>(R.id.btnAddItem).performClick()
        activity.card(0).fill("A", "1", "1")
        activity.card(1).fill("B", "2", "1")
        activity.findViewById<View>(R.id.btnClear).performClick()
        assertEquals(2, activity.cards().childCount)
        assertEquals("", activity.card(0).text(R.id.editItemName))
        // Clear resets each fresh card's pack count to 1, not to empty.
        assertEquals("1", activity.card(1).text(R.id.editPack))
        assertEquals("Compare and Save", activity.summary())
    }

    @Test
    fun historyKeepsTheFiveNewestSavingsAcrossStartsAndClears() {
        val activity = start(MainActivity::class.java)
        val save = activity.findViewById<View>(R.id.btnSave)
        // Two saves add nothing to the history: one with no prices, and one where A and B tie at
        // 1.00.
        save.performClick()
        activity.card(0).fill("A", "1", "1")
        activity.card(1).fill("B", "1", "1")
        save.performClick()
        val history = activity.findViewById<TextView>(R.id.historyText)
        assertEquals("", history.text.toString())

        // B's prices 2 to 7 give A savings of (p − 1) / p: 50.0, 66.7, 75.0, 80.0, 83.3 and 85.7%.
        // Only the five newest are kept, newest first, so 50.0% is dropped.
        for (price in 2..7) {
            activity.card(1).type(R.id.editPrice, "$price")
            save.performClick()
        }
        val expected = "• A saves you 85.7%!\n• A saves you 83.3%!\n• A saves you 80.0%!\n" +
            "• A saves you 75.0%!\n• A saves you 66.7%!"
        assertEquals(expected, history.text.toString())
        val prefs = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // The history is stored in the "prefs" file under audit_history_list as entries joined
        // with |||. Five entries therefore split into five parts.
        assertEquals(5, prefs.getString("audit_history_list", "")!!.split("|||").size)

        // A second start reads the same saved history back. Clearing it empties the text, shows a
        // toast and removes the key.
        val again = start(MainActivity::class.java)
        assertEquals(expected, again.text(R.id.historyText))
        again.findViewById<View>(R.id.btnClearHistory).performClick()
        assertEquals("", again.text(R.id.historyText))
        assertEquals("History cleared", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.contains("audit_history_list"))
    }

    @Test
    fun aTapOutsideTheFocusedFieldHidesTheKeyboard() {
        val activity = start(MainActivity::class.java)
        val field = activity.card(0).findViewById<EditText>(R.id.editPrice)
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        field.requestFocus()
        shadowOf(activity).setCurrentFocus(field)
        keyboard.showSoftInput(field, 0)

        val inside = IntArray(2).also { field.getLocationOnScreen(it) }
        // A press just inside the focused field's top-left corner leaves its focus alone. One at
        // the screen's top-left corner, outside the field, clears focus and hides the keyboard.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, inside[0] + 1f, inside[1] + 1f, 0))
        assertTrue(field.hasFocus())
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertFalse(field.hasFocus())
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }
}
