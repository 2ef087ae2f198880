package ru.obretec.ebs.security.skzi.api

/** The SKZI's registration of this installation with the server. */
interface IRegistrationRepository
