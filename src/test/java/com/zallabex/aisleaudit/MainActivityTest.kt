package com.zallabex.aisleaudit

import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsTwoEmptyCardsSummaryHistoryAndBanner() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val cards = activity.findViewById<LinearLayout>(R.id.itemContainer)
        assertEquals(2, cards.childCount)
        assertEquals("", cards.getChildAt(0).findViewById<EditText>(R.id.editPrice).text.toString())
        assertEquals("Compare and Save", activity.findViewById<TextView>(R.id.summaryText).text.toString())
        assertTrue(activity.findViewById<FrameLayout>(R.id.bannerAdContainer).getChildAt(0) is AdView)
        controller.destroy()
    }
}
