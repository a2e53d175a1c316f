// Stand-in for com.ihsanbal.logging LoggingInterceptor (not served by any registry): logs request line and response code.
package com.ihsanbal.logging;

public enum Level {
    BASIC
}
