/*
 * Declares a contract of named getters and setters, mostly for strings, booleans and ints, with no
 * implementation here. It also declares clear, containsKey and setFlag, which work on names the
 * caller chooses. Few names pair a setter with a matching getter, for example setVin with getVin
 * and setBleConnected with isBleConnected. Most members are write-only or read-only in this
 * contract, so an implementation must supply each side on its own.
 */
package com.velveria.oc.m01.model.prefs;

import com.velveria.car.entity.responsebody.VehiclePicturesRes;

/**
 * Each implementing class must provide every member, since none has a default body.
 */
public interface SpCacheStore {

  void setAvatar(String avatar);

  void setAutoLogin(boolean autoLogin);

  void setBleConnected(boolean connected);

  boolean isBleConnected();

  void setCarType(int carType);

  void setCarModel(String carModel);

  void setDeviceId(String deviceId);

  int getDeviceType();

  void setVoiceEnabled(boolean enabled);

  void setNotifyEnabled(boolean enabled);

  void setFirstLaunch(boolean firstLaunch);

  void setFirmwareVersion(String version);

  void setGuideUrl(String url);

  String getGuideImage();

  void setHeadUrl(String headUrl);

  boolean isHomeGuideShown();

  String getIdentityToken();

  void setIdentified(boolean identified);

  void setJwtToken(String token);

  boolean isJumpedLogin();

  boolean isKeyGuideShown();

  boolean isKeyRequired();

  /**
   * Looks up pictures by the vin string passed in; saveVehiclePictures takes the same key together
   * with the object to store.
   */
  VehiclePicturesRes getVehiclePictures(String vin);

  void setLoggedIn(boolean loggedIn);

  boolean isMapShown();

  void setMessageEnabled(boolean enabled);

  void setNickname(String nickname);

  String getNonce();

  String getOrderId();

  void setOtaPending(boolean pending);

  void setPhone(String phone);

  boolean isPrivacyAgreed();

  String getQrCode();

  String getQuickEntry();

  boolean isRemindShown();

  void setRemindShown(boolean shown);

  boolean isSoundOn();

  String getSsoToken();

  boolean isTokenValid();

  boolean isTutorialShown();

  String getUserName();

  void setUserType(int userType);

  void setVersionCode(int versionCode);

  void setVibrateEnabled(boolean enabled);

  String getWifiName();

  boolean isWelcomeShown();

  boolean isUpgradeNeeded();

  /**
   * Pairs with getVehiclePictures on the same vin key.
   */
  void saveVehiclePictures(String vin, VehiclePicturesRes pictures);

  boolean isYoungMode();

  boolean isZoneLimited();

  String getAccessToken();

  void setAccessToken(String token);

  void setBindCarId(String bindCarId);

  void setBannerShown(boolean shown);

  String getCarId();

  boolean isCarBound();

  /**
   * Takes no key, so how much it removes is left to the implementation.
   */
  void clear();

  void setDriverName(String driverName);

  String getDriverInfo();

  void setEngineStarted(boolean started);

  String getEmail();

  String getFaceId();

  String getFingerprint();

  void setGpsInfo(String gpsInfo);

  boolean isGuideDone();

  String getAvatar();

  String getUid();

  String getVersion();

  String getVin();

  void setHasPassword(boolean hasPassword);

  void setHomeShown(boolean shown);

  void setInstalled(boolean installed);

  void setIntroShown(boolean shown);

  boolean isJoinedClub();

  String getJumpUrl();

  void setKeyToken(String token);

  void setKeepLogin(boolean keepLogin);

  boolean isLocationOn();

  int getLoginType();

  void setMobile(String mobile);

  void setMemberLevel(String memberLevel);

  int getNumber();

  int getNotifyCount();

  void setOpenId(String openId);

  void setOnboarded(boolean onboarded);

  void setPosition(int position);

  void setPrivacyShown(boolean shown);

  String getQuota();

  boolean isQuickLogin();

  void setRegion(String region);

  String getRegionCode();

  void setSession(String session);

  String getSecret();

  /**
   * Unlike the setters with fixed names, the flag's name comes from the caller.
   */
  void setFlag(String flag, boolean value);

  String getToken();

  void setUserId(String userId);

  void setUnionId(String unionId);

  void setVin(String vin);

  void setVideoUrl(String videoUrl);

  /**
   * Takes a raw key string rather than naming a fixed member.
   */
  boolean containsKey(String key);

  void setWarned(boolean warned);

  void setExpired(boolean expired);

  void setExtraData(String extraData);

  String getYear();

  boolean isYearlyVip();

  void setZone(String zone);

  boolean isZoneOpen();
}
