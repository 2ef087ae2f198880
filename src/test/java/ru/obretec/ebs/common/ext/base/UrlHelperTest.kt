/*
 * Checks that maskQueryValues empties each query value but keeps its name, and that stripQuery
 * drops the whole query.
 */
package ru.obretec.ebs.common.ext.base

import org.junit.Assert.assertEquals
import org.junit.Test

class UrlHelperTest {
    @Test
    fun masksQueryValuesButKeepsTheirNames() {
        assertEquals("https://h/p?a=&b=", UrlHelper.maskQueryValues("https://h/p?a=1&b=secret"))
        assertEquals("https://h/p", UrlHelper.stripQuery("https://h/p?a=1"))
    }
}
