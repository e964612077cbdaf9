/*
 * Carries a server-reported error code and message through Volley's error path.
 */
package exception

class NovaApiException(val errorCode: String, val errorMessage: String) : Exception(errorMessage)
