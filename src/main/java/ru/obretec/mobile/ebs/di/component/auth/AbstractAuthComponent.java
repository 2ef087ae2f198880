/*
 * Empty abstract base type for the auth-level component.
 */
package ru.obretec.mobile.ebs.di.component.auth;

public abstract class AbstractAuthComponent {}
