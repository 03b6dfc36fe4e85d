package com.zallabex.aisleaudit

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * Starts activities as Android does and destroys them after each test: AppCompat's night mode is
 * static and would otherwise recreate activities that a later test no longer drives.
 */
abstract class ActivityTest {
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Keeps every controller so its activity is destroyed after the test; setup() runs create,
     * start and resume, and a null intent starts the activity with no extras.
     */
    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get()

    @After
    fun destroyActivities() {
        controllers.forEach { it.destroy() }
        // Resets the static night mode a dark-mode test may have set, so the next test starts in
        // light mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}

/** Picks an entry of a dropdown as a tap on its list does. */
fun pick(field: AutoCompleteTextView, position: Int) {
    // false stops the filter, so the typed text does not open the dropdown.
    field.setText(field.adapter.getItem(position).toString(), false)
    // setText alone fires no item click, so the listener is called by hand as a tap would.
    field.onItemClickListener.onItemClick(null, null, position, position.toLong())
}

fun Activity.card(index: Int): View = findViewById<LinearLayout>(R.id.itemContainer).getChildAt(index)

fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Activity.text(id: Int) = window.decorView.text(id)

/** Gives a card a name, a price and a quantity, in whatever unit the cards have. */
fun View.fill(name: String, price: String, quantity: String) {
    type(R.id.editItemName, name)
    type(R.id.editPrice, price)
    type(R.id.editQty, quantity)
}
