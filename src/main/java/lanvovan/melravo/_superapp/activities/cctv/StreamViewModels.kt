package lanvovan.melravo._superapp.activities.cctv

import android.content.Context
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import api.ApiConfig
import app.remote.Status
import app.remote.SuperAppViewModel
import app.remote.fetchCctv
import kotlinx.coroutines.flow.first
import lanvovan.melravo._superapp.models.ResponseStreams
import org.threeten.bp.LocalDateTime

/** Fetches the streams of a day for StreamAllActivity. */
interface StreamViewModels<T> {
    suspend fun fetchStream(context: Context, start: LocalDateTime, end: LocalDateTime): List<T>
}

/** The public CCTV list through the app's fetchCctv; [reload] is the screen's own reload. */
class PublicStreamViewModels(val reload: () -> Unit) : StreamViewModels<Any> {
    override suspend fun fetchStream(context: Context, start: LocalDateTime, end: LocalDateTime): List<Any> {
        val viewModel = SuperAppViewModel(ApiConfig(context))
        val state = liveData { viewModel.fetchCctv(this) }.asFlow().first { it.status != Status.LOADING }
        val response = state.data as ResponseStreams? ?: throw IllegalStateException(state.message)
        return response.data.orEmpty().filterNotNull()
    }
}
