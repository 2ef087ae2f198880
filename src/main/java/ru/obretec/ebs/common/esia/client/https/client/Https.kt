/*
 * Declares an empty singleton object that has no members.
 */
package ru.obretec.ebs.common.esia.client.https.client

object Https
