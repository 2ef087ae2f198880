/*
 * Contract with a single init call that starts screen event logging.
 */
package ru.obretec.mobile.ebs.domain.logging

interface IScreenEventsController {
    fun init()
}
