package ru.obretec.ebs.security.skzi.api

/** The CA asked for is not among the CAs the SKZI is set up with. */
class EmptyCAsSkziException : SkziException("No such CA in the SKZI set-up")
