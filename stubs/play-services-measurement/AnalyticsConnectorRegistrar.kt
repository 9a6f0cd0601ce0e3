// Stands for play-services-measurement-api's AnalyticsConnectorRegistrar (not in the build): the connector it makes
// from a component container. Measurement is not in the build, so there is no connector to give.
package com.google.firebase.analytics.connector.internal

import com.google.firebase.analytics.connector.AnalyticsConnector

object AnalyticsConnectorRegistrar {
    @JvmStatic
    fun zza(container: Any?): AnalyticsConnector? = null
}
