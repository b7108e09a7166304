/*
 * A stored car: its vehicle id and plate number, both plain strings.
 */
package com.tordalia.app.bean;

public class CarInfo {
	public String vehicleId;
	public String plateNumber;
}
