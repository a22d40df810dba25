package testsupport

import app.di2.BackendUrl
import org.junit.rules.ExternalResource
import stubs.backend.Backend

/**
 * A back-end replacement for a whole test class, with the app's URL setting pointed at it while the class runs
 * (a new one each time, so that a rule shared by subclasses serves each class afresh).
 */
class BackendAtUrl : ExternalResource() {
    lateinit var backend: Backend

    override fun before() {
        backend = Backend()
        System.setProperty(BackendUrl.PROPERTY, backend.start())
    }

    override fun after() {
        System.clearProperty(BackendUrl.PROPERTY)
        backend.shutdown()
    }
}
