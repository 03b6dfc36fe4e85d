/*
 * Checks the settings screen and its effect on the main screen. Settings saves dark mode and a
 * currency symbol to the "prefs" shared preferences, and a main screen started afterwards follows
 * both. Restore defaults goes back to light mode and dollars. When the screen opens, a saved
 * symbol is shown as a full currency entry.
 */
package com.zallabex.aisleaudit

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest : ActivityTest() {

    /**
     * Read from the application context, so this is the same preferences file the activities read
     * and write.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)

    /** Starts the main screen and prices its first card at $4.00 for 1 pack of 2 lb. */
    private fun mainScreenResult(): MainActivity {
        val main = start(MainActivity::class.java)
        // Index 1 of the unit dropdown is Pounds, so the card comes to 4.00 / 2 = 2.000 a pound.
        pick(main.card(0).findViewById(R.id.editUnitType), 1)
        main.card(0).fill("", "4.00", "2")
        return main
    }

    @Test
    fun darkModeIsSavedAndAppliedToTheMainScreen() {
        val settings = start(SettingsActivity::class.java)
        // One click both saves dark_mode and sets AppCompat's default night mode. The base class's
        // cleanup sets the mode back to no after the test.
        settings.findViewById<SwitchMaterial>(R.id.switchDarkMode).performClick()
        assertTrue(prefs.getBoolean("dark_mode", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        val main = mainScreenResult()
        // The main screen started afterwards runs in night mode and prints its result in white.
        val nightMask = main.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightMask)
        assertEquals(Color.WHITE, main.card(0).findViewById<TextView>(R.id.txtResult).currentTextColor)
    }

    @Test
    fun pickedCurrencyIsPrintedOnTheMainScreen() {
        val settings = start(SettingsActivity::class.java)
        // Index 1 of the currency list is the Euro. Only its symbol is saved, and the main screen
        // puts it before the price per unit.
        pick(settings.findViewById<AutoCompleteTextView>(R.id.autoCurrency), 1)
        assertEquals("€", prefs.getString("currency_symbol", null))
        assertEquals("€2.000 / lb", mainScreenResult().card(0).text(R.id.txtResult))
        // A later start of settings finds the saved symbol's full entry again.
        assertEquals("Euro (€)", start(SettingsActivity::class.java).text(R.id.autoCurrency))
    }

    @Test
    fun restoreDefaultsSetsLightModeAndDollarsAndBackCloses() {
        // commit writes at once, so the screen sees dark mode and the euro when it starts.
        prefs.edit().putBoolean("dark_mode", true).putString("currency_symbol", "€").commit()
        val settings = start(SettingsActivity::class.java)
        val switch = settings.findViewById<SwitchMaterial>(R.id.switchDarkMode)
        assertTrue(switch.isChecked)
        // Reset unchecks the switch and shows the dollar entry. It also saves false and $ and sets
        // night mode to no.
        settings.findViewById<View>(R.id.btnResetDefaults).performClick()
        assertFalse(switch.isChecked)
        assertEquals("US Dollar ($)", settings.text(R.id.autoCurrency))
        assertEquals("Settings restored to default", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.getBoolean("dark_mode", true))
        assertEquals("$", prefs.getString("currency_symbol", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        settings.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun aSavedSymbolShowsTheFirstCurrencyWithItAndAnUnknownOneTheDollar() {
        prefs.edit().putString("currency_symbol", "kr").commit()
        // A saved symbol is shown as a currency that has it, here Swedish Krona. A symbol that no
        // entry has falls back to the US Dollar.
        assertEquals("Swedish Krona (kr)", start(SettingsActivity::class.java).text(R.id.autoCurrency))
        prefs.edit().putString("currency_symbol", "XYZ").commit()
        assertEquals("US Dollar ($)", start(SettingsActivity::class.java).text(R.id.autoCurrency))
    }
}
