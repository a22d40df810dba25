package app.input

/** Hands each text a flow emits on to its [output] (DispatchingCollector, kind 1). */
class TextRelay(val output: TextOutput)

/** Where a relayed text goes. */
fun interface TextOutput {
    fun deliver(text: String)
}
