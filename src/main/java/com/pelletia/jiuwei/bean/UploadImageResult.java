package com.pelletia.jiuwei.bean;

/**
 * Answer of modifyHeadPic: the new big and small head pictures.
 */
public class UploadImageResult extends BasicBean {
	private int status;
	private String message;
	private String imageUrl;
	private String avatarUrl;

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}
}
