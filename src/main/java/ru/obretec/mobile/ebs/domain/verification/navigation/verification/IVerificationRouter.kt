/*
 * Combines all six step interfaces into one type, so a single router implementation serves every
 * step.
 */
package ru.obretec.mobile.ebs.domain.verification.navigation.verification

internal interface IVerificationRouter :
    IRootVerificationRouter,
    IStartVerificationRouter,
    IEsiaVerificationRouter,
    IStartEbsVerificationRouter,
    IRecordEbsVerificationRouter,
    ISendEbsVerificationRouter
