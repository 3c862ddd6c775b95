/*
 * Gives an object a description string to be read.
 */
package app.model3

interface Describable {
    val description: String
}
