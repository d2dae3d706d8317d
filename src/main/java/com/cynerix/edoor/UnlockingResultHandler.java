package com.cynerix.edoor;

import java.util.List;

/**
 * Receives the outcome of one unlocking action: the device's final reply line (null when none
 * arrived) and the log lines collected while the action ran.
 */
public interface UnlockingResultHandler {
	void handle(String resultData, List<String> lines);
}
