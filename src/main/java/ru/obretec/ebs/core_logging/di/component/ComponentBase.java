/*
 * Declares an abstract base type with no fields or methods.
 */
package ru.obretec.ebs.core_logging.di.component;

public abstract class ComponentBase {

}
