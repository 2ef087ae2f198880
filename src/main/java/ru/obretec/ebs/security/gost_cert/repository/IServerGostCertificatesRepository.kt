package ru.obretec.ebs.security.gost_cert.repository

/** Where the server's GOST certificates and their CRLs come from. */
interface IServerGostCertificatesRepository
