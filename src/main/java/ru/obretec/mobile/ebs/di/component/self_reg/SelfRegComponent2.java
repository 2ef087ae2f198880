/*
 * Declares an empty abstract class with no members or behavior.
 */
package ru.obretec.mobile.ebs.di.component.self_reg;

public abstract class SelfRegComponent2 {}
