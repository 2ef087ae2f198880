package ru.obretec.mobile.ebs.presentation.error

/**
 * The error handler of the user's screens.
 */
interface IUserErrorHandler : IErrorHandlerV2
