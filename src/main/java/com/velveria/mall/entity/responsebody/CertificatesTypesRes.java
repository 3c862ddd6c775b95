/*
 * Describes one certificate type: an int id, a name, and two regular-expression strings, one for
 * the certificate number and one for the holder name. The class only stores these patterns and
 * never compiles or applies them.
 */
package com.velveria.mall.entity.responsebody;

public class CertificatesTypesRes {

    /**
     * Kept as raw pattern text, so a caller compiling it must handle null and invalid syntax.
     */
    private String certIdRegEx;
    private int id;
    private String name;
    private String nameRegEx;

    public String getCertIdRegEx() {
        return certIdRegEx;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameRegEx() {
        return nameRegEx;
    }

    public void setCertIdRegEx(String certIdRegEx) {
        this.certIdRegEx = certIdRegEx;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameRegEx(String nameRegEx) {
        this.nameRegEx = nameRegEx;
    }
}
