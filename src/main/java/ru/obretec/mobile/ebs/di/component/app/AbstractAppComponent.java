/*
 * Empty abstract base type for the application-level component.
 */
package ru.obretec.mobile.ebs.di.component.app;

public abstract class AbstractAppComponent {}
