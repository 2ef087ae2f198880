/*
 * Acts as the sealed parent of the boolean, double, long and string wrappers held by
 * AttributeApiModel.value.
 */
package ru.obretec.ebs.core.logging.api.api.metrics

sealed class ValueApiModel
