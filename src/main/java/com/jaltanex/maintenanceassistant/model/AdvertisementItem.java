/*
 * Immutable value for one carousel page, built with all three values at once; the click listener
 * reads the address through getUrl when that page is tapped.
 */
package com.jaltanex.maintenanceassistant.model;

/**
 * One page of the advertisement carousel: its image, description and the address it opens.
 */
public class AdvertisementItem {

	private int imageResource;
	private String description;
	private String url;

	public AdvertisementItem(int imageResource, String description, String url) {
		this.imageResource = imageResource;
		this.description = description;
		this.url = url;
	}

	public int getImageResource() {
		return imageResource;
	}

	public String getDescription() {
		return description;
	}

	public String getUrl() {
		return url;
	}
}
