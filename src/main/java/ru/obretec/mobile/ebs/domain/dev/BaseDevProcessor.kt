/*
 * Base for dev processors: holds the DevProcessorParams that IDevProcessor requires, leaving its
 * other members to subclasses.
 */
package ru.obretec.mobile.ebs.domain.dev

import ru.obretec.ebs.core.oldcore.api.dev.DevProcessorParams
import ru.obretec.ebs.core.oldcore.api.dev.IDevProcessor

abstract class BaseDevProcessor(
    override val params: DevProcessorParams
) : IDevProcessor
