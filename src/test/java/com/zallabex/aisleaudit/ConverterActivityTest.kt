/*
 * Drives the unit converter screen in Robolectric. It covers live conversion, swapping units,
 * applying a value with none typed, and hiding the keyboard. It also runs the round trip in which
 * the main screen launches the converter for a result and writes the value back into a card.
 * Dropdowns are set with pick, which also fires their item-click listener, just as a tap would.
 */
package com.zallabex.aisleaudit

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConverterActivityTest : ActivityTest() {

    private fun ConverterActivity.result() = text(R.id.txtConvertedResult)

    @Test
    fun convertsLiveAndSwapsUnits() {
        val converter = start(ConverterActivity::class.java)
        // The ads stub never loads an ad, so this only checks that a banner view was put in the
        // container.
        assertTrue(converter.findViewById<FrameLayout>(R.id.converterAdContainer).getChildAt(0) is AdView)
        converter.findViewById<EditText>(R.id.editInputVal).setText("2")
        // No convert button is pressed: typing 2 and picking From index 1 and To index 0 is enough
        // for the result to read 32.00.
        pick(converter.findViewById<AutoCompleteTextView>(R.id.autoFrom), 1)
        pick(converter.findViewById<AutoCompleteTextView>(R.id.autoTo), 0)
        assertEquals("32.00", converter.result())

        // The swap below shows that index 8 is Gallons and 7 is Liters, so 1 gallon gives 3.79.
        // The value is typed after the picks, so a change to either field recalculates.
        pick(converter.findViewById<AutoCompleteTextView>(R.id.autoFrom), 8)
        pick(converter.findViewById<AutoCompleteTextView>(R.id.autoTo), 7)
        converter.findViewById<EditText>(R.id.editInputVal).setText("1")
        assertEquals("3.79", converter.result())

        // Swapping exchanges the two dropdowns and recalculates: 1 liter gives 0.26 gallons.
        converter.findViewById<View>(R.id.btnSwapUnits).performClick()
        assertEquals("Liters (l)", converter.text(R.id.autoFrom))
        assertEquals("Gallons (gal)", converter.text(R.id.autoTo))
        assertEquals("0.26", converter.result())
    }

    @Test
    fun appliedValueBecomesTheChosenItemsQuantity() {
        val main = start(MainActivity::class.java)
        // The second card has no name, so the dialog and the summary call it by its place, Item 2.
        main.card(0).fill("Oats", "4", "1")
        main.card(1).fill("", "5", "1")
        main.findViewById<View>(R.id.btnQuickConvert).performClick()
        val launched = shadowOf(main).nextStartedActivityForResult
        assertEquals(ConverterActivity::class.java.name, launched.intent.component!!.className)

        val converter = start(ConverterActivity::class.java, launched.intent)
        converter.findViewById<EditText>(R.id.editInputVal).setText("32")
        // Applying finishes with RESULT_OK. The shown result, 2.00 for an input of 32, goes into
        // the CONVERTED_VALUE extra as a string.
        converter.findViewById<View>(R.id.btnApplyConversion).performClick()
        assertTrue(converter.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(converter).resultCode)
        assertEquals("2.00", shadowOf(converter).resultIntent.getStringExtra("CONVERTED_VALUE"))

        // Delivering the result makes the main screen ask which card gets the value. It lists the
        // cards as Item 1, Item 2 and so on.
        shadowOf(main).receiveResult(launched.intent, shadowOf(converter).resultCode, shadowOf(converter).resultIntent)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Apply 2.00 to which item?", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Item 2", dialog.listView.adapter.getItem(1))
        shadowOf(dialog.listView).performItemClick(1)
        assertEquals("2.00", main.card(1).text(R.id.editQty))
        // Card 1 now costs 5 for 2.00, which is 2.50 a unit, against 4.00 for Oats. So it saves (4
        // − 2.5) / 4 = 37.5%.
        assertEquals("Item 2 saves you 37.5%!", main.text(R.id.summaryText))
    }

    @Test
    fun applyWithoutAValueStaysAndBackCloses() {
        val converter = start(ConverterActivity::class.java)
        // With the value field empty, apply only shows a toast and the screen stays open.
        converter.findViewById<View>(R.id.btnApplyConversion).performClick()
        assertEquals("Enter a value first", ShadowToast.getTextOfLatestToast())
        assertFalse(converter.isFinishing)
        converter.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(converter.isFinishing)
    }

    @Test
    fun aTapOutsideTheValueHidesTheKeyboard() {
        val converter = start(ConverterActivity::class.java)
        val field = converter.findViewById<EditText>(R.id.editInputVal)
        val keyboard = converter.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        field.requestFocus()
        shadowOf(converter).setCurrentFocus(field)
        keyboard.showSoftInput(field, 0)
        // A press at the top-left corner lies outside the value field, so the screen clears its
        // focus and hides the soft keyboard.
        converter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertFalse(field.hasFocus())
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }
}
