/*
 * Exposes a set of items as a read-only Collection, passing every query on to that set. Equality
 * holds only against another instance of this class with an equal set. toString joins the items
 * with "/", so item a described as "x" followed by b with no description prints "a (x)/b".
 */
package app.model3

open class ReadOnlyItemCollection(
    val items: Set<DescribedItem>
) : Collection<DescribedItem> {
    override fun contains(element: DescribedItem): Boolean {
        return element in items
    }

    override fun containsAll(elements: Collection<DescribedItem>): Boolean {
        return items.containsAll(elements)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadOnlyItemCollection) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override val size: Int
        get() = items.size

    override fun isEmpty(): Boolean {
        return items.isEmpty()
    }

    override fun iterator(): Iterator<DescribedItem> {
        return items.iterator()
    }

    override fun toString(): String {
        return joinSegments()
    }
}
