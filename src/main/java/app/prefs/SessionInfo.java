/*
 * Declares the accessor contract for a user's session and account data: tokens, login and guest
 * state, profile fields, car details, device and location values, drafts, IM ids and many feature
 * flags. Most values come as a setter plus a matching getter. Boolean pairs often use different
 * verbs, such as setHaveX with hasX, setX with isX, or setLoginStatus with getLoginStatus. As an
 * interface it holds no state and fixes no defaults, key names or storage. Several similarly named
 * members are separate declarations, so callers must use the matching pair.
 */
package app.prefs;

public interface SessionInfo {
    /**
     * setAccessToken and getAccessToken are one pair and the refresh-token methods another;
     * isTokenValid takes no token, so any check it makes works on state the implementation already
     * holds.
     */
    void setAccessToken(String token);

    void setRefreshToken(String token);

    /**
     * setBound and isBound form a separate pair from setBoundCar and isBoundCar, and isCarBound is
     * a read-only member distinct from both.
     */
    void setBound(boolean bound);

    String getAccessToken();

    void setUserLevel(int level);

    void setGuest(boolean isGuest);

    void setSessionId(String id);

    void setUid(String uid);

    void setAutoLogin(boolean auto);

    /**
     * setLoggedIn and isLoggedIn are declared separately from setLoginStatus and getLoginStatus.
     */
    void setLoggedIn(boolean loggedIn);

    void setUserName(String name);

    /**
     * setAvatar and getAvatar form a separate pair from setAvatarUrl and getAvatarUrl.
     */
    void setAvatar(String avatar);

    String getRefreshToken();

    void setAvatarUrl(String url);

    boolean isBound();

    String getConfig(String key);

    boolean isGuest();

    void setPhone(String phone);

    String getSessionId();

    void setEmail(String email);

    String getUserName();

    boolean isAutoLogin();

    boolean isLoggedIn();

    boolean isFirstLaunch();

    String getAvatarUrl();

    void setLoginType(int type);

    String getPhone();

    boolean isTokenValid();

    boolean isSafeMode();

    boolean isCertified();

    String getEmail();

    void setNickname(String nickname);

    void setVin(String vin);

    void setFirstLaunch(boolean first);

    String getNickname();

    boolean isAgreed();

    void clear();

    void setCarSeries(String series);

    String getCarSeries();

    void setCertified(boolean certified);

    String getCarModel();

    String getLocation();

    String getCity();

    void setCarModel(String model);

    boolean isRealNameVerified();

    String getAvatar();

    String getUid();

    String getVersion();

    String getVin();

    void setPrivacyAccepted(boolean accepted);

    /**
     * setVipEnabled and isVipEnabled form a separate pair from setVip and isVip.
     */
    void setVipEnabled(boolean enabled);

    void setRealNameVerified(boolean verified);

    void setDebugMode(boolean debug);

    boolean isPushEnabled();

    String getDeviceId();

    void setLocation(String loc);

    void setPushEnabled(boolean enabled);

    boolean isNewUser();

    int getUserLevel();

    void setCity(String city);

    void setDeviceId(String id);

    int getLoginType();

    int getPreviousLevel();

    void setDeviceModel(String model);

    void setNewUser(boolean isNew);

    void setServiceType(int value);

    void setHasCar(boolean hasCar);

    String getDeviceModel();

    boolean isVipEnabled();

    void setBookInfo(String value);

    String getAppChannel();

    void setServiceInfo(String value);

    String getBookInfo();

    /**
     * Takes a caller-chosen key, unlike the fixed-purpose flags; getBooleanByKey takes no default,
     * so the result for an unset key is decided by the implementation.
     */
    void setBooleanByKey(String dataKey, boolean value);

    boolean isCarBound();

    void setDeliveryInfo(String info);

    /**
     * Keyed string pair with getConfig(key); hasKey(key) gives a presence test that reads no
     * value.
     */
    void setConfig(String key, String value);

    void setCarBrand(String value);

    void setNoAgreement(boolean noAgreement);

    boolean hasKey(String key);

    String getServiceInfo();

    void setWorkOrderStatus(boolean workOrderStatus);

    boolean isNotifyEnabled();

    String getDeliveryInfo();

    String getCarBrand();

    void setPushcontent(String val);

    /**
     * Removes one entry by key, while clear() takes no argument.
     */
    void remove(String str);

    // The preference store's own entries (drafts, IM ids, account flags, cookies, city).
    void setHxImId(String hxImId);
    /**
     * Pairs with hasIdentified; setHaveCertificate, setHavePassword, setHaveFingerId and
     * setHaveSafeCode likewise pair with the matching hasX getter.
     */
    void setHaveIdentified(boolean haveIdentified);
    String getHxImId();
    void setGradeLevel(int gradeLevel);
    void setOwner(boolean isOwner);
    void setDraftAnswer(String draftAnswer);
    void setDraftCircle(String draftCircle);
    void setHaveCertificate(boolean haveCertificate);
    void setLoginStatus(boolean loginStatus);
    void setPlateNo(String plateNo);
    void setCityId(String cityId);
    String getPayChannelType();
    boolean getLoginStatus();
    /**
     * isNotificationEnabled and setNotificationEnabled are declared apart from isNotifyEnabled and
     * from isPushEnabled with setPushEnabled.
     */
    boolean isNotificationEnabled();
    void setDraftNormal(String draftNormal);
    String getProductId();
    void setServiceLocations(String serviceLocations);
    String getLabels();
    boolean isCarServiceAgreementAgreed();
    boolean hasCertificate();
    boolean isPublishVideoFiveLimits();
    /**
     * The role id is an int, read back through getBusiAccountRoleId.
     */
    void setBusiAccountRoleId(int roleId);
    String getCityId();
    boolean isOrderCar();
    boolean hasIdentified();
    boolean hasPassword();
    void setHaveFingerId(boolean haveFingerId);
    String getPlateNo();
    boolean hasFingerId();
    void setAccountId(String accountId);
    String getSafeToken();
    void setHavePassword(boolean havePassword);
    String getDraftAnswer();
    String getDraftNormal();
    String getOid();
    void setVersion(String version);
    boolean isStaff();
    void setPublishVideoFiveLimits(boolean publishVideoFiveLimits);
    void setGuideShown(boolean guideShown);
    void setStaff(boolean isStaff);
    void setOrderCar(boolean isOrderCar);
    boolean isGuideShown();
    String getRealName();
    void setSafeToken(String safeToken);
    void setCarServiceAgreementAgreed(boolean agreed);
    boolean hasSafeCode();
    int getGradeLevel();
    void setProductId(String productId);
    void setCityName(String cityName);
    int getCurrentItem();
    int getBusiAccountRoleId();
    void setLabels(String labels);
    void setNotificationEnabled(boolean notificationEnabled);
    void setCurrentItem(int currentItem);
    void setBoundCar(boolean isBoundCar);
    String getSearchKeyword();
    boolean isBoundCar();
    void setOid(String oid);
    String getServiceLocations();
    void setPayChannelType(String payChannelType);
    String getAccountId();
    boolean isVip();
    void setSearchKeyword(String searchKeyword);
    void setRealName(String realName);
    void setVip(boolean isVip);
    boolean getBooleanByKey(String key);
    String getDraftCircle();
    void setHaveSafeCode(boolean haveSafeCode);
    boolean isOwner();
    String getCityName();
    String getYxImId();
    void setYxImId(String yxImId);
}
