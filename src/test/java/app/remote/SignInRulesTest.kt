package app.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import org.robolectric.RuntimeEnvironment
import api.ApiConfig
import kotlinx.coroutines.runBlocking
import lanvovan.melravo._superapp.models.RequestRegister
import lanvovan.melravo._superapp.models.ResponseMessage
import lanvovan.melravo._superapp.models.ResponseRegister
import lanvovan.melravo._superapp.models.ResponseResetPassword
import lanvovan.melravo._superapp.models.auth.RequestAuth
import lanvovan.melravo._superapp.models.auth.ResponseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionManager
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val vm = SuperAppViewModel(ApiConfig(context)).also { Backend.url }
    private val email = "user${System.nanoTime()}@example.com"

    private fun <T> collect(block: suspend LiveDataScope<T>.() -> Unit): List<T> {
        val values = mutableListOf<T>()
        val scope = object : LiveDataScope<T> {
            override suspend fun emit(value: T) { values.add(value) }
            override suspend fun emitSource(source: LiveData<T>) = throw UnsupportedOperationException()
            override val latestValue: T? get() = values.lastOrNull()
        }
        runBlocking { scope.block() }
        return values
    }

    private fun register(password: String) =
        collect<Resource<Any?>> { registerFlow(vm, RequestRegister(email, "Budi", password)) }.last()

    private fun login(password: String) = collect<Resource<ResponseAuth>> { LoginFlow(vm, RequestAuth(email, password))(this) }.last()

    @Test
    fun registerThenResendIsRecorded_andAServerRefusalCarriesItsMessage() {
        val refused = register("short")
        assertEquals(Status.ERROR, refused.status)
        assertEquals(422, refused.code)
        assertTrue(refused.message!!.contains("minimal 8"))

        assertEquals(true, (register("rahasia123").data as ResponseRegister).success)
        assertEquals(true, (register("rahasia123").data as ResponseRegister).exists!!.email)
        val resend = collect<Resource<Any?>> { fetchByKeyFlow(vm, email) }
        assertEquals(listOf(Status.LOADING, Status.SUCCESS), resend.map { it.status })
        assertEquals(2, URL("${Backend.url}/mails?email=$email").readText().split("verification").size - 1)
    }

    @Test
    fun wrongPasswordIs401_rightOneSignsIn_andChangingNeedsTheCurrentPasswordFirst() {
        register("rahasia123")
        val wrong = login("salah12345")
        assertEquals(Status.ERROR, wrong.status)
        assertEquals(401, wrong.code)
        val right = login("rahasia123")
        assertEquals(Status.SUCCESS, right.status)
        SessionManager(context).saveAuth(right.data!!)

        val unchecked = collect<Resource<Any>> { FetchItemJob(vm, "baru123456").run(this) }.last()
        assertEquals(false, (unchecked.data as ResponseResetPassword).success)
        val check = collect<Resource<Any>> { CheckAccountJob(vm, "rahasia123").run(this) }.last()
        assertEquals(true, (check.data as ResponseMessage).success)
        val changed = collect<Resource<Any>> { FetchItemJob(vm, "baru123456").run(this) }.last()
        assertEquals(true, (changed.data as ResponseResetPassword).success)
        assertEquals(401, login("rahasia123").code)
        assertEquals(Status.SUCCESS, login("baru123456").status)
    }
}
