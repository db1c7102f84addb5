/*
 * WeChat callback activity whose behavior comes entirely from the Umeng base class.
 */
package com.work.mine.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler{

}
