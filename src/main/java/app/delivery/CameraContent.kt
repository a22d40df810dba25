package app.delivery

import composable.ComposableFunction2

/** A camera session as the camera screen holds it: the source its preview draws from. */
class CameraSession(val source: Any?)

/** The camera screen's content: the session's source, the slot drawn with it and its key. */
class CameraContent(val source: Any?, val content: ComposableFunction2, val key: Any?)
