/*
 * Stand-in for Play services' clearcut thread factory (shrunk name zu): zs's one background
 * thread, a daemon so that it never keeps the process alive.
 */
package com.google.android.gms.b;

import java.util.concurrent.ThreadFactory;

class zu implements ThreadFactory {
	final zs logger;

	zu(zs owner) {
		this.logger = owner;
	}

	@Override
	public Thread newThread(Runnable runnable) {
		Thread thread = new Thread(runnable, "ClearcutLoggingApi");
		thread.setDaemon(true);
		return thread;
	}
}
