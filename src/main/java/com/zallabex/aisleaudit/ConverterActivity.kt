/*
 * Converts a typed quantity between mass and volume units and hands the result back to the
 * activity that started it. Every edit to the number field, every unit pick and every swap runs
 * performConversion. It scales the input into grams or milliliters, then out to the target unit,
 * and writes a two-decimal string into the result view. The apply button reads that string back
 * from the view instead of recomputing it, and returns it under CONVERTED_VALUE with RESULT_OK. A
 * banner ad is loaded at startup, and a touch outside a focused field dismisses the keyboard.
 */
package com.zallabex.aisleaudit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.Filter
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import java.util.Locale

class ConverterActivity : AppCompatActivity() {

    private lateinit var editInputVal: EditText
    private lateinit var autoFrom: AutoCompleteTextView
    private lateinit var autoTo: AutoCompleteTextView
    private lateinit var txtConvertedResult: TextView
    private lateinit var btnApply: Button

    /**
     * Each entry's parenthesized part is the key that performConversion matches, so the text
     * inside the parentheses must stay in step with the when branches.
     */
    private val units = arrayOf(
        "Ounces (oz)", "Pounds (lb)", "Grams (g)", "Kilograms (kg)", "Milligrams (mg)",
        "Fluid Ounces (fl oz)", "Milliliters (ml)", "Liters (l)", "Gallons (gal)",
        "Quarts (qt)", "Pints (pt)", "Cups (cup)", "Tablespoons (tbsp)", "Teaspoons (tsp)"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_converter)

        window.statusBarColor = ContextCompat.getColor(this, R.color.bg_light)
        setupBannerAd()

        editInputVal = findViewById(R.id.editInputVal)
        autoFrom = findViewById(R.id.autoFrom)
        autoTo = findViewById(R.id.autoTo)
        txtConvertedResult = findViewById(R.id.txtConvertedResult)
        btnApply = findViewById(R.id.btnApplyConversion)
        val btnSwap = findViewById<ImageView>(R.id.btnSwapUnits)

        // Non-filtering adapter so the dropdown always lists every unit
        val adapter = NoFilterAdapter(this, android.R.layout.simple_dropdown_item_1line, units)
        autoFrom.setAdapter(adapter)
        autoTo.setAdapter(adapter)

        // Passing false sets the text without running the filter, so no dropdown pops up at
        // launch; the defaults are oz to lb.
        autoFrom.setText(units[0], false)
        autoTo.setText(units[1], false)

        findViewById<ImageButton>(R.id.btnBack).setOnClickListener { finish() }

        // Swap units logic
        btnSwap.setOnClickListener {
            val f = autoFrom.text.toString()
            val t = autoTo.text.toString()
            autoFrom.setText(t, false)
            autoTo.setText(f, false)
            // Setting the text in code does not fire the item-click listeners, so the swap
            // recomputes here; with 1 in the field, oz to lb swapped to lb to oz shows 16.00.
            performConversion()
        }

        // Live Real-Time Conversion Listeners
        editInputVal.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every keystroke, deletions included; an emptied field parses as 0 and
                // shows 0.00.
                performConversion()
            }
        })

        autoFrom.setOnItemClickListener { _, _, _, _ -> performConversion() }
        autoTo.setOnItemClickListener { _, _, _, _ -> performConversion() }

        // Apply and return the result to the caller
        btnApply.setOnClickListener {
            val finalResult = txtConvertedResult.text.toString()
            // performConversion writes 0.00 for empty, unparseable or zero input, so this test
            // blocks returning those.
            if (finalResult.isNotEmpty() && finalResult != "0.00") {
                val resultIntent = Intent()
                resultIntent.putExtra("CONVERTED_VALUE", finalResult)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                Toast.makeText(this, "Enter a value first", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupBannerAd() {
        // If the layout has no ad container, the banner is skipped instead of failing.
        val adContainer = findViewById<FrameLayout>(R.id.converterAdContainer) ?: return
        adContainer.removeAllViews()
        val adView = AdView(this)
        adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        adView.setAdSize(AdSize.BANNER)
        adContainer.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    // Hide the keyboard when touching outside the focused field
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                // The global visible rect and the event's raw coordinates are both in screen
                // space, so the containment test compares like with like.
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the touch that hides the keyboard still reaches the
        // view under it.
        return super.dispatchTouchEvent(event)
    }

    private fun extractAbbreviation(fullString: String): String {
        // Takes the text between the first ( and the next ), e.g. Fluid Ounces (fl oz) gives fl
        // oz; text with no parentheses comes back whole.
        return fullString.substringAfter("(").substringBefore(")")
    }

    private fun performConversion() {
        val inputStr = editInputVal.text.toString()
        // Blank or non-numeric text, such as a lone ., becomes 0.0 instead of throwing.
        val value = inputStr.toDoubleOrNull() ?: 0.0

        val fromUnit = extractAbbreviation(autoFrom.text.toString()).lowercase()
        val toUnit = extractAbbreviation(autoTo.text.toString()).lowercase()

        if (value == 0.0) {
            txtConvertedResult.text = "0.00"
            return
        }

        // 1. Convert input to Grams or Milliliters (Base Units)
        var base = value
        // Mass units scale to grams and volume units to milliliters, and a unit that matches no
        // branch leaves the value unscaled; for example, 2 lb gives 2 × 453.592 = 907.184.
        when (fromUnit) {
            "oz" -> base *= 28.3495
            "lb" -> base *= 453.592
            "g" -> base *= 1.0
            "kg" -> base *= 1000.0
            "mg" -> base /= 1000.0

            "fl oz" -> base *= 29.5735
            "ml" -> base *= 1.0
            "l" -> base *= 1000.0
            "gal" -> base *= 3785.41
            "qt" -> base *= 946.353
            "pt" -> base *= 473.176
            "cup" -> base *= 236.588
            "tbsp" -> base *= 14.7868
            "tsp" -> base *= 4.92892
        }

        // 2. Convert Base Units to Target Unit
        var result = base
        // Divides the base back out by the target's factor, so mg multiplies instead; continuing
        // the example, 907.184 g to kg is 0.907184, shown as 0.91.
        when (toUnit) {
            "oz" -> result /= 28.3495
            "lb" -> result /= 453.592
            "g" -> result /= 1.0
            "kg" -> result /= 1000.0
            "mg" -> result *= 1000.0

            "fl oz" -> result /= 29.5735
            "ml" -> result /= 1.0
            "l" -> result /= 1000.0
            "gal" -> result /= 3785.41
            "qt" -> result /= 946.353
            "pt" -> result /= 473.176
            "cup" -> result /= 236.588
            "tbsp" -> result /= 14.7868
            "tsp" -> result /= 4.92892
        }

        // The format uses a fixed locale, so the decimal separator is always the point that the main
        // screen parses. Results under 0.005 round to "0.00" and then cannot be applied.
        txtConvertedResult.text = String.format(Locale.US, "%.2f", result)
    }

    // Adapter whose filter always returns every item
    private class NoFilterAdapter(context: Context, resource: Int, private val objects: Array<String>) : ArrayAdapter<String>(context, resource, objects) {
        /**
         * Builds a fresh filter on each call; performFiltering ignores the typed constraint and
         * reports the whole array, so both unit fields, which share this adapter, keep offering
         * all fourteen units.
         */
        override fun getFilter(): Filter {
            return object : Filter() {
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val results = FilterResults()
                    results.values = objects
                    results.count = objects.size
                    return results
                }
                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    // Only notifies; the adapter's item list is never replaced, so positions keep
                    // matching the units array.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
