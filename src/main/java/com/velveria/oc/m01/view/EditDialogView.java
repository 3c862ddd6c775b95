package com.velveria.oc.m01.view;

import android.view.View;

import com.velveria.oc.m01.view.widget.TextEditTextView;

/** 修改页面与EditDialog交互的接口，需要每个view自己实现 */
public interface EditDialogView {
  /** 返回输入框 */
  TextEditTextView getEditText();

  /** 实现使editDialog消失所"动"的操作,比如关闭页面 */
  void onDismiss();

  /** 该view的根布局 */
  View getRoot();
}
