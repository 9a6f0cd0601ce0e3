/*
 * Runs a producer block on the IO dispatcher for one category and delivers its emitted values to
 * an observer bound to the activity's lifecycle.
 */
package app.auth

import androidx.lifecycle.liveData

import lanvovan.melravo._superapp.activities.DetailCategoryActivity

import app.dispatch.CallbackDispatcher
import app.dispatch.ListenerObserver
import app.remote.ResetPasswordFlow
import app.remote.SuperAppViewModel

import kotlinx.coroutines.Dispatchers

fun loadCategoryData(activity: DetailCategoryActivity, category: String?) {
    val context = activity
    val viewModel = context.lazyViewModel.value as SuperAppViewModel

    // A null category throws here, before the LiveData is built.
    liveData(Dispatchers.IO, block = ResetPasswordFlow(viewModel, category!!))
        .observe(activity, ListenerObserver(CallbackDispatcher(context, 13), 7))
}
