package logging

/** The app's log: [instance] and [tree] both write under the tag "SadeceKurye". */
object Logger {
    val instance = LogTree("SadeceKurye")
    val tree: LogTree get() = instance
}
