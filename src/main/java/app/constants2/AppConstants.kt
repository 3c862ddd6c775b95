/*
 * Groups string constants into nested objects: page codes, a user setting key and a personal info
 * route path that carries a query parameter.
 */
package app.constants2

object AppConstants {

    object PageCodes {
        const val CODE_101 = "101"
        const val CODE_102 = "102"
        const val CODE_103 = "103"
        const val CODE_104 = "104"
        const val CODE_108 = "108"
    }

    object SettingKeys {
        const val fontSystemKey =  "USER_SETTING_FONT_SYSTEM"
    }

    object PersonalInfoRoute {
        const val personalInfoPath = "/u/c/personal-info?transparent=4"
    }

}
