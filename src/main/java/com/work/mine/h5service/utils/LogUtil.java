/*
 * Formats log messages and sends them to android.util.Log. Each public level method passes its
 * level code, an optional tag and the text to printLog. printLog asks wrapperContent to find the
 * calling class, source line and method on the current stack and to build a header from them.
 * Plain levels print the header and the message as one entry. The JSON level pretty-prints objects
 * or arrays and logs one entry per line, between two blank entries.
 */
package com.work.mine.h5service.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUtil {

	public final static String TAG = "LOG_TAG";

	public final static int V = 0x1;
	public final static int D = 0x2;
	public final static int I = 0x3;
	public final static int W = 0x4;
	public final static int E = 0x5;
	public final static int A = 0x6;
	public final static int JSON = 0x7;

	public static final int JSON_INDENT = 4;

	public final static boolean IS_SHOW_LOG = true;

	public static final String NULL_MSG = "Log with null object";
	public static final String SUFFIX = ".java";
	public static final String LINE_SEPARATOR = System.getProperty("line.separator");
	/**
	 * Stack depth of the real caller as seen from wrapperContent: frame 0 is wrapperContent, 1 is
	 * printLog, 2 is the public method such as d, and 3 is the code that called it. Calling
	 * printLog directly would report the frame above the real caller.
	 */
	public static final int STACK_TRACE_INDEX = 3;

	public static void v(String msg) {
		printLog(V, null, msg);
	}

	public static void v(String tag, String msg) {
		printLog(V, tag, msg);
	}

	public static void d(String msg) {
		printLog(D, null, msg);
	}

	public static void d(String tag, String msg) {
		printLog(D, tag, msg);
	}

	public static void i(String msg) {
		printLog(I, null, msg);
	}

	public static void i(String tag,String msg) {
		printLog(I, tag, msg);
	}

	public static void w(String msg) {
		printLog(W, null, msg);
	}


	public static void w(String tag,String msg) {
		printLog(W, tag, msg);
	}


	public static void e(String msg) {
		printLog(E, null, msg);
	}


	public static void e(String tag,String msg) {
		printLog(E, tag, msg);
	}

	public static void json(String msg) {
		printLog(JSON, null, msg);
	}

	public static void json(String tag, String msg) {
		printLog(JSON, tag, msg);
	}

	public static void printLog(int type, String tagStr, String objects) {

		String[] contents = wrapperContent(tagStr, objects);
		String tag = contents[0];
		String msg = contents[1];
		String headString = contents[2];

		switch (type) {
			case V:
			case D:
			case I:
			case W:
			case E:
			// No public method passes A, so this level is reached only by calling printLog with
			// that code.
			case A:
				printDefaultLog(type, tag, headString + msg);
				break;
			case JSON:
				printJsonLog(tag, msg, headString);
				break;
		}
	}

	public static String[] wrapperContent(String tagStr, String objects) {

		StackTraceElement[] trace = new Throwable().getStackTrace();
		StackTraceElement caller = trace[STACK_TRACE_INDEX];
		String tag = (tagStr == null ? TAG : tagStr);
		String callerClazzName = caller.getClassName();
		// Keeps the simple class name and cuts at the first $, so inner and anonymous classes
		// report their outer class; for example, com.x.Foo$1 becomes Foo.java.
		callerClazzName = callerClazzName.substring(callerClazzName.lastIndexOf(".") + 1);
		if (callerClazzName.contains("$")) {
			callerClazzName = callerClazzName.substring(0, callerClazzName.indexOf("$"));
			callerClazzName += SUFFIX;
		} else {
			callerClazzName += SUFFIX;
		}
		String methodName = caller.getMethodName();

		int lineNumber = caller.getLineNumber();
		// getLineNumber is negative when the source line is unknown or the method is native; such
		// values are shown as 0.
		if (lineNumber < 0) {
			lineNumber = 0;
		}

		// Capitalizes the first letter, so onCreate becomes OnCreate.
		methodName = methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
		String msg = (objects == null) ? NULL_MSG : objects;
		String headString = "[ (" + callerClazzName + ":" + lineNumber + ") # " + methodName;

		return new String[]{tag, msg, headString};
	}

	public static void printDefaultLog(int type, String tag, String msg) {

		switch (type) {
			case V:
				Log.v(tag, msg);
				break;
			case D:
				Log.d(tag, msg);
				break;
			case I:
				Log.i(tag, msg);
				break;
			case W:
				Log.w(tag, msg);
				break;
			case E:
				Log.e(tag, msg);
				break;
			case A:
				Log.wtf(tag, msg);
				break;
		}
	}

	public static void printJsonLog(String tag, String msg, String headString) {

		String message;

		try {
			// msg is never null here, because wrapperContent has already replaced null. Only text
			// that starts with { or [ is parsed; other text, and text that fails to parse, is
			// printed unchanged.
			if (msg.startsWith("{")) {
				JSONObject jsonObject = new JSONObject(msg);
				message = jsonObject.toString(JSON_INDENT);
			} else if (msg.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(msg);
				message = jsonArray.toString(JSON_INDENT);
			} else {
				message = msg;
			}
		} catch (JSONException e) {
			message = msg;
		}

		printLine(tag, true);
		message = headString + LINE_SEPARATOR + message;
		// Splitting the indented result puts the header and each JSON line in a separate entry
		// under the same tag.
		String[] lines = message.split(LINE_SEPARATOR);
		for (String line : lines) {
			Log.i(tag, "" + line);
		}
		printLine(tag, false);
	}

	public static void printLine(String tag, boolean isTop) {
		if (isTop) {
			Log.i(tag, "");
		} else {
			Log.i(tag, "");
		}
	}
}
