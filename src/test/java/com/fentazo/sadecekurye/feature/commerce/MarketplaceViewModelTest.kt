/*
 * Gets the marketplace view model from the real application's generated dependency graph, not by
 * calling its constructor. The back end's address goes into a system property before each test,
 * and the graph's network clients are built from that property. marketplace() builds a fresh
 * view-model component on every call, so each call returns a new view model that loads its state
 * from the back end again. This lets the test change the cart or check out through the commerce
 * API and then check what a newly opened marketplace shows. Tokens saved in the auth data store
 * are cleared after each test.
 */
package com.fentazo.sadecekurye.feature.commerce

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.auth.authDataStore
import app.di2.ActivityRetainedComponentImpl
import app.di2.ApplicationComponentImpl
import app.di2.BackendUrl
import app.di2.ViewModelComponentBuilderImpl
import app.di2.ViewModelComponentImpl
import com.fentazo.sadecekurye.SadeceKuryeApp
import com.fentazo.sadecekurye.core.data.remote.CommerceApiService
import com.fentazo.sadecekurye.core.data.remote.dto.AddToCartBody
import com.fentazo.sadecekurye.core.data.remote.dto.CheckoutRequestDto
import com.fentazo.sadecekurye.feature.commerce.presentation.MarketplaceViewModel
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import marketplace.MarketplaceState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend

/** The marketplace as the real application's view model component hands it out (no route shows it yet). */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class MarketplaceViewModelTest {

    private val backend = Backend()
    /**
     * No application override is configured here, so Robolectric starts the real application
     * class, whose generated component the test needs.
     */
    private val app: SadeceKuryeApp get() = ApplicationProvider.getApplicationContext()
    /**
     * The cast exposes the generated bindings, such as tokenManager() and provider45.
     */
    private val component get() = app.generatedComponent() as ApplicationComponentImpl

    @Before
    fun start() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        // start() returns the address, which is set before any test body asks the component for a
        // client.
        System.setProperty(BackendUrl.PROPERTY, backend.start())
    }

    @After
    fun stop() = runBlocking {
        Dispatchers.resetMain()
        // Clearing the store removes the saved customer token so the next test starts signed out.
        app.authDataStore.edit { it.clear() }
        System.clearProperty(BackendUrl.PROPERTY)
        backend.shutdown()
    }

    private fun marketplace(): MarketplaceViewModel {
        // Each call builds a new view-model component with an empty SavedStateHandle and reads its
        // map of view-model providers.
        val viewModels = (ViewModelComponentBuilderImpl(component, ActivityRetainedComponentImpl(component))
            .savedStateHandle(SavedStateHandle()).build() as ViewModelComponentImpl).hiltViewModelMap
        // The provider is looked up by class and called, so every call yields a separate instance.
        return (viewModels[MarketplaceViewModel::class.java] as Provider<*>).get() as MarketplaceViewModel
    }

    /**
     * Waits for a state where neither the product list nor the cart is loading and the caller's
     * check holds, failing after 10 s.
     */
    private suspend fun MarketplaceViewModel.settled(check: (MarketplaceState) -> Boolean) =
        withTimeout(10_000) { _uiState.first { !it.isLoading && !it.isCartLoading && check(it) } }

    @Test
    fun aCustomersCartIsFilledAndCheckedOut() = runBlocking {
        // The token is saved before the view model is built, so its first load already runs as
        // this customer.
        component.tokenManager().saveTokens(backend.issueToken("Customer", "Zeynep Ak"), null)
        val opened = marketplace()
        val shown = opened.settled { it.products.isNotEmpty() && it.loyalty != null }
        assertEquals(listOf("Gıda", "Elektronik", "Kırtasiye"), shown.categories.map { it.name })
        val coffee = shown.products.first { it.name == "Türk Kahvesi 250 g" }
        // The test fails here if the view model never learned the signed-in customer's id.
        val customerId = opened.currentCustomerId!!

        // No screen fills the cart yet: the app's commerce service (binding 45) does.
        val api = component.provider45.get() as CommerceApiService
        api.addToCart(AddToCartBody(customerId, coffee.id, 2))
        // A new view model is needed to see the cart, because the item was added behind the first
        // one's back.
        val cart = marketplace().settled { it.cart.isNotEmpty() }.cart
        assertEquals(listOf("Türk Kahvesi 250 g" to 2), cart.map { it.productName to it.quantity })

        val order = api.checkout(CheckoutRequestDto(customerId, deliveryAddress = "Moda Cad. 12, Kadıköy")).value!!
        // Compared with a delta of 0, so the total must match exactly.
        assertEquals(190.0, order.totalAmount, 0.0)
        // A view model opened after checkout shows one completed order and an empty cart, so
        // checkout updated both on the server.
        val after = marketplace().settled { it.loyalty?.completedOrderCount == 1 }
        assertTrue(after.cart.isEmpty())
    }
}
