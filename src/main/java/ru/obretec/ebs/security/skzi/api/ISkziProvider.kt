package ru.obretec.ebs.security.skzi.api

/** The SKZI engine: its set-up on the device. */
interface ISkziProvider
