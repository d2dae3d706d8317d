package com.cynerix.edoor;

/**
 * One state of an unlocking action; it handles the events taken from the action's queue.
 */
public interface Actor {
	void handle(Event e);
}
