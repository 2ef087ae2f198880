package ru.obretec.ebs.security.skzi.api

/** Hashes with the SKZI's GOST digest (used to verify the app's files). */
interface IGostMessageDigestProvider
