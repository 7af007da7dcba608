/*
 * Invokes a wrapped no-argument function when run; the Room tasks post it to the main looper so
 * their result callbacks run there. Every operation value behaves the same.
 */
package com.galvibex.generatemaster.manager.room;

/**
 * 在主线程执行回调
 */
public final class MainThreadPost implements Runnable {
	public final int operation;
	public final kotlin.jvm.functions.Function0 mainThreadCall;
	
	public MainThreadPost(kotlin.jvm.functions.Function0 mainThreadCall, int operation) {
		this.operation = operation;
		this.mainThreadCall = mainThreadCall;
	}
	
	@Override
	public void run() {
		switch (operation) {
			case 0:
				mainThreadCall.invoke();
				break;
			default:
				mainThreadCall.invoke();
		}
	}
}
