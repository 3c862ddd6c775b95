/*
 * Pairs a name with a descriptor and renders "name (description)", or the name alone when the
 * description is empty.
 */
package app.model3

abstract class DescribedItem(
    private val name: String,
    open val descriptor: Describable
) {
    open fun getDescription2(): String {
        return descriptor.description
    }

    override fun toString(): String {

        val description = getDescription2()

        if (!description.isNotEmpty()) {
            return name
        }

        return "$name ($description)"
    }
}
