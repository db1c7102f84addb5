/*
 * Callback that receives the whole password string once input is complete.
 */
package com.work.mine.widgets.wckeyboard;

/**
 * @description 密码输入完成的回调接口
 */
public interface OnPasswordInputFinish {
    void inputFinish(String password);
}
