// Stand-in for com.ihsanbal.logging LoggingInterceptor (not served by any registry): logs request line and response code.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private final Builder builder;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        print(builder.requestTag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        print(builder.responseTag, response.code() + " " + request.url());
        return response;
    }

    private void print(String tag, String message) {
        if (builder.loggable) {
            builder.executor.execute(() -> Log.println(builder.priority, tag, message));
        }
    }

    public static class Builder {
        private boolean loggable;
        private int priority = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";
        private Executor executor = Runnable::run;

        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        /**
         * This stub ignores the level, so each call logs only a request line and a response code
         * line; in the library the level picks how much header and body detail is logged.
         */
        public Builder setLevel(Level level) {
            return this;
        }

        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        public Builder executor(Executor executor) {
            this.executor = executor;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
