package app.source

/**
 * A source that documents are read from; UiActionHandler kind 17 pairs one with the class of what
 * it produces.
 */
interface DocumentSource
