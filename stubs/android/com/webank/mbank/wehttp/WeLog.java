/**
 * Stand-in for WeLog of WeBank's WeHttp (com.webank.mbank.wehttp): how much of each request and
 * reply a WeOkHttp writes to the log.
 */
package com.webank.mbank.wehttp;

public class WeLog {

    public enum Level {
        NONE, BODY
    }
}
