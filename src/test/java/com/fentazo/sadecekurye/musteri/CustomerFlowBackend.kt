package com.fentazo.sadecekurye.musteri

import app.di2.BackendUrl
import app.repository.AuthRepositoryImpl
import app.repository.OrderRepositoryImpl
import app.delivery.OrderApi
import com.fentazo.sadecekurye.core.data.remote.AuthApiService
import com.fentazo.sadecekurye.core.data.remote.BffApiService
import com.fentazo.sadecekurye.core.data.remote.OrderApiService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Assert.fail
import stubs.backend.Backend
import testsupport.BackendApis

/**
 * The customer flow's repositories over the app's API services against the back-end replacement
 * ([BackendApis]); view models run on a main dispatcher of their own thread.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CustomerFlowBackend {
    val backend = Backend()
    private val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val apis: BackendApis

    init {
        Dispatchers.setMain(main)
        apis = BackendApis(backend, null)
    }

    val tokens get() = apis.tokens

    fun orders() = OrderRepositoryImpl(apis.create(OrderApiService::class.java), apis.create(BffApiService::class.java))

    fun orderApi(): OrderApi = apis.create(OrderApi::class.java)

    fun auth() = AuthRepositoryImpl(apis.create(AuthApiService::class.java), tokens)

    fun stop() {
        System.clearProperty(BackendUrl.PROPERTY)
        backend.shutdown()
        Dispatchers.resetMain()
        main.close()
    }
}

/** Waits up to ten seconds for [condition], which reads state the view model sets on its own thread. */
fun awaitUntil(what: String, condition: () -> Boolean) {
    val until = System.currentTimeMillis() + 10_000
    while (!condition()) {
        if (System.currentTimeMillis() > until) fail("timed out waiting for $what")
        Thread.sleep(20)
    }
}
