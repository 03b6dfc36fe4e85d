/*
 * Inflates each of the app's five generated view bindings and checks that one named field of each
 * is the very view that findViewById returns from that binding's root. If a layout loses or
 * renames that id, the binding fails to inflate or fails the identity check.
 */
package com.zallabex.aisleaudit

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.zallabex.aisleaudit.databinding.ActivityConverterBinding
import com.zallabex.aisleaudit.databinding.ActivityMainBinding
import com.zallabex.aisleaudit.databinding.ActivitySettingsBinding
import com.zallabex.aisleaudit.databinding.ItemComparisonCardBinding
import com.zallabex.aisleaudit.databinding.ItemInputLayoutBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    @Test
    fun eachBindingInflatesAndBindsItsLayout() {
        // The application context is wrapped in R.style.Theme_AisleAudit because the layouts hold
        // Material widgets, such as the dark-mode SwitchMaterial, and those need a Material theme
        // to inflate.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AisleAudit))
        val main = ActivityMainBinding.inflate(inflater)
        assertSame(main.itemContainer, main.root.findViewById(R.id.itemContainer))
        val converter = ActivityConverterBinding.inflate(inflater)
        assertSame(converter.btnSwapUnits, converter.root.findViewById(R.id.btnSwapUnits))
        val settings = ActivitySettingsBinding.inflate(inflater)
        assertSame(settings.switchDarkMode, settings.root.findViewById(R.id.switchDarkMode))
        val card = ItemComparisonCardBinding.inflate(inflater)
        assertSame(card.editQty, card.root.findViewById(R.id.editQty))
        val input = ItemInputLayoutBinding.inflate(inflater)
        assertSame(input.unitSpinner, input.root.findViewById(R.id.unitSpinner))
    }
}
