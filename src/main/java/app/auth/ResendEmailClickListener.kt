/*
 * Handles a click by reading the email from a RequestRegister and running RegisterSubmitFlow with
 * it, the clicked view and null, in a coroutine tied to the activity's lifecycle.
 */
package app.auth

import android.view.View
import androidx.lifecycle.lifecycleScope
import lanvovan.melravo._superapp.activities.RegisterActivity
import lanvovan.melravo._superapp.models.RequestRegister
import kotlinx.coroutines.launch

class ResendEmailClickListener (
    private val activity: RegisterActivity,
    private val register: RequestRegister,
    private val action: Int
):View.OnClickListener{
    override fun onClick(view: View) {
        when(action){
            0 -> {
                // The !! throws NullPointerException during the click if the email is null, before
                // any coroutine starts.
                val email = register.email!!
                // lifecycleScope cancels this coroutine when the activity is destroyed.
                activity.lifecycleScope.launch {
                    RegisterSubmitFlow(activity, email, view, null).invokeSuspend(Unit)
                }
            }
            else ->{
                val email = register.email!!
                activity.lifecycleScope.launch {
                    RegisterSubmitFlow(activity, email, view, null).invokeSuspend(Unit)
                }
            }
        }
    }
}
