/*
 * Lists the HTTP verbs a request can carry, and HttpsClient sends each name as written.
 */
package ru.obretec.ebs.common.esia.client.https.request

enum class HttpsMethod {
    GET,
    POST,
    OPTIONS,
}
