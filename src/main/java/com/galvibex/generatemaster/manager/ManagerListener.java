/*
 * Declares two no-argument hooks, onStart and onStop, for implementers.
 */
package com.galvibex.generatemaster.manager;

public interface ManagerListener {
	void onStart();
	
	void onStop();
}
