/*
 * Declares a memberless interface that HttpsClient implements.
 */
package ru.obretec.ebs.common.esia.client.https.client

interface IHttpsClient
