package app

/**
 * A choice the user makes once on a screen (the role on the role screen); the state setter of
 * kind 3 keeps the first one set.
 */
interface SelectedItem
