/*
 * A single rule that decides from a response whether to trigger logout.
 */
package ru.obretec.ebs.core.base.data.network.interceptors.logout.cases

import okhttp3.Response

interface ILogoutCase {

    fun matches(response: Response): Boolean
}
