/*
 * Implements ILogger without overriding anything, so interface defaults apply.
 */
package ru.obretec.mobile.ebs.domain.self_reg

import ru.jalriza.nfcpassportreader.ILogger

class Logger : ILogger
