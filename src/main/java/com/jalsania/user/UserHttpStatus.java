package com.jalsania.user;

/**
 * Business status codes returned by the user service. SUCCESS is 0 and the rest are six-digit
 * codes. The declaration order is not numeric, so ordinal() does not follow the code.
 */
public enum UserHttpStatus {

	/**
	 * 获取成功
	 */
	SUCCESS(0, "success"),
	/**
	 * 获取失败	 ARTICLE_NOT_FOUND
	 */
	ARTICLE_NOT_FOUND(240901, "Article Not Found"),

	/**
	 * 未审核   ARTICLE_AUDIT_FAILED
	 */
	ARTICLE_AUDIT_FAILED(240918, "Article Audit failed"),

	/**
	 * 用户受限 无权限获取信息   ARTICLE_PERMISSION_DENIED
	 */
	ARTICLE_PERMISSION_DENIED(240910, "Article Permission Denied"),

	/**
	 * 请求次数过多   TOO_MANY_OPERATIONS
	 */
	TOO_MANY_OPERATIONS(240904, "Too many operations"),

	/**
	 * 禁言   USER_IN_SILENCE
	 */
	USER_IN_SILENCE(240920, "User is in silence");

	private final int value;

	private final String reasonPhrase;

	private UserHttpStatus(int value, String reasonPhrase) {
		this.value = value;
		this.reasonPhrase = reasonPhrase;
	}

	/**
	 * Return the reason phrase of this status code.
	 */
	public String getReasonPhrase() {
		return this.reasonPhrase;
	}

	/**
	 * Return the integer value of this status code.
	 */
	public int value() {
		// For example, TOO_MANY_OPERATIONS returns 240904.
		return this.value;
	}

}
