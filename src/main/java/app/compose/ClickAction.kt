package app.compose

/** A click handler kept as an object (remembered per its inputs); running it performs the click. */
interface ClickAction : () -> Unit
