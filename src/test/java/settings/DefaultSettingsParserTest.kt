package settings

import app.calendar.CompositeHandler
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DefaultSettingsParserTest {
    private val parser: SettingsParser = DefaultSettingsParser()

    @Test
    fun fullSettingsAreReadAsWritten() {
        val json = JSONObject(
            """{"settings_version":3,"cache_duration":60,"on_demand_upload_rate_per_minute":2.5,
               "on_demand_backoff_base":1.5,"on_demand_backoff_step_duration_seconds":30,
               "session":{"max_custom_exception_events":16},
               "features":{"collect_reports":false,"collect_anrs":true,"collect_build_ids":true},
               "expires_at":1700000000000}"""
        )
        val settings = parser.parseSettings(CompositeHandler(0), json)
        assertEquals(1700000000000L, settings.expiresAt)
        assertEquals(16, settings.sessionConfig.maxCustomExceptionEvents)
        assertFalse(settings.featureFlags.collectReports)
        assertTrue(settings.featureFlags.collectAnrs)
        assertTrue(settings.featureFlags.collectBuildIds)
        assertEquals(2.5, settings.uploadRatePerMinute, 0.0)
        assertEquals(1.5, settings.backoffBase, 0.0)
        assertEquals(30, settings.backoffStepSeconds)
    }

    @Test
    fun sparseSettingsTakeTheDefaultsAndExpireAfterTheCacheDuration() {
        val before = System.currentTimeMillis()
        val settings = parser.parseSettings(CompositeHandler(0), JSONObject("""{"features":{}}"""))
        assertTrue(settings.expiresAt in before + 3_600_000L..System.currentTimeMillis() + 3_600_000L)
        assertEquals(8, settings.sessionConfig.maxCustomExceptionEvents)
        assertTrue(settings.featureFlags.collectReports)
        assertFalse(settings.featureFlags.collectAnrs)
        assertFalse(settings.featureFlags.collectBuildIds)
        assertEquals(10.0, settings.uploadRatePerMinute, 0.0)
        assertEquals(1.2, settings.backoffBase, 0.0)
        assertEquals(60, settings.backoffStepSeconds)
    }
}
