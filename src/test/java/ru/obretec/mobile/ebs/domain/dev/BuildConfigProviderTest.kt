/*
 * Builds BuildConfigProvider over an in-memory string storage and checks the flavor round trip.
 * After setFlavor, a fresh provider on the same storage reads PROD, with its index and base URL
 * following.
 */
package ru.obretec.mobile.ebs.domain.dev

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import ru.obretec.ebs.common.storage.base.StringInMemoryKeyStorage
import ru.obretec.ebs.core.oldcore.api.dev.FlavorType

class BuildConfigProviderTest {
    private val storage = StringInMemoryKeyStorage()
    private val provider = BuildConfigProvider { storage }

    @Test
    fun startsOnTheIntegrationStandAndKeepsTheChosenFlavor() {
        assertEquals(FlavorType.INTGOSTENV, provider.flavor)
        val integrationUrl = provider.config.baseUrl
        // blockingAwait waits for the stored write, so the provider built next reads PROD.
        provider.setFlavor(FlavorType.PROD).blockingAwait()
        assertEquals(FlavorType.PROD, BuildConfigProvider { storage }.flavor)
        assertEquals(provider.flavorTypes.indexOf(FlavorType.PROD), provider.flavorIndex)
        assertNotEquals(integrationUrl, provider.config.baseUrl)
    }
}
