package app.ui.callbacks

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import api.ApiConfig
import app.remote.SuperAppViewModel
import app.remote.SuperAppViewModelFactory

/** Lazy initialisers of the screens; the sign-in screens' (kinds 17-19) make their SuperAppViewModel. */
class LazyInitializer(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            else -> {
                val activity = target as ComponentActivity
                val factory = SuperAppViewModelFactory(ApiConfig(activity))
                return ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)[SuperAppViewModel::class.java]
            }
        }
    }
}
