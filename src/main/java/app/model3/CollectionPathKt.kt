/*
 * Joins the collection's items with "/", each shown through its toString.
 */
package app.model3

fun ReadOnlyItemCollection.joinSegments(): String {
    return items.joinToString("/")
}
