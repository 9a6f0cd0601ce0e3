package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class DataUser(
    @b_2("token_payload")
    val tokenPayload: TokenPayload? = null,

    @b_2("photo")
    val photoUser: PhotoUser? = null,

    @b_2("has_password")
    val hasPassword: Boolean? = null,

    @b_2("identity")
    val identity: String? = null,

    @b_2("updated_at")
    val updatedAt: String? = null,

    @b_2("role_id")
    val roleId: Int? = null,

    @b_2("device_token")
    val deviceToken: String? = null,

    @b_2("keycloak_id")
    val keycloakId: String? = null,

    @b_2("name")
    val name: String? = null,

    @b_2("created_at")
    val createdAt: String? = null,

    @b_2("email_verified_at")
    val emailVerifiedAt: String? = null,

    @b_2("id")
    val id: Int? = null,

    @b_2("email")
    val email: String? = null,

    @b_2("username")
    val username: String? = null,

    @b_2("phone")
    val phone: String? = null,

    @b_2("phone_country")
    val phoneCountry: String? = null,

    @b_2("phone_e164")
    val phoneE164: String? = null,

    @b_2("is_phone_verified")
    val isPhoneVerified: String? = null
)
