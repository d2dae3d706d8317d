package com.cynerix.edoor;

/**
 * A GATT callback turned into a queue item: a type ("Connected", "Disconnected", "Discovered",
 * "Read", "Wrote") and the callback's arguments in their original order.
 */
public class Event {
	private final String type;
	private final Object[] data;

	public Event(String type, Object... data) {
		this.type = type;
		this.data = data;
	}

	public String getType() {
		return type;
	}

	public Object[] getData() {
		return data;
	}
}
