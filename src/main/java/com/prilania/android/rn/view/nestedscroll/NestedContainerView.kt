/*
 * A LinearLayout subclass with no added behaviour; @JvmOverloads gives it the one- and
 * two-argument view constructors.
 */
package com.prilania.android.rn.view.nestedscroll

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class NestedContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
