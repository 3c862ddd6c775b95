/*
 * Holds opaque event identifiers for analytics tracking, grouped by a type prefix: click_, p_,
 * show_ and input_. Callers use the string values as they stand. The numbers in the field names
 * only follow declaration order within each group and are not part of the identifiers. Within a
 * group the code after the prefix is the only part that tells one event from another, so changing
 * a single character yields a different identifier.
 */
package app.constants3;

public class TrackingEvents {
    /**
     * All 41 click identifiers share the click_ prefix followed by a letter-and-digit code, and
     * case matters when they are compared.
     */
    public static final String clickEvent01 = "click_bVubj2B2H0";
    /**
     * Only two page identifiers exist, with the shorter p_ prefix, and they are declared among the
     * click identifiers rather than in a group of their own.
     */
    public static final String pageEvent01 = "p_W1l0x9h7eW";
    public static final String pageEvent02 = "p_DaUux53hVp";
    public static final String clickEvent02 = "click_HeR0Xc7dK5";
    public static final String clickEvent03 = "click_BYa92272cp";
    public static final String clickEvent04 = "click_311105t36N";
    public static final String clickEvent05 = "click_51gTK1be89";
    public static final String clickEvent06 = "click_ED0Wi82S7S";
    public static final String clickEvent07 = "click_4u81N4zg47";
    public static final String clickEvent08 = "click_6z9wT93Z2C";
    public static final String clickEvent09 = "click_129o38RS11";
    public static final String clickEvent10 = "click_mCsm35Gn5G";
    public static final String clickEvent11 = "click_aw5l482y4P";
    public static final String clickEvent12 = "click_t792hV01Oh";
    public static final String clickEvent13 = "click_082U14crY2";
    public static final String clickEvent14 = "click_8P54OB876o";
    public static final String clickEvent15 = "click_Ux728619yW";
    public static final String clickEvent16 = "click_3z53rxVuGS";
    public static final String clickEvent17 = "click_08LF07pZW2";
    public static final String clickEvent18 = "click_658g2Q06bm";
    public static final String clickEvent19 = "click_3HC4X936fC";
    public static final String clickEvent20 = "click_53WRhR2K84";
    public static final String clickEvent21 = "click_9A89i84B6i";
    public static final String clickEvent22 = "click_o37190492W";
    public static final String clickEvent23 = "click_93sTOQ8bs4";
    public static final String clickEvent24 = "click_bh9eU245c6";
    public static final String clickEvent25 = "click_Pz55BY5qO9";
    public static final String clickEvent26 = "click_2h794Q0wnR";
    public static final String clickEvent27 = "click_354j4Kr2y7";
    public static final String clickEvent28 = "click_1fHz6HF277";
    public static final String clickEvent29 = "click_88kHM0Cj5Q";
    public static final String clickEvent30 = "click_2Z13XkO46I";
    public static final String clickEvent31 = "click_p4d8Ri62V8";
    public static final String clickEvent32 = "click_V7Uj5kY9G2";
    public static final String clickEvent33 = "click_y7LA0cQ919";
    public static final String clickEvent34 = "click_1wUuV197yt";
    public static final String clickEvent35 = "click_38x1190aNL";
    public static final String clickEvent36 = "click_sm351xVO15";
    public static final String clickEvent37 = "click_51379n61Y2";
    public static final String clickEvent38 = "click_437271O64R";
    public static final String clickEvent39 = "click_G31x7R5663";
    public static final String clickEvent40 = "click_h3tT4dKE0K";
    public static final String clickEvent41 = "click_76O08UO26C";

    /**
     * Twenty-five show_ identifiers, numbered 01 to 25 in declaration order; the numbering is
     * local to this group, so showEvent01 and clickEvent01 are unrelated values.
     */
    public static final String showEvent01 = "show_6d4I59D3TG";
    public static final String showEvent02 = "show_8Hg80ra836";
    public static final String showEvent03 = "show_o891h1e5F0";
    public static final String showEvent04 = "show_8VIs64p59C";
    public static final String showEvent05 = "show_08501f20b8";
    public static final String showEvent06 = "show_Z7381W7c07";
    public static final String showEvent07 = "show_HpXMQ1Ilmo";
    public static final String showEvent08 = "show_jX3l43I9kW";
    public static final String showEvent09 = "show_o5K2RfL679";
    public static final String showEvent10 = "show_V65X089D6U";
    public static final String showEvent11 = "show_L8O7W8d7Iq";
    public static final String showEvent12 = "show_6i7825l7Gx";
    public static final String showEvent13 = "show_70G9A1JIdj";
    public static final String showEvent14 = "show_GBPpTr5980";
    public static final String showEvent15 = "show_5sK313mp6t";
    public static final String showEvent16 = "show_Ya308y29B5";
    public static final String showEvent17 = "show_Y3u244PyrV";
    public static final String showEvent18 = "show_784tE0KzU6";
    public static final String showEvent19 = "show_k356zHBWr9";
    public static final String showEvent20 = "show_bZ11Nw5DK9";
    public static final String showEvent21 = "show_T355f0Ep10";
    public static final String showEvent22 = "show_09ZAi429R7";
    public static final String showEvent23 = "show_9RCGGK5WfR";
    public static final String showEvent24 = "show_W8qhzXXBW2";
    public static final String showEvent25 = "show_Wfu6S39Si0";

    /**
     * Twelve input_ identifiers, numbered 01 to 12; like the other groups, their codes mix letters
     * and digits and are meant to be compared as whole strings.
     */
    public static final String inputEvent01 = "input_2Ku310x34p";
    public static final String inputEvent02 = "input_q8a44KfRqu";
    public static final String inputEvent03 = "input_9kFWdWG13U";
    public static final String inputEvent04 = "input_QU89bC4gEO";
    public static final String inputEvent05 = "input_HI86VFK835";
    public static final String inputEvent06 = "input_4F0a44I88L";
    public static final String inputEvent07 = "input_1Z96a645q8";
    public static final String inputEvent08 = "input_x8362SG466";
    public static final String inputEvent09 = "input_335780iVj2";
    public static final String inputEvent10 = "input_832L39n3yi";
    public static final String inputEvent11 = "input_t45V64K905";
    public static final String inputEvent12 = "input_01iD06Cnkn";
}
