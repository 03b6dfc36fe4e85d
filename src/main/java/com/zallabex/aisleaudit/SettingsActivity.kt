/*
 * Lets the user switch dark mode and choose a currency symbol, both persisted in the prefs shared
 * preferences file under dark_mode and currency_symbol. The currency list shows readable names
 * while only the symbol is stored, so names and symbols are paired by array index in both
 * directions. updateUI loads the saved values into the widgets at startup and again after a reset,
 * and the reset button writes the defaults of light mode and $.
 */
package com.zallabex.aisleaudit

import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.Filter
import android.widget.ImageButton
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import com.google.android.material.switchmaterial.SwitchMaterial

class SettingsActivity : AppCompatActivity() {

    // We store both the full readable name and the extracted symbol
    private val currencies = arrayOf(
        "US Dollar ($)", "Euro (€)", "British Pound (£)", "Yen/Yuan (¥)", "Indian Rupee (₹)",
        "Australian Dollar (A$)", "Canadian Dollar (C$)", "Swiss Franc (Fr)", "Mexican Peso ($)",
        "Chinese Yuan (元)", "Swedish Krona (kr)", "Norwegian Krone (kr)", "Danish Krone (kr)",
        "Polish Zloty (zł)", "United Arab Emirates Dirham (د.إ)", "Saudi Riyal (﷼)",
        "South African Rand (R)", "Brazilian Real (R$)", "Russian Ruble (₽)", "Turkish Lira (₺)",
        "South Korean Won (₩)", "Israeli Shekel (₪)", "Nigerian Naira (₦)", "Philippine Peso (₱)",
        "Thai Baht (฿)", "Vietnamese Dong (₫)", "Indonesian Rupiah (Rp)", "Malaysia Ringgit (RM)",
        "Hungarian Forint (Ft)", "Czech Koruna (Kč)", "Singapore Dollar (S$)", "New Zealand Dollar (NZ$)",
        "Generic/Other (¤)"
    )

    /**
     * Parallel to currencies: the same 33 entries in the same order, so index i of one matches
     * index i of the other; $ and kr each occur more than once.
     */
    private val symbols = arrayOf(
        "$", "€", "£", "¥", "₹", "A$", "C$", "Fr", "$", "元", "kr", "kr", "kr", "zł",
        "د.إ", "﷼", "R", "R$", "₽", "₺", "₩", "₪", "₦", "₱", "฿", "₫", "Rp", "RM", "Ft", "Kč",
        "S$", "NZ$", "¤"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        window.statusBarColor = ContextCompat.getColor(this, R.color.bg_light)

        val sharedPref = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val switchDarkMode = findViewById<SwitchMaterial>(R.id.switchDarkMode)
        val autoCurrency = findViewById<AutoCompleteTextView>(R.id.autoCurrency)
        val btnResetDefaults = findViewById<Button>(R.id.btnResetDefaults)

        // Non-filtering adapter so the dropdown always lists every currency
        val currencyAdapter = NoFilterAdapter(this, android.R.layout.simple_dropdown_item_1line, currencies)
        autoCurrency.setAdapter(currencyAdapter)

        // Load initial states
        updateUI(sharedPref, switchDarkMode, autoCurrency)

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { finish() }

        // Handle Manual Toggle Switch
        switchDarkMode.setOnCheckedChangeListener { _, isChecked ->
            sharedPref.edit().putBoolean("dark_mode", isChecked).apply()
            // This listener is attached after the first updateUI, so loading the saved state does
            // not write it back; a reset does change the switch afterwards, and so runs these same
            // writes a second time.
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }

        // Handle Currency Selection (Maps clean name to exact symbol)
        autoCurrency.setOnItemClickListener { parent, view, position, id ->
            val selectedFullName = autoCurrency.adapter.getItem(position).toString()
            // The no-filter adapter never reorders its items, so position picks the shown name,
            // and indexOf turns that name into the index used for symbols; a name not in the array
            // saves nothing.
            val index = currencies.indexOf(selectedFullName)
            if (index != -1) {
                val exactSymbol = symbols[index]
                sharedPref.edit().putString("currency_symbol", exactSymbol).apply()
            }
        }

        // Restore Defaults
        btnResetDefaults.setOnClickListener {
            // Reset Dark Mode to Light (false) and Currency to USD ($)
            sharedPref.edit()
                .putBoolean("dark_mode", false)
                .putString("currency_symbol", "$")
                .apply()

            // Apply light mode to the app instantly
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

            // Refresh the UI components
            updateUI(sharedPref, switchDarkMode, autoCurrency)

            Toast.makeText(this, "Settings restored to default", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Maps the stored symbol back to a name for display; a missing symbol defaults to $.
     */
    private fun updateUI(sharedPref: android.content.SharedPreferences, switchDarkMode: SwitchMaterial, autoCurrency: AutoCompleteTextView) {
        // Update Switch
        val isDark = sharedPref.getBoolean("dark_mode", false)
        switchDarkMode.isChecked = isDark

        // Update Text based on saved symbol (Display the clean name)
        val savedSymbol = sharedPref.getString("currency_symbol", "$")
        // indexOf returns the first match, so a duplicated symbol shows its first owner: a saved
        // kr displays as Swedish Krona, and $ displays as US Dollar even if Mexican Peso was
        // picked.
        val index = symbols.indexOf(savedSymbol)
        val cleanName = if (index != -1) currencies[index] else currencies[0]

        // Passing false keeps the dropdown closed while the text is set.
        autoCurrency.setText(cleanName, false)
    }

    // Adapter whose filter always returns every item
    private class NoFilterAdapter(context: Context, resource: Int, objects: Array<String>) : ArrayAdapter<String>(context, resource, objects) {
        /**
         * Built once per adapter and returned on every getFilter call; it reports the full array
         * for any constraint, so typing never narrows the currency list.
         */
        private val noFilter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                results.values = objects
                results.count = objects.size
                return results
            }
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                notifyDataSetChanged()
            }
        }

        override fun getFilter(): Filter {
            return noFilter
        }
    }
}
