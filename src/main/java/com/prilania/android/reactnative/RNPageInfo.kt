/*
 * Holds the React Native version, view and module name of a page, each defaulting to an empty
 * string.
 */
package com.prilania.android.reactnative

class RNPageInfo {

   var rnVersion: String = ""
   var view: String = ""
   var moduleName: String = ""
}
