/*
 * Declares an empty abstract class that carries no state or behavior.
 */
package ru.obretec.mobile.ebs.di.component.verification;

public abstract class VerificationComponent {}
