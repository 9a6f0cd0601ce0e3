/*
 * Holds one user record parsed from JSON by Gson, with each property bound to its snake_case key
 * through SerializedName. Every property is nullable and defaults to null, so an absent key leaves
 * null instead of failing the parse. Timestamps stay raw strings, and is_phone_verified is read as
 * text.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class, which reflection-based Gson
 * parsing relies on.
 */
@Keep
data class DataUser(
    @SerializedName("token_payload")
    val tokenPayload: TokenPayload? = null,

    @SerializedName("photo")
    val photoUser: PhotoUser? = null,

    @SerializedName("has_password")
    val hasPassword: Boolean? = null,

    @SerializedName("identity")
    val identity: String? = null,

    @SerializedName("updated_at")
    val updatedAt: String? = null,

    @SerializedName("role_id")
    val roleId: Int? = null,

    @SerializedName("device_token")
    val deviceToken: String? = null,

    @SerializedName("keycloak_id")
    val keycloakId: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    @SerializedName("email_verified_at")
    val emailVerifiedAt: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("email")
    val email: String? = null,

    @SerializedName("username")
    val username: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("phone_country")
    val phoneCountry: String? = null,

    @SerializedName("phone_e164")
    val phoneE164: String? = null,

    @SerializedName("is_phone_verified")
    val isPhoneVerified: String? = null
)
