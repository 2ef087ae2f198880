/*
 * Dagger scope annotation placed on the metrics component, retained at runtime.
 */
package ru.obretec.ebs.core_logging.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MetricsScope
