/*
 * Simple activity base that adds nothing to LiSimpleActivity.
 */
package com.velveria.oc.m01;

import com.jalsania.base.base.LiSimpleActivity;

public abstract class ChatSimpleActivity extends LiSimpleActivity {
}
