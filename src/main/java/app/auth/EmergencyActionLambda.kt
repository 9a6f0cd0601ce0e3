/*
 * Runs one of three emergency-screen actions, chosen by actionId. Id 0 gets a SuperAppViewModel
 * from the activity's ViewModelStore through a factory built on ApiConfig. Id 1 opens a wa.me chat
 * link with a help message already filled in, and any other id opens the dialer. The return type
 * is Any because the branches yield different values.
 */
package app.auth

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import api.ApiConfig
import app.remote.SuperAppViewModel
import app.remote.SuperAppViewModelFactory
import lanvovan.melravo._superapp.activities.EmergencyActivity

public class EmergencyActionLambda(
    public val activity: EmergencyActivity,
    public val actionId: Int
) : () -> Any {

    override fun invoke(): Any {
        val MY_WHATSAPP_NUMBER = "6280000000000"
        return when (actionId) {
            // Inisialisasi ViewModel untuk Emergency Activity
            0 -> { val apiConfig = ApiConfig(activity)

                val factory = SuperAppViewModelFactory(apiConfig)

                // ViewModelProvider dibuat manual dengan factory sendiri
                val provider = ViewModelProvider(activity.viewModelStore, factory,
                    activity.defaultViewModelCreationExtras)

                // The ViewModelProvider returns the instance already stored for this class if
                // there is one, so repeated calls with id 0 share one ViewModel.
                provider[SuperAppViewModel::class]
            }
            1 -> { val message = "Halo, saya membutuhkan bantuan darurat."
                // Uri.encode percent-encodes the spaces and punctuation so the message survives as
                // the text query value.
                val url = "https://wa.me/"+( MY_WHATSAPP_NUMBER)+"/?text="+(Uri.encode(message))
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = (Uri.parse(url))
                }
                 // startActivity returns Unit, so this branch yields Unit; it throws
                 // ActivityNotFoundException if nothing handles the link.
                 activity.startActivity(intent)

            }
            else -> {val callIntent = Intent(Intent.ACTION_DIAL).apply {
                // ACTION_DIAL only fills in the dialer and does not place the call, so no call
                // permission is needed.
                data = Uri.parse("tel:112")
            }
                 activity.startActivity(callIntent)
            }
        }
    }
}
