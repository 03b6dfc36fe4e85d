/*
 * Compares the price per ounce of two to five grocery items, each entered on its own card, and
 * marks the cheapest and the dearest. Text watchers and the unit picker on each card call
 * calculate, which reads every card in cardList, ranks the valid ones and writes the summary line
 * that saveToHistory can store. cardList mirrors the children of itemContainer, so the two are
 * always changed together. History is kept in SharedPreferences as one string joined by "|||"; it
 * is loaded in onStart and rewritten on each save or clear. A converter screen's result can be
 * written into a chosen card's quantity field.
 */
package com.zallabex.aisleaudit

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.Filter
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {

    private lateinit var btnAddItem: Button
    private lateinit var itemContainer: LinearLayout
    private lateinit var summaryText: TextView
    private lateinit var historyText: TextView
    /**
     * Kept in the same order as the children of itemContainer; a card's index here gives its
     * fallback name "Item N".
     */
    private val cardList = mutableListOf<View>()
    /**
     * Held newest first with at most five entries; it is a var because loadHistory replaces the
     * whole list.
     */
    private var auditHistory = mutableListOf<String>()
    /**
     * Each entry ends with an abbreviation in parentheses, which extractAbbreviation pulls out for
     * the quantity label, the result text and the factor lookup in calculate.
     */
    private val units = arrayOf("Ounces (oz)", "Pounds (lb)", "Grams (g)", "Kilograms (kg)", "Milliliters (ml)", "Liters (l)", "Count (ct)")

    /**
     * The saved flag is read before the base context is attached, so the night mode is set before
     * the activity's theme and resources are resolved. A null context or a missing key falls back
     * to light mode.
     */
    override fun attachBaseContext(newBase: Context?) {
        val prefs = newBase?.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val isDarkMode = prefs?.getBoolean("dark_mode", false) ?: false

        if (isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.attachBaseContext(newBase)
    }

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the result API requires. Only a RESULT_OK result carrying a non-empty "CONVERTED_VALUE"
     * string opens the item picker.
     */
    private val converterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val resultValue = data?.getStringExtra("CONVERTED_VALUE") ?: ""
            if (resultValue.isNotEmpty()) {
                showApplyToItemDialog(resultValue)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        window.statusBarColor = ContextCompat.getColor(this, R.color.bg_light)

        MobileAds.initialize(this) {
            Log.d("AdMob", "Initialization complete")
        }
        setupBannerAd()

        itemContainer = findViewById(R.id.itemContainer)
        summaryText = findViewById(R.id.summaryText)
        historyText = findViewById(R.id.historyText)
        btnAddItem = findViewById(R.id.btnAddItem)

        findViewById<Button>(R.id.btnClear).setOnClickListener { clearAll() }
        findViewById<Button>(R.id.btnSave).setOnClickListener { saveToHistory() }
        findViewById<TextView>(R.id.btnClearHistory).setOnClickListener { clearHistory() }

        findViewById<Button>(R.id.btnQuickConvert).setOnClickListener {
            val intent = Intent(this, ConverterActivity::class.java)
            converterLauncher.launch(intent)
        }

        findViewById<ImageButton>(R.id.btnSettings).setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        btnAddItem.setOnClickListener { addNewCard() }

        // A new activity starts with an empty cardList, so it always begins with two cards. The
        // remove handler keeps that minimum of two.
        if (cardList.isEmpty()) {
            addNewCard()
            addNewCard()
        }
    }

    /**
     * Rebuilds the banner when a configuration change is delivered here instead of recreating the
     * activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupBannerAd()
    }

    private fun setupBannerAd() {
        val adContainer = findViewById<FrameLayout>(R.id.bannerAdContainer)
        if (adContainer == null) {
            Log.e("AdMob", "Ad container not found")
            return
        }

        // Clearing the container first means repeated calls leave a single AdView in it.
        adContainer.removeAllViews()

        val adView = AdView(this).apply {
            adUnitId = "ca-app-pub-0000000000000000/0000000000"
            setAdSize(AdSize.BANNER)

            adListener = object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    Log.e("AdMob", "Ad failed to load: ${error.message}")
                }
            }
        }

        adContainer.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * Runs on every return to the screen, so history is reloaded and calculate picks up the
     * current currency symbol and theme colours.
     */
    override fun onStart() {
        super.onStart()
        loadHistory()
        calculate()
    }

    /**
     * A press outside the focused text field clears its focus and hides the keyboard. The event is
     * still passed to super, so the tap also reaches whatever was pressed.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // The raw touch point is tested against the field's global visible rectangle to
                // decide whether the press fell outside it.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Reads the night bits of the current resource configuration, which follow the mode chosen in
     * attachBaseContext.
     */
    private fun isDarkMode(): Boolean {
        return (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
    }

    private fun clearHistory() {
        auditHistory.clear()
        historyText.text = ""
        getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().remove("audit_history_list").apply()
        Toast.makeText(this, "History cleared", Toast.LENGTH_SHORT).show()
    }

    /**
     * Names are built in cardList order, so the dialog's index `which` selects the matching card
     * directly. Setting the quantity text also fires that card's watcher, which runs calculate as
     * well.
     */
    private fun showApplyToItemDialog(value: String) {
        val itemNames = cardList.mapIndexed { index, card ->
            val name = card.findViewById<EditText>(R.id.editItemName).text.toString()
            if (name.isNotEmpty()) name else "Item ${index + 1}"
        }.toTypedArray()

        AlertDialog.Builder(this)
            .setTitle("Apply $value to which item?")
            .setItems(itemNames) { _, which ->
                cardList[which].findViewById<EditText>(R.id.editQty).setText(value)
                calculate()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun addNewCard() {
        // Caps the comparison at five cards; the add button stays enabled and only shows a toast.
        if (cardList.size >= 5) {
            Toast.makeText(this, "Maximum 5 items allowed", Toast.LENGTH_SHORT).show()
            return
        }

        // Inflated without attaching, then added explicitly, so `view` is the card root that
        // cardList stores and that the remove handler later removes.
        val view = LayoutInflater.from(this).inflate(R.layout.item_comparison_card, itemContainer, false)
        // Every card uses the same view ids, so cards save no view state that another could restore.
        view.isSaveFromParentEnabled = false

        val nameEdit = view.findViewById<EditText>(R.id.editItemName)
        val priceEdit = view.findViewById<EditText>(R.id.editPrice)
        val packEdit = view.findViewById<EditText>(R.id.editPack)
        val qtyEdit = view.findViewById<EditText>(R.id.editQty)
        val unitEdit = view.findViewById<AutoCompleteTextView>(R.id.editUnitType)
        val qtyLabel = view.findViewById<TextView>(R.id.labelQty)
        val btnRemove = view.findViewById<ImageButton>(R.id.btnRemoveItem)
        val cardBackground = view.findViewById<LinearLayout>(R.id.cardBackground)

        cardBackground.setBackgroundResource(R.drawable.card_rounded_bg)

        unitEdit.setAdapter(NoFilterAdapter(this, android.R.layout.simple_dropdown_item_1line, units))

        // These defaults are set before the watchers are attached, so they do not trigger
        // calculate. An empty pack would also count as 1 in calculate.
        packEdit.setText("1")
        unitEdit.setText("Ounces (oz)", false)
        qtyLabel.text = "How many oz's"

        val inputWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                calculate()
            }
        }

        // The unit field has no watcher; it changes only through the dropdown handler below or
        // syncAllUnits.
        listOf(nameEdit, priceEdit, packEdit, qtyEdit).forEach { it.addTextChangedListener(inputWatcher) }

        // Picking a unit on any card switches every card to that unit, so all cards always share
        // one unit.
        unitEdit.setOnItemClickListener { _, _, _, _ ->
            syncAllUnits(unitEdit.text.toString())
        }

        btnRemove.setOnClickListener {
            // A button still fading out after the third card went must not remove another.
            if (cardList.size <= 2) return@setOnClickListener
            // The card's own root view is captured by this closure, so the same card is removed
            // from both the container and the list.
            itemContainer.removeView(view)
            cardList.remove(view)
            updateRemoveButtonVisibility()
            calculate()
        }

        itemContainer.addView(view)
        cardList.add(view)
        updateRemoveButtonVisibility()
    }

    /**
     * setText is called with filtering off, so the dropdowns do not open. calculate runs once,
     * after all cards are updated.
     */
    private fun syncAllUnits(newUnit: String) {
        val abbr = extractAbbreviation(newUnit)
        for (card in cardList) {
            val uEdit = card.findViewById<AutoCompleteTextView>(R.id.editUnitType)
            val qLabel = card.findViewById<TextView>(R.id.labelQty)
            uEdit.setText(newUnit, false)
            qLabel.text = "How many $abbr's"
        }
        calculate()
    }

    /**
     * For "Pounds (lb)" this gives "lb". Text without parentheses is returned unchanged, because
     * both substring calls return the whole string when their delimiter is missing.
     */
    private fun extractAbbreviation(fullString: String): String {
        return fullString.substringAfter("(").substringBefore(")")
    }

    private fun updateRemoveButtonVisibility() {
        // Remove buttons appear only when a third card exists; with two cards, all of them fade
        // out.
        val shouldShow = cardList.size > 2
        for (card in cardList) {
            val btnRemove = card.findViewById<ImageButton>(R.id.btnRemoveItem)
            if (shouldShow) {
                if (btnRemove.visibility != View.VISIBLE) {
                    btnRemove.visibility = View.VISIBLE
                    btnRemove.alpha = 0f
                    btnRemove.animate().alpha(1f).setDuration(300).start()
                } else if (btnRemove.alpha < 1f) {
                    // A fade-out still running is faded back in, which cancels its hiding end action.
                    btnRemove.animate().alpha(1f).setDuration(300).start()
                }
            } else {
                if (btnRemove.visibility == View.VISIBLE) {
                    btnRemove.animate().alpha(0f).setDuration(300).withEndAction {
                        btnRemove.visibility = View.GONE
                    }.start()
                }
            }
        }
    }

    // Adapter whose filter always returns every unit, so the dropdown lists all options
    private class NoFilterAdapter(context: Context, resource: Int, objects: Array<String>) :
        ArrayAdapter<String>(context, resource, objects) {

        /**
         * performFiltering ignores the typed constraint and always returns the full array.
         * publishResults only tells the dropdown to refresh.
         */
        private val noFilter = object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                filterResults.values = objects
                filterResults.count = objects.size
                return filterResults
            }
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                notifyDataSetChanged()
            }
        }

        override fun getFilter(): Filter {
            return noFilter
        }
    }

    /**
     * Every card's background, badges and result colour are reset first, so leftover marks never
     * survive a recalculation. Cards with valid input are collected as (card, name, price per
     * ounce) for the ranking.
     */
    private fun calculate() {
        val results = mutableListOf<Triple<View, String, Double>>()
        val dark = isDarkMode()

        // Result text turns white in dark mode and navy otherwise. The currency symbol is read on
        // every run, so a changed setting shows after the next calculation.
        val defaultTextColor = if (dark) Color.WHITE else ContextCompat.getColor(this, R.color.primary_navy)

        val prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val currencySymbol = prefs.getString("currency_symbol", "$") ?: "$"

        for (view in cardList) {
            val nameEdit = view.findViewById<EditText>(R.id.editItemName)
            var name = nameEdit.text.toString()
            if (name.isEmpty()) {
                name = "Item ${cardList.indexOf(view) + 1}"
            }

            val pStr = view.findViewById<EditText>(R.id.editPrice).text.toString()
            val packStr = view.findViewById<EditText>(R.id.editPack).text.toString()
            val qStr = view.findViewById<EditText>(R.id.editQty).text.toString()
            val unitFullString = view.findViewById<AutoCompleteTextView>(R.id.editUnitType).text.toString()
            val unit = extractAbbreviation(unitFullString).lowercase()
            val resTxt = view.findViewById<TextView>(R.id.txtResult)
            val cardBg = view.findViewById<LinearLayout>(R.id.cardBackground)

            cardBg.setBackgroundResource(R.drawable.card_rounded_bg)
            view.findViewById<TextView>(R.id.badgeWinner).visibility = View.GONE
            view.findViewById<TextView>(R.id.badgeLoser).visibility = View.GONE
            resTxt.setTextColor(defaultTextColor)

            // Text that does not parse gives 0 for price and quantity, which excludes the card,
            // and 1 for pack.
            val price = pStr.toDoubleOrNull() ?: 0.0
            val pack = packStr.toDoubleOrNull() ?: 1.0
            val qty = qStr.toDoubleOrNull() ?: 0.0

            // Cards without a positive price, pack count and quantity show a placeholder and are
            // left out of the ranking.
            if (price > 0 && qty > 0 && pack > 0) {
                // Factors convert each unit to ounces, e.g. $4.00 for 1 pack of 2 lb is 4.00 / (1
                // * 2 * 16) = $0.125 per oz. "ct" falls to the else branch, so count is compared
                // one-to-one.
                val toBase = when(unit) { "oz" -> 1.0; "lb" -> 16.0; "g" -> 0.035; "kg" -> 35.27; "ml" -> 0.033; "l" -> 33.81; else -> 1.0 }
                // Cards are ranked per base ounce; the displayed price is per the card's own unit.
                val unitPrice = price / (pack * qty * toBase)
                // The shown figure skips the ounce factor. For example, $4.00 for 1 pack of 2 lb
                // displays "$2.000 / lb".
                resTxt.text = "$currencySymbol${String.format("%.3f", price / (pack * qty))} / $unit"
                results.add(Triple(view, name, unitPrice))
            } else {
                resTxt.text = "--/$unit"
            }
        }

        // At least two priced cards are needed for a ranking; otherwise the placeholder summary is
        // shown.
        if (results.size >= 2) {
            // Sorted ascending by cost per ounce, so the first entry is the cheapest. sortedBy is
            // stable, so among equal costs the earlier card is named winner.
            val sorted = results.sortedBy { it.third }
            val winner = sorted.first()
            val loser = sorted.last()

            // If the cheapest and dearest differ by no more than 0.0001 per ounce, no badges are
            // set and the cards keep the plain backgrounds from the reset above.
            if (!(winner.third < loser.third - 0.0001)) {
                summaryText.text = "Identical value"
                summaryText.setTextColor(if (dark) Color.WHITE else ContextCompat.getColor(this, R.color.text_main))
            } else {
                for ((view, _, valPrice) in results) {
                    val bg = view.findViewById<LinearLayout>(R.id.cardBackground)
                    // Cards are matched by exact equality with the winner's and loser's values, so
                    // every card tied for cheapest gets the winner badge. Cards between the two
                    // get the yellow background.
                    if (valPrice == winner.third) {
                        bg.setBackgroundResource(R.drawable.card_winner_bg)
                        view.findViewById<TextView>(R.id.badgeWinner).visibility = View.VISIBLE
                    } else if (valPrice == loser.third) {
                        bg.setBackgroundResource(R.drawable.card_red_bg)
                        view.findViewById<TextView>(R.id.badgeLoser).visibility = View.VISIBLE
                    } else {
                        bg.setBackgroundResource(R.drawable.card_yellow_bg)
                    }
                }

                // The saving is taken against the dearest card. For example, 0.10 against 0.125
                // per ounce gives 0.025 / 0.125 * 100 = 20.0%.
                val saving = ((loser.third - winner.third) / loser.third) * 100
                summaryText.text = "${winner.second} saves you ${String.format("%.1f", saving)}%!"
                summaryText.setTextColor(ContextCompat.getColor(this, R.color.audit_green))
            }
        } else {
            summaryText.text = "Compare and Save"
            summaryText.setTextColor(Color.parseColor("#94A3B8"))
        }
    }

    /**
     * Replaces every card with two fresh defaults. addNewCard does not call calculate, so the
     * placeholder summary is written here directly; saved history is left as it is.
     */
    private fun clearAll() {
        itemContainer.removeAllViews()
        cardList.clear()
        addNewCard()
        addNewCard()
        summaryText.text = "Compare and Save"
        summaryText.setTextColor(Color.parseColor("#94A3B8"))
    }

    private fun saveToHistory() {
        val currentSummary = summaryText.text.toString()
        // Only a winner message is stored; the check depends on the exact placeholder strings that
        // calculate and clearAll write.
        if (currentSummary == "Compare and Save" || currentSummary == "Identical value") return

        auditHistory.add(0, currentSummary)
        // A new entry goes to the front, and the oldest entry is dropped once there are more than
        // five.
        if (auditHistory.size > 5) auditHistory.removeAt(auditHistory.size - 1)

        historyText.text = auditHistory.joinToString("\n• ", prefix = "• ")

        val prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // The list is stored as one string, and loadHistory splits it on the same "|||" separator.
        val savedData = auditHistory.joinToString("|||")
        prefs.edit().putString("audit_history_list", savedData).apply()
    }

    private fun loadHistory() {
        val prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // A missing key or an empty saved string empties the in-memory list and the displayed
        // text.
        val savedData = prefs.getString("audit_history_list", "") ?: ""
        if (savedData.isNotEmpty()) {
            // The loaded list replaces auditHistory outright, so nothing from before is merged in.
            auditHistory = savedData.split("|||").toMutableList()
            historyText.text = auditHistory.joinToString("\n• ", prefix = "• ")
        } else {
            auditHistory.clear()
            historyText.text = ""
        }
    }
}
