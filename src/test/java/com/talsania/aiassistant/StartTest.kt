package com.talsania.aiassistant

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AppComponent

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun applicationStartsItsModules() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, AIAnywhereApplication.instance)
        AppComponent().prefs().setPremium(true)
        assert(AppComponent().preferences().isPremium())
    }
}
