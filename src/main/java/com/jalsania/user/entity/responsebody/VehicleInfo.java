/*
 * Describes one vehicle: brand and model naming, trim details such as colour, interior, wheels and
 * seats, identifiers such as VIN, plate and material number, a main picture URL with a further
 * list of pictures, and a status code. Every accessor stores or returns its field unchanged. The
 * strings and the picture list stay null until set, and the two int fields read as 0.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without a declared serialVersionUID, so changing the fields changes the
 * derived serialization ID.
 */
public class VehicleInfo implements Serializable {

	private String brand;
	private String variableModel;
	private String carModel;
	private String carSeries;
	private String color;
	private String interiorName;
	/**
	 * Kept apart from vehiclePictures. Nothing here derives one from the other, so each must be
	 * set on its own.
	 */
	private String mainPictureUrl;
	private String materialNumber;
	private String plateNumber;
	/**
	 * The seat string and the seatCount int are independent fields: setting one does not update
	 * the other.
	 */
	private String seat;
	private int seatCount;
	private String vehicleNickname;
	/**
	 * Stored and returned by reference, so changing the list after setVehiclePictures also changes
	 * what getVehiclePictures returns.
	 */
	private List<VehiclePicturesDTO> vehiclePictures;
	private String vin;
	private String wheelName;
	/**
	 * No codes are defined here. setVehicleStatus accepts any int, and an unset status reads as 0.
	 */
	private int vehicleStatus;

	public String getBrand() {
		return brand;
	}

	public String getCarModel() {
		return carModel;
	}

	public String getCarSeries() {
		return carSeries;
	}

	public String getColor() {
		return color;
	}

	public String getInteriorName() {
		return interiorName;
	}

	public String getMainPictureUrl() {
		return mainPictureUrl;
	}

	public String getMaterialNumber() {
		return materialNumber;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public String getSeat() {
		return seat;
	}

	public int getSeatCount() {
		return seatCount;
	}

	public String getVariableModel() {
		return variableModel;
	}

	public String getVehicleNickname() {
		return vehicleNickname;
	}

	public List<VehiclePicturesDTO> getVehiclePictures() {
		return vehiclePictures;
	}

	public int getVehicleStatus() {
		return vehicleStatus;
	}

	public String getVin() {
		return vin;
	}

	public String getWheelName() {
		return wheelName;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCarModel(String carModel) {
		this.carModel = carModel;
	}

	public void setCarSeries(String carSeries) {
		this.carSeries = carSeries;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setInteriorName(String interiorName) {
		this.interiorName = interiorName;
	}

	public void setMainPictureUrl(String mainPictureUrl) {
		this.mainPictureUrl = mainPictureUrl;
	}

	public void setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public void setSeat(String seat) {
		this.seat = seat;
	}

	public void setSeatCount(int seatCount) {
		this.seatCount = seatCount;
	}

	public void setVariableModel(String variableModel) {
		this.variableModel = variableModel;
	}

	public void setVehicleNickname(String vehicleNickname) {
		this.vehicleNickname = vehicleNickname;
	}

	public void setVehiclePictures(List<VehiclePicturesDTO> vehiclePictures) {
		this.vehiclePictures = vehiclePictures;
	}

	public void setVehicleStatus(int vehicleStatus) {
		this.vehicleStatus = vehicleStatus;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public void setWheelName(String wheelName) {
		this.wheelName = wheelName;
	}

	/**
	 * One picture, pairing an identifier with its URL. The list holding these entries does not
	 * check whether two of them share an identifier.
	 */
	public static class VehiclePicturesDTO {

		private String identifier;
		private String pictureUrl;

		public String getIdentifier() {
			return identifier;
		}
		
		public String getPictureUrl() {
			return pictureUrl;
		}
		
		public void setIdentifier(String identifier) {
			this.identifier = identifier;
		}
		
		public void setPictureUrl(String pictureUrl) {
			this.pictureUrl = pictureUrl;
		}
	}
}
