/*
 * Holds one marketplace category's id, display name and optional icon URL.
 */
package marketplace

data class CategoryItem(val id: String, val name: String, val iconUrl: String?)
