/*
 * Bridge object for JavaScript in a WebView: writeData stores a string through ConfigManager,
 * giveInformation returns the value stored under that same key, and openAndroid closes the hosting
 * screen.
 */
package com.work.mine.h5service.js;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

public class JSAndroid {

	public ConfigManager configManager;
	public Context context;
	public JSAndroid(Context mContext) {
		this.context=mContext;
	}
	@JavascriptInterface
	public void writeData(String str) {
		configManager = ConfigManager.getInstance(context);
		configManager.setString("", str);
	}

	/**
	 * 必须要有注解
	 * 功能:相当于Java中的方法，JS调用，实质就把该方法的返回值传递给JS
	 * 作用:js调用系统本地功能
	 */
	@JavascriptInterface
	public String giveInformation(String str) {
		configManager = ConfigManager.getInstance(context);
		return configManager.getString("");
	}

	@JavascriptInterface
	public void openAndroid(String str) {
		// A context that is not an Activity has nothing to finish, so the call then does nothing.
		if(context instanceof Activity){
			((Activity)context).finish();
		}

	}
}
