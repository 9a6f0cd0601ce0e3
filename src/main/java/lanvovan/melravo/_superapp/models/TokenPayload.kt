/*
 * Represents the claims of a decoded JSON Web Token as a data class that Gson fills in. Each
 * property takes its value from the JSON key named in its SerializedName annotation. The nested
 * role claims map into ResourceAccess and RealmAccess.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from renaming or removing this class, which reflection-based Gson
 * mapping relies on. Every property is nullable with a null default, so any claim missing from the
 * JSON stays null. exp and iat are JWT NumericDate values in seconds.
 */
@Keep
data class TokenPayload(
    @SerializedName("sub")
    val sub: String? = null,
    @SerializedName("resource_access")
    val resourceAccess: ResourceAccess? = null,
    @SerializedName("email_verified")
    val emailVerified: Boolean? = null,
    @SerializedName("iss")
    val iss: String? = null,
    @SerializedName("typ")
    val typ: String? = null,
    @SerializedName("preferred_username")
    val preferredUsername: String? = null,
    @SerializedName("given_name")
    val givenName: String? = null,
    @SerializedName("sid")
    val sid: String? = null,
    @SerializedName("aud")
    val aud: String? = null,
    @SerializedName("acr")
    val acr: String? = null,
    @SerializedName("realm_access")
    val realmAccess: RealmAccess? = null,
    @SerializedName("azp")
    val azp: String? = null,
    @SerializedName("scope")
    val scope: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("exp")
    val exp: Int? = null,
    @SerializedName("iat")
    val iat: Int? = null,
    @SerializedName("jti")
    val jti: String? = null,
    @SerializedName("email")
    val email: String? = null
)
