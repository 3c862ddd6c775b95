/*
 * Holds a person's identity record: last, first and full name, an ID card string, a birthday and
 * an authorization time as strings, plus int codes for authorization status and method, the
 * account and three travel documents. Each accessor stores or returns its field unchanged, with no
 * formatting, masking or validation.
 */
package com.jalsania.user.entity.responsebody;

import java.io.Serializable;

public class RealnameAuthRes implements Serializable {

    private String lastName;
    private String firstName;
    private String idCard;
    private String authTime;
    private int authStatus;
    private int authMethod;
    /**
     * An int here, while FriendsRes keeps accountId as a String. Values passed between the two
     * need an explicit conversion, and a non-numeric or out-of-range id cannot be stored in this
     * class.
     */
    private int accountId;
    /**
     * passport, taiwanPass and hongkongPass are ints that default to 0; this class gives their
     * values no meaning.
     */
    private int passport;
    private int taiwanPass;
    private int hongkongPass;
    /**
     * Stored on its own rather than built from lastName and firstName, so it can disagree with
     * them unless callers set all three.
     */
    private String fullName;
    private String birthday;

    public int getAccountId() {
        return accountId;
    }

    public int getAuthMethod() {
        return authMethod;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public String getAuthTime() {
        return authTime;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public int getHongkongPass() {
        return hongkongPass;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getLastName() {
        return lastName;
    }

    public int getPassport() {
        return passport;
    }

    public int getTaiwanPass() {
        return taiwanPass;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setAuthMethod(int authMethod) {
        this.authMethod = authMethod;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthTime(String authTime) {
        this.authTime = authTime;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHongkongPass(int hongkongPass) {
        this.hongkongPass = hongkongPass;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPassport(int passport) {
        this.passport = passport;
    }

    public void setTaiwanPass(int taiwanPass) {
        this.taiwanPass = taiwanPass;
    }
}
