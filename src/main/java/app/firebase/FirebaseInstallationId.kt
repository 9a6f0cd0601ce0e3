package app.firebase

/**
 * Structure to contain the FirebaseInstallation ID (FID) and Auth Token.
 */
data class FirebaseInstallationId(val fid: String?, val authToken: String?) {}
