/*
 * Declares an empty abstract class that has no fields or methods.
 */
package ru.obretec.mobile.ebs.di.component.user;

public abstract class UserComponent2 {}
