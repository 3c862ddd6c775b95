/*
 * Declares the pair of texts, a tip and a button label, for a prompt.
 */
package app.ble

interface CalreNiaTexts {

    fun getTipText(): String

    fun getButtonText(): String

}
